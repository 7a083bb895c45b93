/*
 * Creates BooksCategoryHttpRequest objects for Dagger and fills their injected fields. attach must
 * run before get or injectMembers, because it looks up the bindings for AQuery, BaseUrls and the
 * AQueryHttpHandler members that those calls read. get builds a new object with the no-arg
 * constructor and calls injectMembers. injectMembers assigns query and baseUrls and then hands the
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

public final class BooksCategoryHttpRequest$$InjectAdapter extends Binding<BooksCategoryHttpRequest> implements Provider<BooksCategoryHttpRequest>, MembersInjector<BooksCategoryHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHttpHandler> supertype;

    public BooksCategoryHttpRequest$$InjectAdapter() {
        // The false flag makes this binding not a singleton, so every get returns a new instance.
        super("cn.mivolix.xs.request.BooksCategoryHttpRequest", "members/cn.mivolix.xs.request.BooksCategoryHttpRequest", false, BooksCategoryHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", BooksCategoryHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", BooksCategoryHttpRequest.class, getClass().getClassLoader());
        // Uses the superclass members key, so this binding injects into an existing object and
        // never creates one.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", BooksCategoryHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The constructor takes no arguments, so all dependencies go into the members set.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BooksCategoryHttpRequest get() {
        BooksCategoryHttpRequest result = new BooksCategoryHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BooksCategoryHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        // Runs after the subclass fields are set, so the object is complete when this returns.
        supertype.injectMembers(object);
    }

}
