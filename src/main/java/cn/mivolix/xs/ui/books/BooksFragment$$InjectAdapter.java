package cn.mivolix.xs.ui.books;

import cn.mivolix.xs.ui.books.category.CategoryFragment;
import cn.mivolix.xs.ui.books.hot.HotFragment;
import cn.mivolix.xs.ui.books.over.OverFragment;
import cn.mivolix.xs.ui.books.recommend.RecommendFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injection for class
 * cn.mivolix.xs.ui.books.BooksFragment. Instances are created with the
 * default constructor and then have their members injected.
 */
public final class BooksFragment$$InjectAdapter
        extends Binding<BooksFragment>
        implements MembersInjector<BooksFragment>, Provider<BooksFragment> {
    private Binding<RecommendFragment> bookHeartFragment;
    private Binding<OverFragment> bookParticularsFragment;
    private Binding<HotFragment> bookHotFragment;
    private Binding<CategoryFragment> bookSortFragment;

    /**
     * Creates a new binding to class
     * cn.mivolix.xs.ui.books.BooksFragment, injecting members to that class.
     */
    public BooksFragment$$InjectAdapter() {
        // Arguments are the provide key, the members-injection key, the singleton flag (false, so
        // every get() builds a new instance) and the class that requires the binding.
        super("cn.mivolix.xs.ui.books.BooksFragment", "members/cn.mivolix.xs.ui.books.BooksFragment", false,
                BooksFragment.class);
    }

    /**
     * Links the bindings of this adapter.
     *
     * @param linker onto which bindings are linked
     */
    @Override
    public void attach(Linker linker) {
        // Each dependency is looked up by its fully qualified class name. Renaming or moving those
        // classes changes the key.
        bookParticularsFragment = (Binding<OverFragment>) linker.requestBinding(
                "cn.mivolix.xs.ui.books.over.OverFragment", BooksFragment.class,
                getClass().getClassLoader());
        bookHotFragment = (Binding<HotFragment>) linker.requestBinding(
                "cn.mivolix.xs.ui.books.hot.HotFragment", BooksFragment.class,
                getClass().getClassLoader());
        bookHeartFragment = (Binding<RecommendFragment>) linker.requestBinding(
                "cn.mivolix.xs.ui.books.recommend.RecommendFragment", BooksFragment.class,
                getClass().getClassLoader());
        bookSortFragment = (Binding<CategoryFragment>) linker.requestBinding(
                "cn.mivolix.xs.ui.books.category.CategoryFragment", BooksFragment.class,
                getClass().getClassLoader());
    }

    /**
     * Adds the dependencies of this binding to the given sets.
     *
     * @param getBindings     any field or constructor injection bindings are added
     *                        to this list
     * @param injectMembers   any bindings to members injection are added to this
     *                        list
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembers) {
        // All four are reported as members-injection dependencies so the linker resolves them
        // before injectMembers runs.
        injectMembers.add(bookParticularsFragment);
        injectMembers.add(bookHotFragment);
        injectMembers.add(bookHeartFragment);
        injectMembers.add(bookSortFragment);
    }

    @Override
    public BooksFragment get() {
        // Builds a plain BooksFragment, not the BooksFragment_ subclass.
        BooksFragment result = new BooksFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BooksFragment object) {
        // Writes package-private fields directly, so this adapter has to stay in the same package
        // as BooksFragment.
        object.bookParticularsFragment = bookParticularsFragment.get();
        object.bookHotFragment = bookHotFragment.get();
        object.bookHeartFragment = bookHeartFragment.get();
        object.bookSortFragment = bookSortFragment.get();
    }
}
