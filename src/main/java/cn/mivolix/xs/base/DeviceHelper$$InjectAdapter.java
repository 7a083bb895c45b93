/*
 * Dagger binding that creates the singleton DeviceHelper and sets its SecurityHelper and Context
 * fields. attach must run first to resolve both bindings. get builds the object with the
 * no-argument constructor and hands it to injectMembers, which copies in the resolved values.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceHelper$$InjectAdapter extends Binding<DeviceHelper> implements MembersInjector<DeviceHelper>, Provider<DeviceHelper> {
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<Context> contextBinding;

  public DeviceHelper$$InjectAdapter() {
    // true registers the binding as a singleton, in step with the @Singleton annotation on
    // DeviceHelper.
    super("cn.mivolix.xs.base.DeviceHelper", "members/cn.mivolix.xs.base.DeviceHelper", true, DeviceHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("cn.mivolix.xs.base.SecurityHelper", DeviceHelper.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", DeviceHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are members-injection dependencies, and the get set stays empty because
    // construction takes no arguments.
    injectMembersBindings.add(securityHelperBinding);
    injectMembersBindings.add(contextBinding);
  }

  @Override
  public DeviceHelper get() {
    // The fields are null until injectMembers returns, so the constructor cannot use them.
    DeviceHelper result = new DeviceHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DeviceHelper object) {
    // Values come from the bindings resolved in attach, so this fails if attach has not been
    // called.
    object.securityHelper = securityHelperBinding.get();
    object.context = contextBinding.get();
  }
}
