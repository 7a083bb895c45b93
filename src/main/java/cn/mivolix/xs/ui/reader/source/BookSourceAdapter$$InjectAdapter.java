/*
 * Dagger binding for BookSourceAdapter. attach asks the linker for the BookSourceActivity binding,
 * which the activity's module provides, and injectMembers stores its value in the adapter's
 * activity field. get creates an adapter with its no-argument constructor and then injects it.
 * false in the constructor means each request makes a new adapter.
 */
package cn.mivolix.xs.ui.reader.source;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BookSourceAdapter$$InjectAdapter extends Binding<BookSourceAdapter> implements Provider<BookSourceAdapter>, MembersInjector<BookSourceAdapter> {
    private Binding<BookSourceActivity> activityBinding;

    public BookSourceAdapter$$InjectAdapter() {
        super("cn.mivolix.xs.ui.reader.source.BookSourceAdapter", "members/cn.mivolix.xs.ui.reader.source.BookSourceAdapter", false, BookSourceAdapter.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        activityBinding = (Binding<BookSourceActivity>) linker.requestBinding("cn.mivolix.xs.ui.reader.source.BookSourceActivity", BookSourceAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {

        // The activity is a field dependency, so it is reported in the members set.
        injectMembersBindings.add(activityBinding);
    }

    @Override
    public BookSourceAdapter get() {
        BookSourceAdapter result = new BookSourceAdapter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BookSourceAdapter object) {
        object.activity = activityBinding.get();
    }

}
