package cn.mivolix.xs.ui.reader.mark_dir.mark;

import cn.mivolix.xs.database.BooksMarkTableDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding about {@link BookMarkFragment}'s members.
 * <p>
 * Note: This class was created by Dagger. Please do not modify.
 */
public final class BookMarkFragment$$InjectAdapter extends Binding<BookMarkFragment>
    implements Provider<BookMarkFragment>, MembersInjector<BookMarkFragment> {
  /**
   * Set by attach. get and injectMembers must run only after linking.
   */
  private Binding<BooksMarkTableDao> marksDaoBinding;

  public BookMarkFragment$$InjectAdapter() {
    super("cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment", "members/cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment", false, BookMarkFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must match the fully qualified name of BooksMarkTableDao for the linker to resolve
    // it.
    marksDaoBinding = (Binding<BooksMarkTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksMarkTableDao", BookMarkFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependencies for staging bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members dependency is reported, since the fragment itself is built with its no-arg
    // constructor.
    injectMembersBindings.add(marksDaoBinding);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public BookMarkFragment get() {
    // Each call builds a new fragment; nothing is cached.
    BookMarkFragment result = new BookMarkFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} fields of the given instance.
   */
  @Override
  public void injectMembers(BookMarkFragment object) {
    object.marksDao = marksDaoBinding.get();
  }

}
