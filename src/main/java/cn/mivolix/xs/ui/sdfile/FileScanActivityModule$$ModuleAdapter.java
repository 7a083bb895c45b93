/*
 * Describes FileScanActivityModule to Dagger's runtime. INJECTS names the members key of
 * FileScanActivity_ as the entry point this module can inject. The constructor flags declare the
 * module incomplete and a library, matching the annotation on FileScanActivityModule. getBindings
 * registers two provides bindings, keyed by FileScanActivity and by Context, and each one forwards
 * get() to the matching module method.
 */
package cn.mivolix.xs.ui.sdfile;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@link FileScanActivityModule}.
 */
public final class FileScanActivityModule$$ModuleAdapter extends ModuleAdapter<FileScanActivityModule> {
  /**
   * The injection root is the FileScanActivity_ subclass, not FileScanActivity itself.
   */
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.sdfile.FileScanActivity_", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public FileScanActivityModule$$ModuleAdapter() {
    // Arguments in order: the module class, the injectable types, none for static injection, no
    // overrides, no includes, not complete, and library.
    super(FileScanActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, FileScanActivityModule module) {
    // Both keys resolve to the same activity held by the module instance passed in.
    map.contributeProvidesBinding("cn.mivolix.xs.ui.sdfile.FileScanActivity", new ProvideFileScanActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method for {@link FileScanActivityModule#provideFileScanActivity()}.
   */
  public static final class ProvideFileScanActivityProvidesAdapter extends ProvidesBinding<FileScanActivity> implements Provider<FileScanActivity> {
    private final FileScanActivityModule module;

    public ProvideFileScanActivityProvidesAdapter(FileScanActivityModule module) {
      // The second argument marks this binding as singleton, matching @Singleton on
      // provideFileScanActivity, so the graph keeps the first result.
      super("cn.mivolix.xs.ui.sdfile.FileScanActivity", true, "cn.mivolix.xs.ui.sdfile.FileScanActivityModule", "provideFileScanActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FileScanActivity get() {
      return module.provideFileScanActivity();
    }
 }
 public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final FileScanActivityModule module;

    public ProvideContextProvidesAdapter(FileScanActivityModule module) {
      // Not a singleton, so every get() calls provideContext again, which returns the module's
      // activity field each time.
      super("android.content.Context", false, "cn.mivolix.xs.ui.sdfile.FileScanActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
 }
}
