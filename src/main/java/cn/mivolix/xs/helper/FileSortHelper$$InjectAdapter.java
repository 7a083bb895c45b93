package cn.mivolix.xs.helper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates FileSortHelper instances and injects their members.
 */
public final class FileSortHelper$$InjectAdapter extends Binding<FileSortHelper>
    implements MembersInjector<FileSortHelper>, Provider<FileSortHelper> {
  /**
   * Resolved in attach and read on every injectMembers call.
   */
  private Binding<FileAnalyzerHelper> analyzerBinding;

  /**
   * Creates a binding for cn.mivolix.xs.helper.FileSortHelper.
   */
  public FileSortHelper$$InjectAdapter() {
    super("cn.mivolix.xs.helper.FileSortHelper", "members/cn.mivolix.xs.helper.FileSortHelper", true, FileSortHelper.class);
  }

  /**
   * Requests the binding for the injected FileAnalyzerHelper.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The analyzer is requested by its class key and supplied by its own adapter as a singleton.
    analyzerBinding = (Binding<FileAnalyzerHelper>) linker.requestBinding("cn.mivolix.xs.helper.FileAnalyzerHelper", FileSortHelper.class, getClass().getClassLoader());
  }

  /**
   * Adds the FileAnalyzerHelper binding to the members injection dependencies.
   *
   * @param getBindings the collection of bindings needed to construct an instance
   * @param injectMembersBindings the collection of bindings needed to inject members
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Members dependency only, because FileSortHelper's constructor takes no arguments.
    injectMembersBindings.add(analyzerBinding);
  }

  /**
   * Returns a new FileSortHelper with its members injected.
   */
  @Override
  public FileSortHelper get() {
    FileSortHelper result = new FileSortHelper();
    injectMembers(result);
    return result;
  }

  /**
   * Same as get(): construction followed by field injection, so instances from here have analyzer
   * set.
   */
  public FileSortHelper newInstance() {
    FileSortHelper result = new FileSortHelper();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the member fields of the provided {@code instance}.
   *
   * @param instance The FileSortHelper in which to inject members.
   */
  @Override
  public void injectMembers(FileSortHelper instance) {
    // This assignment needs analyzer to stay non-private and non-final.
    instance.analyzer = analyzerBinding.get();
  }
}
