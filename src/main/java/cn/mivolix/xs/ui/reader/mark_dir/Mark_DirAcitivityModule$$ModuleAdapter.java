/*
 * Registers the four providers of Mark_DirAcitivityModule with Dagger 1, so the framework can
 * build bindings without reflection. When the module joins a graph, getBindings receives the
 * module instance and wraps each @Provides method in a nested adapter keyed by the type's fully
 * qualified name. When the graph later calls an adapter's get, the adapter forwards to the module
 * method. Every adapter holds the same module instance, so all bindings share the activity and
 * fragment manager the module was built with.
 */
package cn.mivolix.xs.ui.reader.mark_dir;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment;
import cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class Mark_DirAcitivityModule$$ModuleAdapter extends ModuleAdapter<Mark_DirAcitivityModule> {
  /**
   * Keys with the members/ prefix request members injection of these three classes, matching the
   * injects list on the module annotation.
   */
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity_", "members/cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment_", "members/cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public Mark_DirAcitivityModule$$ModuleAdapter() {
    // Arguments in order are the module class, the injectable keys, no static injections,
    // overrides false, no includes, complete false and library true, mirroring the annotation.
    // With complete false, dependencies this module does not provide may come from the parent
    // graph.
    super(Mark_DirAcitivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, Mark_DirAcitivityModule module) {
    // Dagger 1 looks bindings up by these strings, so each key must equal the requested type's
    // fully qualified name exactly; a mismatch leaves the type unbound.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment", new ProvideBookDirFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment", new ProvideBookMarkFragmentProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding to the {@link cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule#provideContext()} method.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final Mark_DirAcitivityModule module;

    public ProvideContextProvidesAdapter(Mark_DirAcitivityModule module) {
      // The second argument marks this binding as not singleton, so each request calls
      // provideContext again; the module returns the same activity every time anyway.
      super("android.content.Context", false, "cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule", "provideContext");
      this.module = module;
      // A library binding is exempt from the unused-binding check, matching library = true on the
      // module.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * Provides Dagger binding to the
   * {@link cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule#provideFragmentManager()}
   * method.
   */
  public static final class ProvideFragmentManagerProvidesAdapter
      extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final Mark_DirAcitivityModule module;

    public ProvideFragmentManagerProvidesAdapter(Mark_DirAcitivityModule module) {
      // Singleton is true here, so the graph caches the first result and every later injection
      // receives the same FragmentManager.
      super("android.support.v4.app.FragmentManager", true, "cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * Provides Dagger binding to the
   * {@link cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule#provideBookDirFragment()}
   * method.
   */
  public static final class ProvideBookDirFragmentProvidesAdapter
      extends ProvidesBinding<BookDirFragment> implements Provider<BookDirFragment> {
    private final Mark_DirAcitivityModule module;

    public ProvideBookDirFragmentProvidesAdapter(Mark_DirAcitivityModule module) {
      // Because this binding is a singleton, provideBookDirFragment runs at most once per graph,
      // and each injection of BookDirFragment gets that instance.
      super("cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment", true, "cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule", "provideBookDirFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public BookDirFragment get() {
      return module.provideBookDirFragment();
    }
  }

  /**
   * Provides Dagger binding to the
   * {@link cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule#provideBookMarkFragment()}
   * method.
   */
  public static final class ProvideBookMarkFragmentProvidesAdapter
      extends ProvidesBinding<BookMarkFragment> implements Provider<BookMarkFragment> {
    private final Mark_DirAcitivityModule module;

    public ProvideBookMarkFragmentProvidesAdapter(Mark_DirAcitivityModule module) {
      super("cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment", true, "cn.mivolix.xs.ui.reader.mark_dir.Mark_DirAcitivityModule", "provideBookMarkFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public BookMarkFragment get() {
      return module.provideBookMarkFragment();
    }
  }
}
