package cn.mivolix.xs.ui.reader;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Registers the {@code @Provides} bindings of {@link BookReaderActivityModule}.
 * It includes inner classes, one for each of these bindings, that delegate to the module
 * implementation.
 */
public final class BookReaderActivityModule$$ModuleAdapter extends ModuleAdapter<BookReaderActivityModule> {
  /**
   * The key names the members binding of the generated BookReaderActivity_ subclass, matching the
   * module's injects list.
   */
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.reader.BookReaderActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public BookReaderActivityModule$$ModuleAdapter() {
    // These flags mirror the module annotation. complete=false lets bindings come from the parent
    // graph, and library=true keeps unused bindings from being errors.
    super(BookReaderActivityModule.class, INJECTS, STATIC_INJECTIONS,
        /*overrides=*/false, INCLUDES, /*complete=*/false, /*library=*/true);
  }

  @Override public void getBindings(BindingsGroup map, BookReaderActivityModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code @}{@link Provides} method's binding.
   *
   * Provides an instance of {@link android.content.Context Context}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final BookReaderActivityModule module;

    public ProvideContextProvidesAdapter(BookReaderActivityModule module) {
      // Not a singleton, so every request calls provideContext again, which returns the same
      // activity each time.
      super("android.content.Context", /* singleton=*/false, "cn.mivolix.xs.ui.reader.BookReaderActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
}
