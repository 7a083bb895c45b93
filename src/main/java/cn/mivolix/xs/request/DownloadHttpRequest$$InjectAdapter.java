/*
 * Builds DownloadHttpRequest objects for Dagger and fills their injected fields. attach must run
 * first: it resolves the AQuery and BaseUrls bindings and a members-only binding for
 * AQueryHttpHandler, which getDependencies then reports for member injection. get makes an
 * instance through the no-argument constructor and passes it to injectMembers, which assigns both
 * fields before the parent binding sets the inherited ones.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadHttpRequest$$InjectAdapter extends Binding<DownloadHttpRequest>
        implements Provider<DownloadHttpRequest>, MembersInjector<DownloadHttpRequest> {
    private Binding<AQuery> aQuery;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public DownloadHttpRequest$$InjectAdapter() {
        // The false flag makes this binding non-singleton, so get returns a new object each time.
        super("cn.mivolix.xs.request.DownloadHttpRequest",
                "members/cn.mivolix.xs.request.DownloadHttpRequest", false, DownloadHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", DownloadHttpRequest.class,
                getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls",
                DownloadHttpRequest.class, getClass().getClassLoader());
        // Only the parent's members are requested; the flags permit a parent without injected
        // fields and mark this as a library request.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler",
                DownloadHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DownloadHttpRequest get() {
        DownloadHttpRequest result = new DownloadHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DownloadHttpRequest object) {
        // These binding fields are null until attach has run.
        object.aQuery = aQuery.get();
        object.baseUrls = baseUrls.get();
        supertype.injectMembers(object);
    }

}
