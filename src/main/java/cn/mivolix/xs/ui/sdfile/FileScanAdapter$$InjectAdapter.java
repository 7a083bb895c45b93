/*
 * Dagger 1 binding that creates FileScanAdapter through its no-arg constructor and then sets its
 * activity field. attach must run before get or injectMembers, because it resolves activityBinding
 * through the Linker. getDependencies reports that binding only as a members-injection dependency.
 */
package cn.mivolix.xs.ui.sdfile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FileScanAdapter$$InjectAdapter
    extends Binding<FileScanAdapter>
    implements Provider<FileScanAdapter>, MembersInjector<FileScanAdapter>
{

    private Binding<FileScanActivity> activityBinding;

    @Override
    public FileScanAdapter get() {
        FileScanAdapter result = new FileScanAdapter();
        injectMembers(result);
        return result;
    }

    public FileScanAdapter$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so each get call returns a new
        // adapter.
        super("cn.mivolix.xs.ui.sdfile.FileScanAdapter", "members/cn.mivolix.xs.ui.sdfile.FileScanAdapter", false, FileScanAdapter.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        activityBinding = (Binding<FileScanActivity>) linker.requestBinding("cn.mivolix.xs.ui.sdfile.FileScanActivity", FileScanAdapter.class, getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(activityBinding);
    }

    @Override
    public void injectMembers(FileScanAdapter object) {
        // Supplies whatever FileScanActivity binding the object graph provides.
        object.activity = activityBinding.get();
    }

}
