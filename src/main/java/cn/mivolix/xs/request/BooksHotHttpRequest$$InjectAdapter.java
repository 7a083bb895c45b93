/*
 * Creates BooksHotHttpRequest objects for Dagger and fills their injected fields. attach has to
 * run first, because it looks up the AQuery, BaseUrls and AQueryHttpHandler members bindings that
 * get and injectMembers read. get builds a new object with the no-arg constructor and then injects
 * it. injectMembers sets query and baseUrls and then passes the object to the superclass binding.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BooksHotHttpRequest$$InjectAdapter extends Binding<BooksHotHttpRequest> implements Provider<BooksHotHttpRequest>, MembersInjector<BooksHotHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public BooksHotHttpRequest$$InjectAdapter() {
        // The false flag marks this binding as not a singleton, so each get call builds a separate
        // object.
        super("cn.mivolix.xs.request.BooksHotHttpRequest", "members/cn.mivolix.xs.request.BooksHotHttpRequest", false, BooksHotHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", BooksHotHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", BooksHotHttpRequest.class, getClass().getClassLoader());
        // Requested by the members key, so it injects into the existing object and never
        // constructs one.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", BooksHotHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both fields and the superclass binding go into the members set; getBindings is left
        // empty.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BooksHotHttpRequest get() {
        BooksHotHttpRequest result = new BooksHotHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BooksHotHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        // Superclass injection runs last, after query and baseUrls are assigned.
        supertype.injectMembers(object);
    }

}
