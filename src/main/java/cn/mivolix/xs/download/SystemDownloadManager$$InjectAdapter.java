package cn.mivolix.xs.download;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates SystemDownloadManager instances and injects their members.
 */
public final class SystemDownloadManager$$InjectAdapter extends Binding<SystemDownloadManager>
    implements MembersInjector<SystemDownloadManager>, Provider<SystemDownloadManager> {
  private Binding<Context> contextBinding;

  /**
   * Creates a binding for cn.mivolix.xs.download.SystemDownloadManager.
   */
  public SystemDownloadManager$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching @Singleton on the class; the second
    // key is used for members injection.
    super("cn.mivolix.xs.download.SystemDownloadManager", "members/cn.mivolix.xs.download.SystemDownloadManager", true, SystemDownloadManager.class);
  }

  /**
   * Requests the binding for the injected Context.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Context is requested by its class name, so some module in the graph has to provide it for
    // linking to complete.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemDownloadManager.class, getClass().getClassLoader());
  }

  /**
   * Adds the Context binding to the members injection dependencies.
   *
   * @param getBindings the collection of bindings needed to construct an instance
   * @param injectMembersBindings the collection of bindings needed to inject members
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is only a members dependency, because construction uses the no-argument constructor.
    injectMembersBindings.add(contextBinding);
  }

  /**
   * Returns a new SystemDownloadManager with its members injected.
   */
  @Override
  public SystemDownloadManager get() {
    SystemDownloadManager result = new SystemDownloadManager();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the member fields of the provided {@code instance}.
   *
   * @param instance The SystemDownloadManager in which to inject members.
   */
  @Override
  public void injectMembers(SystemDownloadManager instance) {
    // This direct assignment needs context to stay non-private and non-final.
    instance.context = contextBinding.get();
  }
}
