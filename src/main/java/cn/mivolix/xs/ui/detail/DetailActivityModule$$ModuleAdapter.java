/*
 * Registers DetailActivityModule's four bindings with a Dagger object graph. The constructor hands
 * ModuleAdapter the module's injection targets and flags. When the graph is built, getBindings
 * casts the module instance and addBindings adds one ProvidesBinding per key to the group. Each
 * binding keeps that same module instance and calls one of its methods in get(), so what the graph
 * returns is whatever the module stores or builds.
 */
package cn.mivolix.xs.ui.detail;

import android.content.Context;

import cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link DetailActivityModule}.
 **/
@SuppressWarnings({"cast","unchecked"})
public final class DetailActivityModule$$ModuleAdapter extends ModuleAdapter {
  // Members-injection keys, each "members/" followed by a fully qualified class name, for the
  // three classes listed in the module's injects. The strings must match those class names exactly
  // for the graph to resolve them.
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.detail.DetailActivity_", "members/cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment_", "members/cn.mivolix.xs.ui.detail.DetailInfoFragment_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DetailActivityModule$$ModuleAdapter() {
    // The flags follow the module annotation: no overrides, complete set to false and library set
    // to true. With complete false, dependencies this module needs but does not provide may be
    // supplied by other modules in the graph.
    super(DetailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, Object module) {
    addBindings(map, (DetailActivityModule) module);
  }

  public void addBindings(BindingsGroup map, DetailActivityModule module) {
    // Keys are fully qualified type names. Context and DetailActivity both resolve to the module's
    // single stored activity, so injecting either gives the same object.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.detail.DetailActivity", new ProvideDetailActivityProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.detail.DetailInfoFragment", new ProvideDetailInfoFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment", new ProvideDetailRecommendFragmentProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final DetailActivityModule module;

    public ProvideContextProvidesAdapter(DetailActivityModule module) {
      // NOT_SINGLETON makes the graph call get() on every request. That costs nothing extra here,
      // because the module returns the same stored activity each time.
      super("android.content.Context", NOT_SINGLETON, "cn.mivolix.xs.ui.detail.DetailActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.getContext();
    }
  }

  public static final class ProvideDetailActivityProvidesAdapter extends ProvidesBinding<DetailActivity> implements Provider<DetailActivity> {
    private final DetailActivityModule module;

    public ProvideDetailActivityProvidesAdapter(DetailActivityModule module) {
      super("cn.mivolix.xs.ui.detail.DetailActivity", NOT_SINGLETON, "cn.mivolix.xs.ui.detail.DetailActivityModule", "provideDetailActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DetailActivity get() {
      return module.getActivity();
    }
  }

  public static final class ProvideDetailInfoFragmentProvidesAdapter extends ProvidesBinding<DetailInfoFragment> implements Provider<DetailInfoFragment> {
    private final DetailActivityModule module;

    public ProvideDetailInfoFragmentProvidesAdapter(DetailActivityModule module) {
      // IS_SINGLETON matches @Singleton on the module method, so the graph keeps the first
      // fragment it builds and hands that instance to every later injection point.
      super("cn.mivolix.xs.ui.detail.DetailInfoFragment", IS_SINGLETON, "cn.mivolix.xs.ui.detail.DetailActivityModule", "provideDetailInfoFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DetailInfoFragment get() {
      return module.getDetailInfoFragment();
    }
  }

  public static final class ProvideDetailRecommendFragmentProvidesAdapter extends ProvidesBinding<DetailRecommendFragment> implements Provider<DetailRecommendFragment> {
    private final DetailActivityModule module;

    public ProvideDetailRecommendFragmentProvidesAdapter(DetailActivityModule module) {
      super("cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment", IS_SINGLETON, "cn.mivolix.xs.ui.detail.DetailActivityModule", "provideDetailRecommendFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DetailRecommendFragment get() {
      return module.getDetailRecommendFragment();
    }
  }
}
