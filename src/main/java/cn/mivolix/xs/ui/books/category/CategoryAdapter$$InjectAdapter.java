package cn.mivolix.xs.ui.books.category;

import android.content.Context;

import cn.mivolix.xs.ui.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding helper class.
 *
 */
public final class CategoryAdapter$$InjectAdapter extends Binding<CategoryAdapter> implements MembersInjector<CategoryAdapter>, Provider<CategoryAdapter> {
  private Binding<Context> contextBinding;
  private Binding<MainActivity> mainActivityBinding;


  /**
   * Creates a binding from Dagger's runtime dependency
   * injection framework to an instance of this
   * class.
   */
  public CategoryAdapter$$InjectAdapter() {
    // The provide key is the class name and the members key has the "members/" prefix. False marks
    // it as not a singleton, so every get builds a new adapter.
    super("cn.mivolix.xs.ui.books.category.CategoryAdapter", "members/cn.mivolix.xs.ui.books.category.CategoryAdapter", false, CategoryAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
      // Context feeds the constructor and MainActivity feeds the field. Both must be bound in the
      // graph, or linking fails.
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CategoryAdapter.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", CategoryAdapter.class, getClass().getClassLoader());
  }

  /**
   * Collects the bindings this object depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is needed to construct the adapter, so it goes into getBindings. MainActivity is
    // only field-injected, so it goes into injectMembersBindings.
    getBindings.add(contextBinding);
    injectMembersBindings.add(mainActivityBinding);
  }

  @Override
  public CategoryAdapter get() {
    return create();
  }

  /**
   * The adapter is constructed first and its fields are injected after, so mainActivity is still
   * null inside the constructor.
   */
  public CategoryAdapter create() {
    CategoryAdapter result = new CategoryAdapter(contextBinding.get());
    injectFields(result);
    return result;
  }

  @Override
  public void injectMembers(CategoryAdapter object) {
    injectFields(object);
  }

  public void injectFields(CategoryAdapter object) {
    object.mainActivity = mainActivityBinding.get();
  }
}
