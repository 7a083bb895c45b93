/*
 * Dagger binding that builds LocalBookAdapter instances and fills their injected fields. attach
 * must run first: it asks the linker for one binding per dependency, keyed by fully qualified
 * class name, and stores them in the fields. createInstance passes the Context binding's value to
 * the constructor and then hands the result to injectFields, which copies each remaining binding's
 * value into the matching adapter field. getDependencies reports Context as a construction
 * dependency and the other nine as member dependencies.
 */
package cn.mivolix.xs.ui.mybook.local;

import android.content.Context;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.request.DownloadHttpRequest;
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
 * Injection adapter for {@link LocalBookAdapter}, used by dagger to satisfy @Inject annotations.
 */
public final class LocalBookAdapter$$InjectAdapter extends Binding<LocalBookAdapter>
                                                   implements Provider<LocalBookAdapter>, MembersInjector<LocalBookAdapter> {
  /**
   * Only this binding is used for construction; the other nine feed field injection.
   */
  private Binding<Context> context;
  private Binding<MainActivity> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<BooksMarkTableDao> booksMarkTableDao;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<DownloadHttpRequest> downloadRequest;
  private Binding<MyBookHelper> myBookHelper;
  private Binding<StatHttpRequest> statRequest;

  @Override
  public LocalBookAdapter get() {
    return createInstance();
  }

  @Override
  public void injectMembers(LocalBookAdapter object) {
    // Fills fields on an adapter created elsewhere, without calling the constructor.
    injectFields(object);
  }

  /**
   * Creates a binding for {@link LocalBookAdapter}, which is injected by dagger.
   * Do not invoke this constructor directly.
   */
  public LocalBookAdapter$$InjectAdapter() {
    // The first key names what this binding provides and the second its members-injection key;
    // false marks it as not a singleton, so every get builds a new adapter.
    super("cn.mivolix.xs.ui.mybook.local.LocalBookAdapter", "members/cn.mivolix.xs.ui.mybook.local.LocalBookAdapter", false, LocalBookAdapter.class);
  }

  /**
   * Links this binding to the various dependencies of LocalBookAdapter provided by linker.
   */
  @Override
  public void attach(Linker linker) {
    // The unchecked casts rely on the linker returning the binding registered for each key;
    // LocalBookAdapter.class names the requesting type.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", LocalBookAdapter.class, getClass().getClassLoader());
    activity = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", LocalBookAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", LocalBookAdapter.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", LocalBookAdapter.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", LocalBookAdapter.class, getClass().getClassLoader());
    booksMarkTableDao = (Binding<BooksMarkTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksMarkTableDao", LocalBookAdapter.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", LocalBookAdapter.class, getClass().getClassLoader());
    downloadRequest = (Binding<DownloadHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.DownloadHttpRequest", LocalBookAdapter.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", LocalBookAdapter.class, getClass().getClassLoader());
    statRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", LocalBookAdapter.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of LocalBookAdapter to given dependencies list.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context goes into getBindings because it is a constructor argument; the others are needed
    // only by injectFields.
    getBindings.add(context);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(booksMarkTableDao);
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(downloadRequest);
    injectMembersBindings.add(myBookHelper);
    injectMembersBindings.add(statRequest);
  }

  /**
   * Returns new injected instance of LocalBookAdapter.
   * Created injectable fields will be injected immediately.
   */
  public LocalBookAdapter createInstance() {
    // attach must have run before this, otherwise context and the other binding fields are still
    // null and get() throws.
    LocalBookAdapter result = new LocalBookAdapter(context.get());
    injectFields(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance, satisfying their dependencies.
   */
  public void injectFields(LocalBookAdapter object) {
    // Each field takes a fresh get() from its binding, so whether adapters share an instance
    // depends on that dependency's own binding.
    object.activity = activity.get();
    object.imageLoader = imageLoader.get();
    object.displayOptions = displayOptions.get();
    object.booksTableDao = booksTableDao.get();
    object.booksMarkTableDao = booksMarkTableDao.get();
    object.downloadManager = downloadManager.get();
    object.downloadRequest = downloadRequest.get();
    object.myBookHelper = myBookHelper.get();
    object.statRequest = statRequest.get();
  }
}
