/*
 * Dagger binding that creates MyDownloadManager objects and fills their three @Inject fields. The
 * linker first calls attach, which looks up the bindings for the download manager, storage helper
 * and base URLs by class name. getDependencies then reports those bindings to the graph. get()
 * creates an object with the no-argument constructor and passes it through injectMembers, so each
 * call returns a new object.
 */
package cn.mivolix.xs.download;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.configs.BaseUrls;

import com.supportdownloadmanager.xjz.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyDownloadManager$$InjectAdapter extends Binding<MyDownloadManager> implements Provider<MyDownloadManager>, MembersInjector<MyDownloadManager> {
    private Binding<SupportDownloadManager> downloadManager;
    private Binding<ExternalStorageHelper> storageHelper;
    private Binding<BaseUrls> baseUrls;

    public MyDownloadManager$$InjectAdapter() {
        // The first string is the key for providing the type; the second is the key for injecting
        // members into an existing object.
        super("cn.mivolix.xs.download.MyDownloadManager", "members/cn.mivolix.xs.download.MyDownloadManager", NOT_SINGLETON, MyDownloadManager.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Lookups use the fully qualified class name and this adapter's class loader. The fields
        // must be set here before injectMembers runs, because it calls get() on each of them.
        downloadManager = (Binding<SupportDownloadManager>) linker.requestBinding("com.supportdownloadmanager.xjz.SupportDownloadManager", MyDownloadManager.class, getClass().getClassLoader());
        storageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", MyDownloadManager.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", MyDownloadManager.class, getClass().getClassLoader());
    }

    /**
     * Returns the binding's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set, not the get set, because the fields are assigned
        // after construction rather than passed to the constructor.
        injectMembersBindings.add(downloadManager);
        injectMembersBindings.add(storageHelper);
        injectMembersBindings.add(baseUrls);
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance.
     */
    @Override
    public void injectMembers(MyDownloadManager object) {
        // Each field gets whatever its linked binding returns from get().
        object.downloadManager = downloadManager.get();
        object.storageHelper = storageHelper.get();
        object.baseUrls = baseUrls.get();
    }

    /**
     * Returns a fully injected instance of this binding's type.
     */
    @Override
    public MyDownloadManager get() {
        MyDownloadManager result = new MyDownloadManager();
        injectMembers(result);
        return result;
    }

}
