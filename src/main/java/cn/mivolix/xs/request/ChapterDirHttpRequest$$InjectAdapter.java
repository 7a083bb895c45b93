/*
 * Builds ChapterDirHttpRequest objects for Dagger and fills their injected fields. The linker
 * calls attach first, which resolves one binding for each of the five fields plus a members-only
 * binding for AQueryHttpHandler. getDependencies reports all of them as member-injection
 * dependencies. get then creates an instance with the no-argument constructor and hands it to
 * injectMembers, which reads each binding into the matching field and finally lets the parent
 * binding fill the inherited fields on the same object.
 */
package cn.mivolix.xs.request;

import android.content.Context;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.database.BookDirTableDao;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChapterDirHttpRequest$$InjectAdapter extends Binding<ChapterDirHttpRequest>
        implements Provider<ChapterDirHttpRequest>, MembersInjector<ChapterDirHttpRequest> {
    private Binding<AQuery> aQuery;
    private Binding<BaseUrls> baseUrls;
    private Binding<BookDirTableDao> bookDirTableDao;
    private Binding<Context> context;
    private Binding<MyBookHelper> myBookHelper;
    private Binding<AQueryHttpHandler> supertype;

    /**
     * The false argument marks this binding as not a singleton, so each get call returns a new
     * request object.
     */
    public ChapterDirHttpRequest$$InjectAdapter() {
        super("cn.mivolix.xs.request.ChapterDirHttpRequest", "members/cn.mivolix.xs.request.ChapterDirHttpRequest", false, ChapterDirHttpRequest.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name; the request class is passed as requiredBy so
        // a missing binding can be traced back to it.
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", ChapterDirHttpRequest.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", ChapterDirHttpRequest.class, getClass().getClassLoader());
        bookDirTableDao = (Binding<BookDirTableDao>) linker.requestBinding("cn.mivolix.xs.database.BookDirTableDao", ChapterDirHttpRequest.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", ChapterDirHttpRequest.class, getClass().getClassLoader());
        myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", ChapterDirHttpRequest.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of the parent class; the last two flags
        // say the parent need not declare injected members and that the request comes from library
        // code.
        supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/cn.mivolix.xs.request.AQueryHttpHandler", ChapterDirHttpRequest.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(bookDirTableDao);
        injectMembersBindings.add(context);
        injectMembersBindings.add(myBookHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ChapterDirHttpRequest get() {
        ChapterDirHttpRequest result = new ChapterDirHttpRequest();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ChapterDirHttpRequest object) {
        object.aQuery = aQuery.get();
        object.baseUrls = baseUrls.get();
        object.bookDirTableDao = bookDirTableDao.get();
        object.context = context.get();
        object.myBookHelper = myBookHelper.get();
        // Runs last so the parent class's own injected fields are set on the same object.
        supertype.injectMembers(object);
    }

}
