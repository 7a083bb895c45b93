/*
 * Creates AdsHttpRequest objects for Dagger and fills their injected fields. attach has to run
 * first, because it looks up the bindings for AQuery, BaseUrls, DeviceHelper and the
 * AQueryHttpHandler members that get and injectMembers read later. get builds the object with its
 * no-arg constructor and then hands it to injectMembers. injectMembers sets the three fields and
 * passes the object on to the superclass binding.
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

public final class AdsHttpRequest$$InjectAdapter extends Binding<AdsHttpRequest> implements Provider<AdsHttpRequest>, MembersInjector<AdsHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<AQueryHttpHandler> supertype;

    public AdsHttpRequest$$InjectAdapter() {
        // The provide key is the class name and the members key has the "members/" prefix; the
        // false flag marks the binding as not a singleton, so each get call builds a new object.
        super("cn.mivolix.xs.request.AdsHttpRequest", "members/cn.mivolix.xs.request.AdsHttpRequest", false, AdsHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AdsHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", AdsHttpRequest.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("cn.mivolix.xs.base.DeviceHelper", AdsHttpRequest.class, getClass().getClassLoader());
        // Uses the superclass members key, so this binding injects into an existing object and
        // never constructs one.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", AdsHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members set because the constructor takes no arguments; getBindings
        // stays empty.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AdsHttpRequest get() {
        AdsHttpRequest result = new AdsHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AdsHttpRequest object) {
        // Sets the package-private fields directly, which works because this adapter is in the
        // same package.
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        object.deviceHelper = deviceHelper.get();
        // Runs after the subclass fields are set.
        supertype.injectMembers(object);
    }

}
