/*
 * Creates AppUpdateHttpRequest objects for Dagger and fills their injected fields. attach must run
 * before get or injectMembers, because it looks up the AQuery, BaseUrls and AQueryHttpHandler
 * members bindings that those calls read. get builds a new object each time with the no-arg
 * constructor and then injects it. injectMembers sets query and baseUrls and then passes the
 * object to the superclass binding.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppUpdateHttpRequest$$InjectAdapter extends Binding<AppUpdateHttpRequest> implements Provider<AppUpdateHttpRequest>, MembersInjector<AppUpdateHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public AppUpdateHttpRequest$$InjectAdapter() {
        // The false flag makes this binding not a singleton, so every get returns a separate
        // instance.
        super("cn.mivolix.xs.request.AppUpdateHttpRequest", "members/cn.mivolix.xs.request.AppUpdateHttpRequest", false, AppUpdateHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AppUpdateHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", AppUpdateHttpRequest.class, getClass().getClassLoader());
        // Requested by the members key, so it only injects into the object and never constructs
        // one.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", AppUpdateHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both fields and the superclass go into the members set; nothing is needed for
        // construction, so getBindings is left empty.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AppUpdateHttpRequest get() {
        AppUpdateHttpRequest result = new AppUpdateHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AppUpdateHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        // Superclass injection runs last, after this class's two fields are assigned.
        supertype.injectMembers(object);
    }

}
