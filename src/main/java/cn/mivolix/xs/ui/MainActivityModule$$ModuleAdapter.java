/*
 * Lets the Dagger 1 runtime build MainActivityModule's bindings without reflection. The
 * constructor passes the base class the module's injection targets and flags. getBindings then
 * registers one provides adapter per provides method, keyed by the string name of its return type.
 * Each adapter holds the module instance it was created with and calls straight through to the
 * matching provide method, so every value comes from that one module object. The keys, method
 * names and singleton flags here must stay in step with MainActivityModule's annotations, because
 * they are plain strings and booleans the compiler does not check.
 */
package cn.mivolix.xs.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.mivolix.xs.ui.books.BooksFragment;
import cn.mivolix.xs.ui.books.category.CategoryFragment;
import cn.mivolix.xs.ui.books.hot.HotFragment;
import cn.mivolix.xs.ui.books.over.OverFragment;
import cn.mivolix.xs.ui.books.recommend.RecommendFragment;
import cn.mivolix.xs.ui.mybook.MyBookBaseFragment;
import cn.mivolix.xs.ui.mybook.local.LocalBookFragment;
import cn.mivolix.xs.ui.mybook.online.MyBookFragment;
import cn.mivolix.xs.ui.search.SearchFragment;
import cn.mivolix.xs.ui.setting.SettingFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Registers the provides bindings of {@link MainActivityModule}.
 */
public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
  /**
   * One key for each class in the module's injects attribute. The "members/" prefix marks a
   * request to inject the fields of an existing instance rather than to construct a new one, so
   * these eleven entries are the entry points the graph may serve.
   */
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.MainActivity_", "members/cn.mivolix.xs.ui.mybook.online.MyBookFragment_", "members/cn.mivolix.xs.ui.books.hot.HotFragment_", "members/cn.mivolix.xs.ui.books.BooksFragment_", "members/cn.mivolix.xs.ui.setting.SettingFragment_", "members/cn.mivolix.xs.ui.search.SearchFragment_", "members/cn.mivolix.xs.ui.books.over.OverFragment_", "members/cn.mivolix.xs.ui.books.recommend.RecommendFragment_", "members/cn.mivolix.xs.ui.books.category.CategoryFragment_", "members/cn.mivolix.xs.ui.mybook.MyBookBaseFragment_", "members/cn.mivolix.xs.ui.mybook.local.LocalBookFragment_", };
  /**
   * Both this array and the includes array are empty because the module declares no static
   * injections and includes no other modules.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MainActivityModule$$ModuleAdapter() {
    // The flags mirror the @Module attributes. With overrides false these bindings may not replace
    // others with the same key. With complete false the module may depend on bindings it does not
    // supply itself. With library true, bindings nothing consumes are not reported as errors.
    super(cn.mivolix.xs.ui.MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Called with the live module instance. Each adapter captures that instance, so later get()
   * calls reach the same activity and fragment manager. Each key is contributed exactly once
   * below.
   */
  @Override public void getBindings(BindingsGroup map, MainActivityModule module) {
    map.contributeProvidesBinding("cn.mivolix.xs.ui.MainActivity", new ProvideMainActivityProvidesAdapter(module));
    // Context is bound to the activity itself through provideContext, so any request for a Context
    // receives the MainActivity.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.mybook.online.MyBookFragment", new ProvideMyBookFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.search.SearchFragment", new ProvideSearchFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.setting.SettingFragment", new ProvideSettingFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.books.BooksFragment", new ProvideBooksFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.books.over.OverFragment", new ProvideOverFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.books.hot.HotFragment", new ProvideHotFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.books.recommend.RecommendFragment", new ProvideRecommendFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.books.category.CategoryFragment", new ProvideCategoryFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.mybook.MyBookBaseFragment", new ProvideMyBookBaseFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.mybook.local.LocalBookFragment", new ProvideLocalBookFragmentProvidesAdapter(module));
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideMainActivityProvidesAdapter extends ProvidesBinding<MainActivity> implements Provider<MainActivity> {
    /**
     * The module whose provide method this adapter forwards to; it is set once at construction.
     */
    private final MainActivityModule module;

    public ProvideMainActivityProvidesAdapter(MainActivityModule module) {
      // The arguments are the binding key, the singleton flag, the owning module's class name and
      // the provide method's name. True here matches @Singleton on provideMainActivity, so the
      // graph reuses the first result instead of calling the method again.
      super("cn.mivolix.xs.ui.MainActivity", true, "cn.mivolix.xs.ui.MainActivityModule", "provideMainActivity");
      this.module = module;
      // Marks the binding as coming from a library module, matching library = true, so it is not
      // flagged when nothing in the graph consumes it.
      setLibrary(true);
    }

    /**
     * The Provider entry point the graph calls; it only delegates to createMainActivity.
     */
    @Override public MainActivity get() {
      return createMainActivity();
    }

    /**
     * Does no caching of its own. Any reuse of the returned activity comes from the singleton flag
     * passed to the superclass.
     */
    public MainActivity createMainActivity() {
      return module.provideMainActivity();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final MainActivityModule module;

    public ProvideContextProvidesAdapter(MainActivityModule module) {
      // Unlike the other adapters, this one passes false for the singleton flag, matching the
      // absence of @Singleton on provideContext. Each request calls the module again, but the
      // module returns the same activity object every time.
      super("android.content.Context", false, "cn.mivolix.xs.ui.MainActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return createContext();
    }

    public Context createContext() {
      return module.provideContext();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final MainActivityModule module;

    public ProvideFragmentManagerProvidesAdapter(MainActivityModule module) {
      // Singleton flag is true. The module returns the FragmentManager it was constructed with, so
      // repeated calls would yield the same object anyway.
      super("android.support.v4.app.FragmentManager", true, "cn.mivolix.xs.ui.MainActivityModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentManager get() {
      return createFragmentManager();
    }

    public FragmentManager createFragmentManager() {
      return module.provideFragmentManager();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideMyBookFragmentProvidesAdapter extends ProvidesBinding<MyBookFragment> implements Provider<MyBookFragment> {
    private final MainActivityModule module;

    public ProvideMyBookFragmentProvidesAdapter(MainActivityModule module) {
      // This and each later adapter follow one pattern for one fragment type. The key is marked
      // singleton, and the call is forwarded to a provide method that builds a new fragment on
      // every call. The singleton flag is therefore what keeps one fragment per graph.
      super("cn.mivolix.xs.ui.mybook.online.MyBookFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideMyBookFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public MyBookFragment get() {
      return createMyBookFragment();
    }

    public MyBookFragment createMyBookFragment() {
      // Calling this directly, bypassing the graph's singleton handling, creates a fresh fragment
      // each time.
      return module.provideMyBookFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideSearchFragmentProvidesAdapter extends ProvidesBinding<SearchFragment> implements Provider<SearchFragment> {
    private final MainActivityModule module;

    public ProvideSearchFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.search.SearchFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideSearchFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public SearchFragment get() {
      return createSearchFragment();
    }

    public SearchFragment createSearchFragment() {
      return module.provideSearchFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideSettingFragmentProvidesAdapter extends ProvidesBinding<SettingFragment> implements Provider<SettingFragment> {
    private final MainActivityModule module;

    public ProvideSettingFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.setting.SettingFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideSettingFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public SettingFragment get() {
      return createSettingFragment();
    }

    public SettingFragment createSettingFragment() {
      return module.provideSettingFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideBooksFragmentProvidesAdapter extends ProvidesBinding<BooksFragment> implements Provider<BooksFragment> {
    private final MainActivityModule module;

    public ProvideBooksFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.books.BooksFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideBooksFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public BooksFragment get() {
      return createBooksFragment();
    }

    public BooksFragment createBooksFragment() {
      return module.provideBooksFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideOverFragmentProvidesAdapter extends ProvidesBinding<OverFragment> implements Provider<OverFragment> {
    private final MainActivityModule module;

    public ProvideOverFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.books.over.OverFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideOverFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public OverFragment get() {
      return createOverFragment();
    }

    public OverFragment createOverFragment() {
      return module.provideOverFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideHotFragmentProvidesAdapter extends ProvidesBinding<HotFragment> implements Provider<HotFragment> {
    private final MainActivityModule module;

    public ProvideHotFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.books.hot.HotFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideHotFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public HotFragment get() {
      return createHotFragment();
    }

    public HotFragment createHotFragment() {
      return module.provideHotFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideRecommendFragmentProvidesAdapter extends ProvidesBinding<RecommendFragment> implements Provider<RecommendFragment> {
    private final MainActivityModule module;

    public ProvideRecommendFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.books.recommend.RecommendFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideRecommendFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public RecommendFragment get() {
      return createRecommendFragment();
    }

    public RecommendFragment createRecommendFragment() {
      return module.provideRecommendFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideCategoryFragmentProvidesAdapter extends ProvidesBinding<CategoryFragment> implements Provider<CategoryFragment> {
    private final MainActivityModule module;

    public ProvideCategoryFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.books.category.CategoryFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideCategoryFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public CategoryFragment get() {
      return createCategoryFragment();
    }

    public CategoryFragment createCategoryFragment() {
      return module.provideCategoryFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideMyBookBaseFragmentProvidesAdapter extends ProvidesBinding<MyBookBaseFragment> implements Provider<MyBookBaseFragment> {
    private final MainActivityModule module;

    public ProvideMyBookBaseFragmentProvidesAdapter(MainActivityModule module) {
      super("cn.mivolix.xs.ui.mybook.MyBookBaseFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideMyBookBaseFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public MyBookBaseFragment get() {
      return createMyBookBaseFragment();
    }

    public MyBookBaseFragment createMyBookBaseFragment() {
      return module.provideMyBookBaseFragment();
    }
  }

  /**
   * Configures a provides method with binding information.
   */
  public static final class ProvideLocalBookFragmentProvidesAdapter extends ProvidesBinding<LocalBookFragment> implements Provider<LocalBookFragment> {
    private final MainActivityModule module;

    public ProvideLocalBookFragmentProvidesAdapter(MainActivityModule module) {
      // The key, flag and method name must match provideLocalBookFragment exactly, since a
      // mismatch shows up only when the graph resolves the binding.
      super("cn.mivolix.xs.ui.mybook.local.LocalBookFragment", true, "cn.mivolix.xs.ui.MainActivityModule", "provideLocalBookFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public LocalBookFragment get() {
      return createLocalBookFragment();
    }

    /**
     * Returns whatever provideLocalBookFragment builds; the graph reaches it through get().
     */
    public LocalBookFragment createLocalBookFragment() {
      return module.provideLocalBookFragment();
    }
  }
}
