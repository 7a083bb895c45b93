/*
 * Dagger binding for StatHttpRequest. attach looks up bindings for its three injected fields and
 * for the members of AQueryHttpHandler. getDependencies reports all of them as members-injection
 * dependencies. get and injectMembers then fill a new or an existing instance. attach must run
 * first, because the binding fields stay null until it does.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.base.DeviceHelper;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StatHttpRequest$$InjectAdapter extends Binding<StatHttpRequest> implements MembersInjector<StatHttpRequest>, Provider<StatHttpRequest> {
  private Binding<AQuery> aQuery;
  private Binding<BaseUrls> baseUrls;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<AQueryHttpHandler> superClass;

  public StatHttpRequest$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a fresh
    // instance.
    super("cn.mivolix.xs.request.StatHttpRequest", "members/cn.mivolix.xs.request.StatHttpRequest", false, StatHttpRequest.class);
  }

  @Override
  public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", StatHttpRequest.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", StatHttpRequest.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("cn.mivolix.xs.base.DeviceHelper", StatHttpRequest.class, getClass().getClassLoader());
    // Requesting the members key of AQueryHttpHandler lets injectMembers also fill the fields the
    // superclass declares.
    superClass = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", StatHttpRequest.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(superClass);
  }

  @Override
  public StatHttpRequest get() {
    StatHttpRequest result = new StatHttpRequest();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StatHttpRequest object) {
    object.aQuery = aQuery.get();
    object.baseUrls = baseUrls.get();
    object.deviceHelper = deviceHelper.get();
    superClass.injectMembers(object);
  }

}
