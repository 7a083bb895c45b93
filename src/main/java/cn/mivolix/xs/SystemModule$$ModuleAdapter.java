/*
 * Lets Dagger 1's runtime build the four Android system services declared in SystemModule.
 * getBindings registers one singleton provides-binding per service type, keyed by its fully
 * qualified name. Each binding's attach requests the Context binding, getDependencies reports it
 * for validation, and get passes the resolved Context to the matching SystemModule method. Context
 * is not bound in this module, so linking fails unless another module in the graph supplies it.
 */
package cn.mivolix.xs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SystemModule$$ModuleAdapter extends ModuleAdapter<SystemModule> {
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public SystemModule$$ModuleAdapter() {
    // The false, false, true arguments match @Module(library = true, complete = false): no
    // overrides, incomplete because Context is not bound here, and library so services that
    // nothing injects raise no error.
    super(SystemModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public SystemModule newModule() {
    return new SystemModule();
  }

  /**
   * The keys are the framework class names, so an injection point for, say, WifiManager resolves
   * to this module's binding.
   */
  @Override public void getBindings(BindingsGroup map, SystemModule module) {
    map.contributeProvidesBinding("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.pm.PackageManager", new ProvidePackageManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.wifi.WifiManager", new ProvideWifiManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.NotificationManager", new ProvideNotificationManagerProvidesAdapter(module));
  }
  public static final class ProvideConnectivityManagerProvidesAdapter extends ProvidesBinding<ConnectivityManager>
      implements Provider<ConnectivityManager> {
    private final SystemModule module;
    /**
     * Set by attach. Calling get before linking would throw a NullPointerException on this field.
     */
    private Binding<Context> contextBinding;

    public ProvideConnectivityManagerProvidesAdapter(SystemModule module) {
      // The true argument makes the binding a singleton: the service is looked up once per graph
      // and the same object is returned after that.
      super("android.net.ConnectivityManager", true, "cn.mivolix.xs.SystemModule", "provideConnectivityManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public ConnectivityManager get() {
      return module.provideConnectivityManager(contextBinding.get());
    }
  }

  /**
   * Unlike the other three services, this one does not go through getSystemService; the module
   * asks the Context for its PackageManager.
   */
  public static final class ProvidePackageManagerProvidesAdapter extends ProvidesBinding<PackageManager>
      implements Provider<PackageManager> {
    private final SystemModule module;
    private Binding<Context> contextBinding;

    public ProvidePackageManagerProvidesAdapter(SystemModule module) {
      super("android.content.pm.PackageManager", true, "cn.mivolix.xs.SystemModule", "providePackageManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public PackageManager get() {
      return module.providePackageManager(contextBinding.get());
    }
  }

  public static final class ProvideWifiManagerProvidesAdapter extends ProvidesBinding<WifiManager>
      implements Provider<WifiManager> {
    private final SystemModule module;
    private Binding<Context> contextBinding;

    public ProvideWifiManagerProvidesAdapter(SystemModule module) {
      super("android.net.wifi.WifiManager", true, "cn.mivolix.xs.SystemModule", "provideWifiManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public WifiManager get() {
      return module.provideWifiManager(contextBinding.get());
    }
  }

  /**
   * All four adapters request the same Context key, so every service is obtained from whatever
   * that binding returns.
   */
  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManager>
      implements Provider<NotificationManager> {
    private final SystemModule module;
    private Binding<Context> contextBinding;

    public ProvideNotificationManagerProvidesAdapter(SystemModule module) {
      super("android.app.NotificationManager", true, "cn.mivolix.xs.SystemModule", "provideNotificationManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contextBinding);
    }

    @Override public NotificationManager get() {
      return module.provideNotificationManager(contextBinding.get());
    }
  }
}
