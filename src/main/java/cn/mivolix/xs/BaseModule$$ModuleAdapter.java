/*
 * Registers BaseModule's providers with a Dagger 1 object graph under string keys, and sends each
 * lookup to one of the module's methods. The constructor passes the members-injection keys, the
 * empty includes and the module flags. contributeBindings then adds one ProvidesBinding per type,
 * keyed by the type's fully qualified name. Each binding keeps the module instance and calls one
 * module method in get. Bindings that need a parameter ask the Linker for it in attach, list it as
 * blocking in getDependencies and read it in get, so attach must run before the first get.
 */
package cn.mivolix.xs;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.configs.TestUrls;
import cn.mivolix.xs.otto.BusProvider;

import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.supportdownloadmanager.xjz.SupportDownloadManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provide} methods for {@link BaseModule}.
 *
 * <p>Decorated module:
 * {@link BaseModule}
 */
public final class BaseModule$$ModuleAdapter extends ModuleAdapter<BaseModule> {
  /**
   * Each entry is a members-injection key: "members/" followed by a class name. Together they mark
   * these six classes as entry points of the graph, matching the injects list on BaseModule's
   * annotation.
   */
  private static final String[] INJECTS = { "members/cn.mivolix.xs.MyApplication_", "members/cn.mivolix.xs.service.DownloadNovelService", "members/cn.mivolix.xs.service.PushService", "members/cn.mivolix.xs.receiver.SupportDownloadReceiver", "members/cn.mivolix.xs.service.UnZipService", "members/cn.mivolix.xs.service.OtherService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BaseModule$$ModuleAdapter() {
    // With overrides false, these bindings do not replace others with the same key. With complete
    // false, keys such as TestUrls may come from elsewhere in the graph. With library true, unused
    // bindings of this module are not reported.
    super(BaseModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This module contributes Dagger {@link Binding bindings}:
   * <ul>
   * <li>{@link android.content.Context}
   * <li>{@link android.os.Handler}
   * <li>{@link com.squareup.otto.Bus}
   * <li>{@link cn.mivolix.xs.otto.BusProvider}
   * <li>{@link cn.mivolix.xs.configs.BaseUrls}
   * <li>{@link com.androidquery.AQuery}
   * <li>{@link com.nostra13.universalimageloader.core.ImageLoader}
   * <li>{@link com.nostra13.universalimageloader.core.DisplayImageOptions}
   * <li>{@link com.google.gson.Gson}
   * <li>{@link android.view.LayoutInflater}
   * <li>{@link com.supportdownloadmanager.xjz.SupportDownloadManager}
   * </ul>
   *
   * <p>This module contributes no set bindings.
   */
  @Override public void getBindings(BindingsGroup map, BaseModule module) {
    contributeBindings(map, module);
  }

  public void contributeBindings(BindingsGroup map, BaseModule module) {
    // Keys are bare type names with no qualifier, so each type can be bound once per graph. The
    // Context registered here is what the LayoutInflater and SupportDownloadManager bindings
    // receive when they request "android.content.Context".
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.os.Handler", new ProvideHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideAnyBusProvidesAdapter(module));
    map.contributeProvidesBinding("cn.mivolix.xs.otto.BusProvider", new ProvideBusProviderProvidesAdapter(module));
    // BaseUrls is satisfied through the TestUrls key, which this method does not contribute
    // itself.
    map.contributeProvidesBinding("cn.mivolix.xs.configs.BaseUrls", new ProvideBaseUrlsProvidesAdapter(module));
    map.contributeProvidesBinding("com.androidquery.AQuery", new ProvideAQueryProvidesAdapter(module));
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", new ProvideDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
    map.contributeProvidesBinding("com.supportdownloadmanager.xjz.SupportDownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getContext()}. */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
        /**
         * The module instance given to contributeBindings; every adapter here holds a reference to
         * that same instance.
         */
        private final BaseModule module;

    public ProvideContextProvidesAdapter(BaseModule module) {
      // Arguments are the key, the singleton flag (true, matching @Singleton), the module class
      // and a method name that describes the binding. With the flag set, the graph calls get once
      // and reuses the result.
      super("android.content.Context", true,
          "cn.mivolix.xs.BaseModule", "provideContext");
      this.module = module;
      // Marks the binding as library-owned, so graph validation does not report it when nothing
      // injects a Context.
      setLibrary(true);
    }

    @Override public Context get() {
      // Needs nothing from the graph, so this adapter overrides neither attach nor
      // getDependencies.
      return module.getContext();
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getHandler()}. */
  public static final class ProvideHandlerProvidesAdapter extends ProvidesBinding<Handler>
      implements Provider<Handler> {
        private final BaseModule module;

    public ProvideHandlerProvidesAdapter(BaseModule module) {
      super("android.os.Handler", true,
          "cn.mivolix.xs.BaseModule", "provideHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override public Handler get() {
      return module.getHandler();
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getBus(cn.mivolix.xs.otto.BusProvider)}. */
  public static final class ProvideAnyBusProvidesAdapter extends ProvidesBinding<Bus>
      implements Provider<Bus> {
        private final BaseModule module;
    /**
     * Null until attach runs; get dereferences it.
     */
    private Binding<BusProvider> busProvider;

    public ProvideAnyBusProvidesAdapter(BaseModule module) {
      super("com.squareup.otto.Bus", true,
          "cn.mivolix.xs.BaseModule", "provideAnyBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the BusProvider key, naming BaseModule as requester and using this class's
      // loader. In this module, that key is served by ProvideBusProviderProvidesAdapter.
      busProvider = (Binding<BusProvider>) linker.requestBinding("cn.mivolix.xs.otto.BusProvider", BaseModule.class, getClass().getClassLoader());
    }

    @Override public Bus get() {
      // Trace: busProvider.get() reaches BaseModule.getBusProvider(), which returns
      // BusProvider.getInstance(). getBus then returns that provider's Bus, which is kept as the
      // singleton.
      return module.getBus(busProvider.get());
    }

    @Override public void getDependencies(
        Set<Binding<?>> blocking,
        Set<Binding<?>> dependencies) {
      // Declared as blocking so BusProvider is linked before this binding. The second set stays
      // empty because nothing is member-injected here.
      blocking.add(busProvider);
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getBusProvider()}. */
  public static final class ProvideBusProviderProvidesAdapter extends ProvidesBinding<BusProvider>
      implements Provider<BusProvider> {
        private final BaseModule module;

    public ProvideBusProviderProvidesAdapter(BaseModule module) {
      super("cn.mivolix.xs.otto.BusProvider", true,
          "cn.mivolix.xs.BaseModule", "provideBusProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override public BusProvider get() {
      return module.getBusProvider();
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getBaseUrls(cn.mivolix.xs.configs.TestUrls)}. */
  public static final class ProvideBaseUrlsProvidesAdapter extends ProvidesBinding<BaseUrls>
      implements Provider<BaseUrls> {
        private final BaseModule module;
    /**
     * Filled in attach with the linker's binding for TestUrls; get reads it afterwards.
     */
    private Binding<TestUrls> testUrls;

    public ProvideBaseUrlsProvidesAdapter(BaseModule module) {
      super("cn.mivolix.xs.configs.BaseUrls", true,
          "cn.mivolix.xs.BaseModule", "provideBaseUrls");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      testUrls = (Binding<TestUrls>) linker.requestBinding("cn.mivolix.xs.configs.TestUrls", BaseModule.class, getClass().getClassLoader());
    }

    @Override public BaseUrls get() {
      // The module hands back the TestUrls object unchanged, so BaseUrls injection sites receive
      // whatever the TestUrls binding produced.
      return module.getBaseUrls(testUrls.get());
    }

    @Override public void getDependencies(
        Set<Binding<?>> blocking,
        Set<Binding<?>> dependencies) {
      // Ties linking of this binding to linking of the TestUrls key.
      blocking.add(testUrls);
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getAQuery()}. */
  public static final class ProvideAQueryProvidesAdapter extends ProvidesBinding<AQuery>
      implements Provider<AQuery> {
        private final BaseModule module;

    public ProvideAQueryProvidesAdapter(BaseModule module) {
      super("com.androidquery.AQuery", true,
          "cn.mivolix.xs.BaseModule", "provideAQuery");
      this.module = module;
      setLibrary(true);
    }

    @Override public AQuery get() {
      // The module wraps its Context in a new AQuery; the singleton flag keeps this to one per
      // graph.
      return module.getAQuery();
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getImageLoader()}. */
  public static final class ProvideImageLoaderProvidesAdapter
      extends ProvidesBinding<ImageLoader> implements Provider<ImageLoader> {
        private final BaseModule module;

    public ProvideImageLoaderProvidesAdapter(BaseModule module) {
      super("com.nostra13.universalimageloader.core.ImageLoader", true,
          "cn.mivolix.xs.BaseModule", "provideImageLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override public ImageLoader get() {
      return module.getImageLoader();
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getDisplayImageOptions()}. */
  public static final class ProvideDisplayImageOptionsProvidesAdapter
      extends ProvidesBinding<DisplayImageOptions> implements Provider<DisplayImageOptions> {
        private final BaseModule module;

    public ProvideDisplayImageOptionsProvidesAdapter(BaseModule module) {
      super("com.nostra13.universalimageloader.core.DisplayImageOptions", true,
          "cn.mivolix.xs.BaseModule", "provideDisplayImageOptions");
      this.module = module;
      setLibrary(true);
    }

    @Override public DisplayImageOptions get() {
      return module.getDisplayImageOptions();
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getGson()}. */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
        private final BaseModule module;

    public ProvideGsonProvidesAdapter(BaseModule module) {
      super("com.google.gson.Gson", true,
          "cn.mivolix.xs.BaseModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      return module.getGson();
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getLayoutInflater(android.content.Context)}. */
  public static final class ProvideLayoutInflaterProvidesAdapter
      extends ProvidesBinding<LayoutInflater> implements Provider<LayoutInflater> {
        private final BaseModule module;
    /**
     * Set in attach to the Context key's binding, whose value is passed to getLayoutInflater.
     */
    private Binding<Context> context;

    public ProvideLayoutInflaterProvidesAdapter(BaseModule module) {
      super("android.view.LayoutInflater", true,
          "cn.mivolix.xs.BaseModule", "provideLayoutInflater");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", BaseModule.class, getClass().getClassLoader());
    }

    @Override public LayoutInflater get() {
      // Trace: context.get() reaches BaseModule.getContext(), returning the constructor's Context.
      // getLayoutInflater then asks that Context for its layout inflater system service.
      return module.getLayoutInflater(context.get());
    }

    @Override public void getDependencies(
        Set<Binding<?>> blocking,
        Set<Binding<?>> dependencies) {
      blocking.add(context);
    }
  }

  /** A {@link Binding} implementation which delegates to {@link BaseModule#getDownloadManager(android.content.Context)}. */
  public static final class ProvideDownloadManagerProvidesAdapter
      extends ProvidesBinding<SupportDownloadManager> implements Provider<SupportDownloadManager> {
        private final BaseModule module;
    /**
     * Resolves the same Context key as the LayoutInflater adapter, so both read the module's one
     * Context.
     */
    private Binding<Context> context;

    public ProvideDownloadManagerProvidesAdapter(BaseModule module) {
      super("com.supportdownloadmanager.xjz.SupportDownloadManager", true,
          "cn.mivolix.xs.BaseModule", "provideDownloadManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", BaseModule.class, getClass().getClassLoader());
    }

    @Override public SupportDownloadManager get() {
      // The module builds the manager from that Context's content resolver and package name.
      return module.getDownloadManager(context.get());
    }

    @Override public void getDependencies(
        Set<Binding<?>> blocking,
        Set<Binding<?>> dependencies) {
      // Only the Context binding blocks; the download manager needs nothing else from the graph.
      blocking.add(context);
    }
  }
}
