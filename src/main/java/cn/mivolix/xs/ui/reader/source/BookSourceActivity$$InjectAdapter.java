/*
 * Dagger binding for BookSourceActivity. attach resolves one binding per injected field plus the
 * members binding of BaseExActivity. getDependencies reports all of them as members-injection
 * dependencies, and injectMembers copies a value from each into the activity's fields before
 * passing the same object to the superclass injector. attach must run before get or injectMembers,
 * because every binding field stays null until then. get builds a fresh activity through the
 * no-argument constructor, while injectMembers fills an activity that already exists.
 */
package cn.mivolix.xs.ui.reader.source;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.request.BookSourceHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.AlertDialogHelper;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BookSourceActivity$$InjectAdapter extends Binding<BookSourceActivity> implements Provider<BookSourceActivity>, MembersInjector<BookSourceActivity> {
    private Binding<ProgressDialogHelper> progressDialogHelperBinding;
    private Binding<BookSourceAdapter> adapterBinding;
    private Binding<BookSourceHttpRequest> httpRequestBinding;
    private Binding<AlertDialogHelper> alertDialogHelperBinding;
    private Binding<BooksTableDao> booksTableDaoBinding;
    private Binding<MyDownloadManager> downloadManagerBinding;
    private Binding<ExternalStorageHelper> storageHelperBinding;
    private Binding<BaseExActivity> baseActivityBinding;
    public BookSourceActivity$$InjectAdapter() {
        // The first key is used to provide instances and the second to inject members into an
        // existing instance. false marks the binding as not singleton, so each get makes a new
        // activity.
        super("cn.mivolix.xs.ui.reader.source.BookSourceActivity", "members/cn.mivolix.xs.ui.reader.source.BookSourceActivity", false, BookSourceActivity.class);
    }
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        progressDialogHelperBinding = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", BookSourceActivity.class, getClass().getClassLoader());
        adapterBinding = (Binding<BookSourceAdapter>) linker.requestBinding("cn.mivolix.xs.ui.reader.source.BookSourceAdapter", BookSourceActivity.class, getClass().getClassLoader());
        httpRequestBinding = (Binding<BookSourceHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.BookSourceHttpRequest", BookSourceActivity.class, getClass().getClassLoader());
        alertDialogHelperBinding = (Binding<AlertDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.AlertDialogHelper", BookSourceActivity.class, getClass().getClassLoader());
        booksTableDaoBinding = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", BookSourceActivity.class, getClass().getClassLoader());
        downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", BookSourceActivity.class, getClass().getClassLoader());
        storageHelperBinding = (Binding<ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", BookSourceActivity.class, getClass().getClassLoader());
        // The superclass is requested by its members key, so its own injected fields are filled on
        // the same object. The extra false and true flags let this resolve even if BaseExActivity
        // declares no injections, and treat it as a library binding.
        baseActivityBinding = (Binding<BaseExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExActivity", BookSourceActivity.class, getClass().getClassLoader(), false, true);
    }
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into the members set and none into the get set, because all of
        // them are field injections and the constructor takes nothing.
        injectMembersBindings.add(progressDialogHelperBinding);
        injectMembersBindings.add(adapterBinding);
        injectMembersBindings.add(httpRequestBinding);
        injectMembersBindings.add(alertDialogHelperBinding);
        injectMembersBindings.add(booksTableDaoBinding);
        injectMembersBindings.add(downloadManagerBinding);
        injectMembersBindings.add(storageHelperBinding);
        injectMembersBindings.add(baseActivityBinding);
    }
    @Override
    public BookSourceActivity get() {
        BookSourceActivity result = new BookSourceActivity();
        injectMembers(result);
        return result;
    }
    @Override
    public void injectMembers(BookSourceActivity object) {
        object.progressDialogHelper = progressDialogHelperBinding.get();
        object.adapter = adapterBinding.get();
        object.httpRequest = httpRequestBinding.get();
        object.alertDialogHelper = alertDialogHelperBinding.get();
        object.booksTableDao = booksTableDaoBinding.get();
        object.downloadManager = downloadManagerBinding.get();
        object.storageHelper = storageHelperBinding.get();
        // Superclass injection runs last, after this class's seven own fields have been set.
        baseActivityBinding.injectMembers(object);
    }
}
