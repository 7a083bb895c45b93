/*
 * Creates BookDetailHttpRequest objects for Dagger and fills their four injected fields. attach
 * has to run before get or injectMembers, because it looks up the bindings for AQuery, BaseUrls,
 * ExternalStorageHelper, Context and the AQueryHttpHandler members that those calls read. get
 * builds the object with its no-arg constructor and then calls injectMembers. injectMembers
 * assigns each field from its binding and then passes the object to the superclass binding.
 */
package cn.mivolix.xs.request;

import android.content.Context;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BookDetailHttpRequest$$InjectAdapter extends Binding<BookDetailHttpRequest> implements Provider<BookDetailHttpRequest>, MembersInjector<BookDetailHttpRequest> {
    private Binding<AQuery> query;
    private Binding<BaseUrls> baseUrls;
    private Binding<ExternalStorageHelper> externalStorageHelper;
    private Binding<Context> context;
    private Binding<AQueryHttpHandler> supertype;

    public BookDetailHttpRequest$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so each get call returns a fresh
        // object.
        super("cn.mivolix.xs.request.BookDetailHttpRequest", "members/cn.mivolix.xs.request.BookDetailHttpRequest", false, BookDetailHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", BookDetailHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", BookDetailHttpRequest.class, getClass().getClassLoader());
        externalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", BookDetailHttpRequest.class, getClass().getClassLoader());
        // The Context comes from whatever binding the graph has for android.content.Context; the
        // request class uses it for its connectivity check.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", BookDetailHttpRequest.class, getClass().getClassLoader());
        // The superclass is requested by its members key, so this binding injects into the
        // existing object and never creates one.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", BookDetailHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five go into the members set because construction needs no arguments.
        injectMembersBindings.add(query);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(externalStorageHelper);
        injectMembersBindings.add(context);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BookDetailHttpRequest get() {
        BookDetailHttpRequest result = new BookDetailHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BookDetailHttpRequest object) {
        object.query = query.get();
        object.baseUrls = baseUrls.get();
        object.externalStorageHelper = externalStorageHelper.get();
        object.context = context.get();
        // Runs after the subclass fields, so the object is fully filled when this returns.
        supertype.injectMembers(object);
    }

}
