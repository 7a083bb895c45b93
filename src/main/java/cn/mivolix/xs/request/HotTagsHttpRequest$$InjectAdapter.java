/*
 * Builds HotTagsHttpRequest objects for Dagger and injects their fields. attach resolves bindings
 * for AQuery and BaseUrls and a members-only binding for AQueryHttpHandler, and getDependencies
 * reports all three as member dependencies. get constructs an instance and calls injectMembers,
 * which assigns both fields and then has the parent binding fill inherited fields.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HotTagsHttpRequest$$InjectAdapter extends Binding<HotTagsHttpRequest>
        implements Provider<HotTagsHttpRequest>, MembersInjector<HotTagsHttpRequest> {
    private Binding<AQuery> aQuery;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public HotTagsHttpRequest$$InjectAdapter() {
        // Not a singleton, as the false argument shows, so each get builds a new instance.
        super("cn.mivolix.xs.request.HotTagsHttpRequest", "members/cn.mivolix.xs.request.HotTagsHttpRequest", false, HotTagsHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", HotTagsHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", HotTagsHttpRequest.class, getClass().getClassLoader());
        // The members/ key covers only the parent's fields; the flags allow it to have none and
        // mark the request as coming from library code.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", HotTagsHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public HotTagsHttpRequest get() {
        HotTagsHttpRequest result = new HotTagsHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HotTagsHttpRequest object) {
        // Requires attach first, which is what sets these bindings.
        object.aQuery = aQuery.get();
        object.baseUrls = baseUrls.get();
        supertype.injectMembers(object);
    }

}
