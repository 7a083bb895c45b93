package cn.mivolix.xs.ui.reader.dir;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Registers the {@code @Provides} bindings of {@link BookDirActivityModule}.
 * It includes inner classes, one for each of these bindings, that delegate to the module
 * implementation.
 */
public final class BookDirActivityModule$$ModuleAdapter extends ModuleAdapter<BookDirActivityModule> {
  /**
   * Members key of the generated subclass, matching the module's injects list.
   */
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.reader.dir.BookDirActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public BookDirActivityModule$$ModuleAdapter() {
    super(BookDirActivityModule.class, INJECTS, STATIC_INJECTIONS,
        /*overrides=*/false, INCLUDES, /*complete=*/false, /*library=*/true);
  }

  @Override public void getBindings(BindingsGroup map, BookDirActivityModule module) {
    // Keys are fully qualified type names. They must match the keys the inject adapters request.
    map.contributeProvidesBinding("cn.mivolix.xs.ui.reader.dir.BookDirActivity", new ProvideBookDirActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code @}{@link Provides} method's binding.
   *
   * Provides an instance of {@link BookDirActivity BookDirActivity}.
   */
  public static final class ProvideBookDirActivityProvidesAdapter extends ProvidesBinding<BookDirActivity> implements Provider<BookDirActivity> {
    private final BookDirActivityModule module;

    public ProvideBookDirActivityProvidesAdapter(BookDirActivityModule module) {
      // singleton=true follows @Singleton, so the graph keeps the first result.
      super("cn.mivolix.xs.ui.reader.dir.BookDirActivity", /* singleton=*/true, "cn.mivolix.xs.ui.reader.dir.BookDirActivityModule", "provideBookDirActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BookDirActivity get() {
      return module.provideBookDirActivity();
    }
  }

  /**
   * A {@code @}{@link Provides} method's binding.
   *
   * Provides an instance of {@link android.content.Context Context}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final BookDirActivityModule module;

    public ProvideContextProvidesAdapter(BookDirActivityModule module) {
      // Not a singleton, so provideContext is called on each request. It returns the same activity
      // each time.
      super("android.content.Context", /* singleton=*/false, "cn.mivolix.xs.ui.reader.dir.BookDirActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
}
