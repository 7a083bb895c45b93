package cn.mivolix.xs.ui.books.recommend;

import cn.mivolix.xs.request.BooksRecommendHttpRequest;
import cn.mivolix.xs.ui.base.BaseExFragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding helper class for RecommendFragment.
 *
 * This class has methods that can create instances of {@link RecommendFragment} as required by
 * JSR-330 :)
 */
public final class RecommendFragment$$InjectAdapter extends Binding<RecommendFragment>
    implements MembersInjector<RecommendFragment>, Provider<RecommendFragment> {
    private Binding<RecommendAdapter> adapter;
    private Binding<BooksRecommendHttpRequest> request;
    private Binding<Bus> bus;
    /**
     * Members of BaseExFragment, injected after this class's own fields.
     */
    private Binding<BaseExFragment> supertype;

    public RecommendFragment$$InjectAdapter() {
        super("cn.mivolix.xs.ui.books.recommend.RecommendFragment", "members/cn.mivolix.xs.ui.books.recommend.RecommendFragment", false, RecommendFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void attach(Linker linker) {
        adapter = (Binding<RecommendAdapter>) linker.requestBinding("cn.mivolix.xs.ui.books.recommend.RecommendAdapter", RecommendFragment.class, getClass().getClassLoader());
        request = (Binding<BooksRecommendHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.BooksRecommendHttpRequest", RecommendFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", RecommendFragment.class, getClass().getClassLoader());
        // The "members/" key injects BaseExFragment's fields without constructing one.
        supertype = (Binding<BaseExFragment>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExFragment", RecommendFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to get dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // There are no constructor arguments, so nothing is added to getBindings.
        injectMembersBindings.add(adapter);
        injectMembersBindings.add(request);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(supertype);
    }

    /**
     * Used internally to obtain RecommendFragment.
     */
    @Override
    public RecommendFragment get() {
        // Builds a plain RecommendFragment, not RecommendFragment_, so it has no view binding or
        // thread switching.
        RecommendFragment result = new RecommendFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies into RecommendFragment.
     */
    @Override
    public void injectMembers(RecommendFragment object) {
        object.adapter = adapter.get();
        object.request = request.get();
        object.bus = bus.get();
        // Order: this class's fields first, then the superclass's.
        supertype.injectMembers(object);
    }
}
