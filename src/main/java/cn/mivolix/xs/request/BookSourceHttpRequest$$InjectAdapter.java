/*
 * Creates BookSourceHttpRequest objects for Dagger and fills their injected fields. attach has to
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

public final class BookSourceHttpRequest$$InjectAdapter extends Binding<BookSourceHttpRequest> implements Provider<BookSourceHttpRequest>, MembersInjector<BookSourceHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public BookSourceHttpRequest$$InjectAdapter() {
        // The false flag means not a singleton, so each get call builds a separate request object.
        super("cn.mivolix.xs.request.BookSourceHttpRequest", "members/cn.mivolix.xs.request.BookSourceHttpRequest", false, BookSourceHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", BookSourceHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", BookSourceHttpRequest.class, getClass().getClassLoader());
        // Requested by the members key, so it only injects into the existing object and never
        // constructs one.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", BookSourceHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Everything is member-injected, so only the members set is filled and getBindings stays
        // empty.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BookSourceHttpRequest get() {
        BookSourceHttpRequest result = new BookSourceHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BookSourceHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        // Superclass injection runs last, after this class's fields are set.
        supertype.injectMembers(object);
    }

}
