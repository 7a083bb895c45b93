/*
 * Registers BookSourceActivityModule's two provider methods with Dagger. getBindings adds one
 * binding keyed by BookSourceActivity and one keyed by android.content.Context, and each delegates
 * to the module instance passed in. The module declares that it injects BookSourceActivity_, with
 * no static injections and no included modules. The superclass flags mark it as not overriding,
 * incomplete and a library module, so its bindings may depend on the graph it extends and may go
 * unused.
 */
package cn.mivolix.xs.ui.reader.source;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BookSourceActivityModule$$ModuleAdapter extends ModuleAdapter<BookSourceActivityModule> {
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.reader.source.BookSourceActivity_", };
  private static final Class<?>[] STATICS = { };
  private static final Class<?>[] INCLUDES = {  };

  public BookSourceActivityModule$$ModuleAdapter() {
    super(BookSourceActivityModule.class, INJECTS, STATICS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, BookSourceActivityModule module) {
    map.contributeProvidesBinding("cn.mivolix.xs.ui.reader.source.BookSourceActivity", new ProvideBookSourceActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding <BookSourceActivity>}
   * implementation which satisfies Dagger's requirements for binding
   * to {@link BookSourceActivityModule#provideBookSourceActivity()}.
   */
  public static final class ProvideBookSourceActivityProvidesAdapter extends ProvidesBinding<BookSourceActivity> implements Provider<BookSourceActivity> {
    private final BookSourceActivityModule module;

    public ProvideBookSourceActivityProvidesAdapter(BookSourceActivityModule module) {
      // true makes the activity binding a singleton, matching @Singleton on the module method.
      super("cn.mivolix.xs.ui.reader.source.BookSourceActivity", true, "cn.mivolix.xs.ui.reader.source.BookSourceActivityModule", "provideBookSourceActivity");
      this.module = module;
      // Marked as a library binding, so Dagger accepts it even if nothing requests it.
      setLibrary(true);
    }

    @Override
    public BookSourceActivity get() {
      return module.provideBookSourceActivity();
    }
  }

  /**
   * A {@link ProvidesBinding <Context>}
   * implementation which satisfies Dagger's requirements for binding
   * to {@link BookSourceActivityModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final BookSourceActivityModule module;

    public ProvideContextProvidesAdapter(BookSourceActivityModule module) {
      // Context is not a singleton here, yet each get still returns the single activity the module
      // holds.
      super("android.content.Context", false, "cn.mivolix.xs.ui.reader.source.BookSourceActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}
