package cn.mivolix.xs.ui.books.category.info;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides a means to get {@link Binding}s for
 * injectable types.
 */
public final class CategoryInfoActivityModule$$ModuleAdapter extends ModuleAdapter<CategoryInfoActivityModule> {
  /**
   * The "members/" prefix registers CategoryInfoActivity_ as a field-injection entry point for
   * this module.
   */
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.books.category.info.CategoryInfoActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CategoryInfoActivityModule$$ModuleAdapter() {
    // complete=false lets it rely on the parent graph. library=true keeps bindings that nothing
    // requests from being reported.
    super(CategoryInfoActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false/* complete */, true /* library */);
  }

  @Override public void getBindings(BindingsGroup bindings, CategoryInfoActivityModule module) {
    // These key strings must match the ones passed to requestBinding. CategoryInfoAdapter asks for
    // both "android.content.Context" and the CategoryInfoActivity key.
    bindings.contributeProvidesBinding("cn.mivolix.xs.ui.books.category.info.CategoryInfoActivity", new ProvideCategoryInfoActivityProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} for module provider methods, which are used to provide types
   * that require explicit initialization logic.
   */
  public static final class ProvideCategoryInfoActivityProvidesAdapter extends ProvidesBinding<CategoryInfoActivity> implements Provider<CategoryInfoActivity> {
    private final CategoryInfoActivityModule module;

    public ProvideCategoryInfoActivityProvidesAdapter(CategoryInfoActivityModule module) {
      // true marks the binding as singleton, matching @Singleton on the module method.
      super("cn.mivolix.xs.ui.books.category.info.CategoryInfoActivity", true, "cn.mivolix.xs.ui.books.category.info.CategoryInfoActivityModule", "provideCategoryInfoActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public CategoryInfoActivity get() {
      // Every call delegates to the module, which always returns the same activity.
      return module.provideCategoryInfoActivity();
    }
  }

  /**
   * A {@link ProvidesBinding} for module provider methods, which are used to provide types
   * that require explicit initialization logic.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final CategoryInfoActivityModule module;

    public ProvideContextProvidesAdapter(CategoryInfoActivityModule module) {
      super("android.content.Context", true, "cn.mivolix.xs.ui.books.category.info.CategoryInfoActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // The Context is the activity itself, not the application context.
      return module.provideContext();
    }
  }
}
