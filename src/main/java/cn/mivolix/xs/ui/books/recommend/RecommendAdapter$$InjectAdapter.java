/*
 * Lets the Dagger object graph create and fill a RecommendAdapter. attach looks up one binding for
 * each dependency by its key string. getDependencies reports Context as needed to construct the
 * adapter and the other six as needed for field injection. get builds the adapter with the
 * resolved Context and then calls injectMembers, which copies each bound value into the matching
 * adapter field. attach must run before get or injectMembers, since the binding fields are null
 * until then.
 */
package cn.mivolix.xs.ui.books.recommend;

import android.content.Context;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding helper class for RecommendAdapter.
 *
 * This class has methods that can create instances of {@link RecommendAdapter} as required by
 * JSR-330 :)
 */
public final class RecommendAdapter$$InjectAdapter extends Binding<RecommendAdapter>
    implements MembersInjector<RecommendAdapter>, Provider<RecommendAdapter> {
    /**
     * There is one binding per injected field, each filled by attach; context feeds the
     * constructor and has no matching field.
     */
    private Binding<MainActivity> activity;
    private Binding<ImageLoader> imageLoader;
    private Binding<BooksTableDao> booksDao;
    private Binding<DisplayImageOptions> displayOptions;
    private Binding<MyBookHelper> bookHelper;
    private Binding<StatHttpRequest> statRequest;
    private Binding<Context> context;

    public RecommendAdapter$$InjectAdapter() {
        // The first key lets the graph provide a whole RecommendAdapter, and the members/ key lets
        // it fill an existing one. The false flag marks the binding as not a singleton, so each
        // get builds a new adapter.
        super("cn.mivolix.xs.ui.books.recommend.RecommendAdapter", "members/cn.mivolix.xs.ui.books.recommend.RecommendAdapter", false, RecommendAdapter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void attach(Linker linker) {
        // Each request names the key to resolve, RecommendAdapter as the class that needs it, and
        // the class loader used to find the binding.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", RecommendAdapter.class, getClass().getClassLoader());
        activity = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", RecommendAdapter.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", RecommendAdapter.class, getClass().getClassLoader());
        booksDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", RecommendAdapter.class, getClass().getClassLoader());
        displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", RecommendAdapter.class, getClass().getClassLoader());
        bookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", RecommendAdapter.class, getClass().getClassLoader());
        statRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", RecommendAdapter.class, getClass().getClassLoader());
    }

    /**
     * Used internally to get dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only context goes into getBindings, because the constructor needs it; the rest go into
        // the field-injection set.
        getBindings.add(context);
        injectMembersBindings.add(activity);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(booksDao);
        injectMembersBindings.add(displayOptions);
        injectMembersBindings.add(bookHelper);
        injectMembersBindings.add(statRequest);
    }

    /**
     * Used internally to obtain RecommendAdapter.
     */
    @Override
    public RecommendAdapter get() {
        // The constructor runs first and the fields are set afterwards, so every injected field is
        // filled before the adapter is returned.
        RecommendAdapter result = new RecommendAdapter(context.get());
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies into RecommendAdapter.
     */
    @Override
    public void injectMembers(RecommendAdapter object) {
        // Each binding is asked for its value at the moment of injection; context is not assigned
        // here because the adapter has no field for it.
        object.activity = activity.get();
        object.imageLoader = imageLoader.get();
        object.booksDao = booksDao.get();
        object.displayOptions = displayOptions.get();
        object.bookHelper = bookHelper.get();
        object.statRequest = statRequest.get();
    }
}
