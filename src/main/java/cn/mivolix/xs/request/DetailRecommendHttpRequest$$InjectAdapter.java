/*
 * Builds DetailRecommendHttpRequest objects for Dagger and injects their two fields. attach
 * resolves the AQuery and BaseUrls bindings plus a members-only binding for AQueryHttpHandler, and
 * getDependencies lists all three for member injection. get creates an instance with the
 * no-argument constructor and passes it to injectMembers, which sets the two fields and then lets
 * the parent binding fill the inherited ones.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DetailRecommendHttpRequest$$InjectAdapter extends Binding<DetailRecommendHttpRequest>
        implements Provider<DetailRecommendHttpRequest>, MembersInjector<DetailRecommendHttpRequest> {
    private Binding<AQuery> aQuery;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public DetailRecommendHttpRequest$$InjectAdapter() {
        // False means not a singleton: every get call yields a fresh request object.
        super("cn.mivolix.xs.request.DetailRecommendHttpRequest", "members/cn.mivolix.xs.request.DetailRecommendHttpRequest", false, DetailRecommendHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", DetailRecommendHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", DetailRecommendHttpRequest.class, getClass().getClassLoader());
        // The members/ key requests only the parent's field injection; the flags allow a parent
        // with no injected members and mark the request as coming from library code.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", DetailRecommendHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DetailRecommendHttpRequest get() {
        DetailRecommendHttpRequest result = new DetailRecommendHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DetailRecommendHttpRequest object) {
        // Depends on attach having set these bindings; the parent binding runs last on the same
        // object.
        object.aQuery = aQuery.get();
        object.baseUrls = baseUrls.get();
        supertype.injectMembers(object);
    }

}
