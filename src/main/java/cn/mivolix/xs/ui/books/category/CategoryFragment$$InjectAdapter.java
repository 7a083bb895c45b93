/*
 * Dagger binding that builds CategoryFragment and fills in its injected fields. attach resolves
 * the adapter, the request and the base-class member injector from the linker. injectFields then
 * sets the fragment's adapter and request and runs the base-class injection on the same object.
 * get and create both build a new fragment with the no-argument constructor before injecting it.
 */
package cn.mivolix.xs.ui.books.category;

import cn.mivolix.xs.request.BooksCategoryHttpRequest;
import cn.mivolix.xs.ui.base.BaseExFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding helper class.
 *
 */
public final class CategoryFragment$$InjectAdapter extends Binding<CategoryFragment> implements MembersInjector<CategoryFragment>, Provider<CategoryFragment> {
  private Binding<CategoryAdapter> adapterBinding;
  private Binding<BooksCategoryHttpRequest> requestBinding;
  private Binding<BaseExFragment> supertype;


  /**
   * Creates a binding from Dagger's runtime dependency
   * injection framework to an instance of this
   * class.
   */
  public CategoryFragment$$InjectAdapter() {
    // The arguments are the provide key, the "members/" key for member injection, false so the
    // binding is not held as a singleton, and the class it serves.
    super("cn.mivolix.xs.ui.books.category.CategoryFragment", "members/cn.mivolix.xs.ui.books.category.CategoryFragment", false, CategoryFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    adapterBinding = (Binding<CategoryAdapter>) linker.requestBinding("cn.mivolix.xs.ui.books.category.CategoryAdapter", CategoryFragment.class, getClass().getClassLoader());
    requestBinding = (Binding<BooksCategoryHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.BooksCategoryHttpRequest", CategoryFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the base class's member injector rather than a provider, so
    // BaseExFragment's own fields get filled in as well.
    supertype = (Binding<BaseExFragment>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExFragment", CategoryFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings this object depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set because the constructor takes no dependencies; only field
    // injection needs them.
    injectMembersBindings.add(adapterBinding);
    injectMembersBindings.add(requestBinding);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CategoryFragment get() {
    return create();
  }

  public CategoryFragment create() {
    CategoryFragment result = new CategoryFragment();
    injectFields(result);
    return result;
  }

  @Override
  public void injectMembers(CategoryFragment object) {
    injectFields(object);
  }

  public void injectFields(CategoryFragment object) {
    // Each get may create a new adapter or request, depending on how those bindings are scoped.
    object.adapter = adapterBinding.get();
    object.request = requestBinding.get();
    // The base-class fields are filled in after this class's own fields, on the same object.
    supertype.injectMembers(object);
  }
}
