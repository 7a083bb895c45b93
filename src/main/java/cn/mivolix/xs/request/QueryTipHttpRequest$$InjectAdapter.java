/*
 * Builds QueryTipHttpRequest objects for Dagger and fills their injected fields. attach resolves
 * the AQuery and BaseUrls bindings and a members-only binding for AQueryHttpHandler;
 * getDependencies lists the three for member injection. get creates an instance with the
 * no-argument constructor and passes it to injectMembers, which assigns both fields and then lets
 * the parent binding inject the inherited ones.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class QueryTipHttpRequest$$InjectAdapter extends Binding<QueryTipHttpRequest>
        implements Provider<QueryTipHttpRequest>, MembersInjector<QueryTipHttpRequest> {
    private Binding<AQuery> aQuery;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public QueryTipHttpRequest$$InjectAdapter() {
        // False marks this as non-singleton, so get yields a new object on every call.
        super("cn.mivolix.xs.request.QueryTipHttpRequest", "members/cn.mivolix.xs.request.QueryTipHttpRequest", false, QueryTipHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", QueryTipHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", QueryTipHttpRequest.class, getClass().getClassLoader());
        // The members/ key requests only the parent's fields; the flags tolerate a parent with
        // none and mark a library request.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", QueryTipHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public QueryTipHttpRequest get() {
        QueryTipHttpRequest result = new QueryTipHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(QueryTipHttpRequest object) {
        // These bindings come from attach and are null before it runs.
        object.aQuery = aQuery.get();
        object.baseUrls = baseUrls.get();
        supertype.injectMembers(object);
    }

}
