/*
 * Dagger binding that builds and fills in MyBookAdapter at run time. attach asks the Linker for
 * ten bindings keyed by fully qualified type names. getDependencies reports the Context binding as
 * a constructor dependency and the other nine as field dependencies. get constructs the adapter
 * from the resolved Context and then hands it to injectMembers, which writes the nine
 * package-private fields. attach has to run before get or injectMembers, because every Binding
 * field stays null until then.
 */
package cn.mivolix.xs.ui.mybook.online;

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
 * A binding representing an object that can have its members injected.
 */
public final class MyBookAdapter$$InjectAdapter extends Binding<MyBookAdapter> implements MembersInjector<MyBookAdapter>, Provider<MyBookAdapter> {
  private Binding<MainActivity> mainActivity;
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<BooksMarkTableDao> booksMarkTableDao;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<DownloadHttpRequest> downloadHttpRequest;
  private Binding<MyBookHelper> myBookHelper;
  private Binding<StatHttpRequest> statHttpRequest;
  /**
   * Used only for the constructor argument, so it is listed with the get dependencies and is never
   * copied into a field of the adapter.
   */
  private Binding<Context> contextBinding;

  public MyBookAdapter$$InjectAdapter() {
    // The first key is used when a MyBookAdapter itself is requested. The members/ key is used
    // when fields are injected into an existing instance. false marks the binding as not a
    // singleton, so each get constructs a new adapter.
    super("cn.mivolix.xs.ui.mybook.online.MyBookAdapter", "members/cn.mivolix.xs.ui.mybook.online.MyBookAdapter", false, MyBookAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Passing MyBookAdapter.class records the requiring class, so an unresolved key can be
    // reported against it.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", MyBookAdapter.class, getClass().getClassLoader());
    mainActivity = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", MyBookAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", MyBookAdapter.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", MyBookAdapter.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", MyBookAdapter.class, getClass().getClassLoader());
    booksMarkTableDao = (Binding<BooksMarkTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksMarkTableDao", MyBookAdapter.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", MyBookAdapter.class, getClass().getClassLoader());
    downloadHttpRequest = (Binding<DownloadHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.DownloadHttpRequest", MyBookAdapter.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", MyBookAdapter.class, getClass().getClassLoader());
    statHttpRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", MyBookAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies for the following sections
   * of the dependency graph: constructor parameters and injected fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Context goes into the get set because only the constructor consumes it; the nine field
    // bindings belong to the injectMembers set.
    get.add(contextBinding);
    injectMembers.add(mainActivity);
    injectMembers.add(imageLoader);
    injectMembers.add(displayOptions);
    injectMembers.add(booksTableDao);
    injectMembers.add(booksMarkTableDao);
    injectMembers.add(downloadManager);
    injectMembers.add(downloadHttpRequest);
    injectMembers.add(myBookHelper);
    injectMembers.add(statHttpRequest);
  }

  /**
   * Returns an instance of this {@link javax.inject.Provider}'s type with
   * dependencies injected.
   */
  @Override
  public MyBookAdapter get() {
    // The constructor runs with only the Context. Fields are filled afterwards, so nothing in the
    // constructor can use an injected field.
    MyBookAdapter result = new MyBookAdapter(contextBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   */
  @Override
  public void injectMembers(MyBookAdapter object) {
    // Writes straight into the adapter's package-private fields, which works only because this
    // class shares MyBookAdapter's package.
    object.mainActivity = mainActivity.get();
    object.imageLoader = imageLoader.get();
    object.displayOptions = displayOptions.get();
    object.booksTableDao = booksTableDao.get();
    object.booksMarkTableDao = booksMarkTableDao.get();
    object.downloadManager = downloadManager.get();
    object.downloadHttpRequest = downloadHttpRequest.get();
    object.myBookHelper = myBookHelper.get();
    object.statHttpRequest = statHttpRequest.get();
  }
}
