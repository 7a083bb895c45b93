/*
 * Builds PushHttpRequest objects for Dagger and sets their injected fields. attach resolves the
 * AQuery and BaseUrls bindings along with a members-only binding for AQueryHttpHandler, which
 * getDependencies reports for member injection. get creates an instance through the no-argument
 * constructor and hands it to injectMembers, which fills both fields before the parent binding
 * injects the inherited ones.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PushHttpRequest$$InjectAdapter extends Binding<PushHttpRequest>
        implements Provider<PushHttpRequest>, MembersInjector<PushHttpRequest> {
    private Binding<AQuery> aQuery;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public PushHttpRequest$$InjectAdapter() {
        // The false flag means no singleton: each get returns a separate object.
        super("cn.mivolix.xs.request.PushHttpRequest", "members/cn.mivolix.xs.request.PushHttpRequest", false, PushHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", PushHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", PushHttpRequest.class, getClass().getClassLoader());
        // Requests field injection for the parent only; the flags allow a parent without injected
        // members and mark this as a library request.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", PushHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PushHttpRequest get() {
        PushHttpRequest result = new PushHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PushHttpRequest object) {
        object.aQuery = aQuery.get();
        object.baseUrls = baseUrls.get();
        // Runs after the fields are set, so one object ends up fully injected; attach must already
        // have run.
        supertype.injectMembers(object);
    }

}
