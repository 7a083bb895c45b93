/*
 * Fills the injected fields of a FileScanActivity through Dagger's Binding machinery. attach asks
 * the Linker for one binding per dependency, keyed by type name, and getDependencies reports all
 * of them so the graph can link and check them. injectMembers then copies each binding's get()
 * result into the activity's package-visible fields and hands the object to the BaseExActivity
 * members binding for the superclass fields. get builds a new activity and injects it the same
 * way. attach has to run before get or injectMembers, because the binding fields stay null until
 * then.
 */
package cn.mivolix.xs.ui.sdfile;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.helper.FileAnalyzerHelper;
import cn.mivolix.xs.helper.FileScannerHelper;
import cn.mivolix.xs.helper.FileSortHelper;
import cn.mivolix.xs.helper.PathHelper;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding of {@link FileScanActivity}'s members.
 */
public final class FileScanActivity$$InjectAdapter extends Binding<FileScanActivity> implements
        MembersInjector<FileScanActivity>, Provider<FileScanActivity> {
    /**
     * One binding per injected field of the activity; each is null until attach assigns it.
     */
    private Binding<Bus> busBinding;
    private Binding<FileScanAdapter> fileAdapterBinding;
    private Binding<PathHelper> pathHelperBinding;
    private Binding<FileScannerHelper> fileScannerBinding;
    private Binding<FileSortHelper> fileSorterBinding;
    private Binding<FileAnalyzerHelper> fileAnalyzerBinding;
    private Binding<FileScanResultAdapter> resultAdapterBinding;
    private Binding<ExternalStorageHelper> externalStorageBinding;
    private Binding<BooksTableDao> booksTableDaoBinding;
    private Binding<BookDirTableDao> bookDirTableDaoBinding;
    private Binding<ProgressDialogHelper> progressDialogBinding;
    /**
     * Members-only binding for the superclass: it injects BaseExActivity's own fields into an
     * existing object rather than supplying an instance.
     */
    private Binding<BaseExActivity> baseActivityBinding;

    /**
     * Each call returns a fresh activity, because the binding is registered as NOT_SINGLETON and
     * nothing is cached.
     */
    @Override
    public FileScanActivity get() {
        FileScanActivity result = new FileScanActivity();
        injectMembers(result);
        return result;
    }

    public FileScanActivity$$InjectAdapter() {
        // The first key provides instances and the "members/" key is used for members injection;
        // the class literal is what the binding reports as its type.
        super("cn.mivolix.xs.ui.sdfile.FileScanActivity",
                "members/cn.mivolix.xs.ui.sdfile.FileScanActivity",
                NOT_SINGLETON, FileScanActivity.class);
    }

    /**
     * Every request names FileScanActivity as the requester and uses this class's loader, so a
     * missing binding is reported against the activity.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        busBinding = (Binding<Bus>) linker.requestBinding(
                "com.squareup.otto.Bus", FileScanActivity.class,
                getClass().getClassLoader());
        fileAdapterBinding = (Binding<FileScanAdapter>) linker.requestBinding(
                "cn.mivolix.xs.ui.sdfile.FileScanAdapter", FileScanActivity.class,
                getClass().getClassLoader());
        pathHelperBinding = (Binding<PathHelper>) linker.requestBinding(
                "cn.mivolix.xs.helper.PathHelper", FileScanActivity.class,
                getClass().getClassLoader());
        fileScannerBinding = (Binding<FileScannerHelper>) linker.requestBinding(
                "cn.mivolix.xs.helper.FileScannerHelper", FileScanActivity.class,
                getClass().getClassLoader());
        fileSorterBinding = (Binding<FileSortHelper>) linker.requestBinding(
                "cn.mivolix.xs.helper.FileSortHelper", FileScanActivity.class,
                getClass().getClassLoader());
        fileAnalyzerBinding = (Binding<FileAnalyzerHelper>) linker.requestBinding(
                "cn.mivolix.xs.helper.FileAnalyzerHelper", FileScanActivity.class,
                getClass().getClassLoader());
        resultAdapterBinding = (Binding<FileScanResultAdapter>) linker.requestBinding(
                "cn.mivolix.xs.ui.sdfile.FileScanResultAdapter", FileScanActivity.class,
                getClass().getClassLoader());
        externalStorageBinding = (Binding<ExternalStorageHelper>) linker.requestBinding(
                "cn.mivolix.xs.base.ExternalStorageHelper", FileScanActivity.class,
                getClass().getClassLoader());
        booksTableDaoBinding = (Binding<BooksTableDao>) linker.requestBinding(
                "cn.mivolix.xs.database.BooksTableDao", FileScanActivity.class,
                getClass().getClassLoader());
        bookDirTableDaoBinding = (Binding<BookDirTableDao>) linker.requestBinding(
                "cn.mivolix.xs.database.BookDirTableDao", FileScanActivity.class,
                getClass().getClassLoader());
        progressDialogBinding = (Binding<ProgressDialogHelper>) linker.requestBinding(
                "cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", FileScanActivity.class,
                getClass().getClassLoader());
        // The extra flags relax the usual checks for this request: the superclass is not required
        // to have injectable members, and the binding is treated as a library binding.
        baseActivityBinding = (Binding<BaseExActivity>) linker.requestBinding(
                "members/cn.mivolix.xs.ui.base.BaseExActivity", FileScanActivity.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * Everything goes into injectMembersBindings and nothing into getBindings, because get() uses
     * the no-argument constructor and needs no constructor dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(busBinding);
        injectMembersBindings.add(fileAdapterBinding);
        injectMembersBindings.add(pathHelperBinding);
        injectMembersBindings.add(fileScannerBinding);
        injectMembersBindings.add(fileSorterBinding);
        injectMembersBindings.add(fileAnalyzerBinding);
        injectMembersBindings.add(resultAdapterBinding);
        injectMembersBindings.add(externalStorageBinding);
        injectMembersBindings.add(booksTableDaoBinding);
        injectMembersBindings.add(bookDirTableDaoBinding);
        injectMembersBindings.add(progressDialogBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

    @Override
    public void injectMembers(FileScanActivity object) {
        // Fields are assigned in declaration order from each binding; a scoped binding may hand
        // back a shared instance, others a new one.
        object.bus = busBinding.get();
        object.fileAdapter = fileAdapterBinding.get();
        object.pathHelper = pathHelperBinding.get();
        object.fileScanner = fileScannerBinding.get();
        object.fileSorter = fileSorterBinding.get();
        object.fileAnalyzer = fileAnalyzerBinding.get();
        object.resultAdapter = resultAdapterBinding.get();
        object.externalStorageHelper = externalStorageBinding.get();
        object.booksTableDao = booksTableDaoBinding.get();
        object.bookDirTableDao = bookDirTableDaoBinding.get();
        object.progressDialogHelper = progressDialogBinding.get();
        // Superclass fields are injected last, after all of the activity's own fields are set.
        baseActivityBinding.injectMembers(object);
    }

}
