/*
 * Dagger 1 binding that creates FileScanResultAdapter through its no-arg constructor and then
 * injects two fields, the activity and a BooksTableDao. attach resolves both bindings through the
 * Linker and must run before get or injectMembers. getDependencies lists both bindings as
 * members-injection dependencies, so the graph can check that each one can be supplied.
 */
package cn.mivolix.xs.ui.sdfile;

import cn.mivolix.xs.database.BooksTableDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FileScanResultAdapter$$InjectAdapter
    extends Binding<FileScanResultAdapter>
    implements Provider<FileScanResultAdapter>, MembersInjector<FileScanResultAdapter>
{

    private Binding<FileScanActivity> activityBinding;
    private Binding<BooksTableDao> daoBinding;

    @Override
    public FileScanResultAdapter get() {
        FileScanResultAdapter result = new FileScanResultAdapter();
        injectMembers(result);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each binding is requested on behalf of FileScanResultAdapter and loaded with this
        // adapter's class loader.
        activityBinding = (Binding<FileScanActivity>) linker.requestBinding("cn.mivolix.xs.ui.sdfile.FileScanActivity", FileScanResultAdapter.class, getClass().getClassLoader());
        daoBinding = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", FileScanResultAdapter.class, getClass().getClassLoader());
    }


    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(activityBinding);
        injectMembersBindings.add(daoBinding);
    }

    public FileScanResultAdapter$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so every get builds a fresh
        // adapter.
        super("cn.mivolix.xs.ui.sdfile.FileScanResultAdapter", "members/cn.mivolix.xs.ui.sdfile.FileScanResultAdapter", false, FileScanResultAdapter.class);
    }

    @Override
    public void injectMembers(FileScanResultAdapter object) {
        object.activity = activityBinding.get();
        // The two assignments are independent, and both bindings must already be attached.
        object.dao = daoBinding.get();
    }


}
