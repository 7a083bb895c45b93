/*
 * Dagger binding that builds and fills a BooksOverAdapter. attach asks the Linker for one binding
 * per dependency, keyed by fully qualified class name. getDependencies reports the Context binding
 * as needed for construction and the other six as needed for field injection. get calls the
 * constructor with the Context value and then injectMembers sets the six fields. attach has to run
 * before get or injectMembers, because every Binding field stays null until then.
 */
package cn.mivolix.xs.ui.books.over;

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
 * Binding that constructs a {@link BooksOverAdapter} and injects its members.
 */
public final class BooksOverAdapter$$InjectAdapter extends Binding<BooksOverAdapter>
    implements MembersInjector<BooksOverAdapter>, Provider<BooksOverAdapter> {
  private Binding<MainActivity> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<MyBookHelper> bookHelper;
  private Binding<StatHttpRequest> statRequest;
  private Binding<Context> context;

  public BooksOverAdapter$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get returns a new adapter.
    super("cn.mivolix.xs.ui.books.over.BooksOverAdapter", "members/cn.mivolix.xs.ui.books.over.BooksOverAdapter", false, BooksOverAdapter.class);
  }

  /**
   * Requests the bindings this adapter depends on from the linker.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Context is requested for the constructor argument. The other requests serve the injected
    // fields, with BooksOverAdapter.class recorded as the requester.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", BooksOverAdapter.class, getClass().getClassLoader());
    activity = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", BooksOverAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", BooksOverAdapter.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", BooksOverAdapter.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", BooksOverAdapter.class, getClass().getClassLoader());
    bookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", BooksOverAdapter.class, getClass().getClassLoader());
    statRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", BooksOverAdapter.class, getClass().getClassLoader());
  }

  /**
   * Adds the constructor and member dependencies to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only Context goes into getBindings because construction needs it; the remaining bindings are
    // used after the instance exists.
    getBindings.add(context);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(bookHelper);
    injectMembersBindings.add(statRequest);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(BooksOverAdapter object) {
    // Each value comes from the linked binding's get, so the scoping of each provider decides
    // whether instances are shared.
    object.activity = activity.get();
    object.imageLoader = imageLoader.get();
    object.booksTableDao = booksTableDao.get();
    object.displayOptions = displayOptions.get();
    object.bookHelper = bookHelper.get();
    object.statRequest = statRequest.get();
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public BooksOverAdapter get() {
    // The constructor runs first and the fields are set afterwards, so the injected fields are
    // still null inside the BooksOverAdapter constructor.
    BooksOverAdapter result = new BooksOverAdapter(context.get());
    injectMembers(result);
    return result;
  }

}
