/*
 * Dagger binding that fills in the fields of MyBookFragment. attach resolves ten keys, including
 * the MyBookAdapter key declared by the adapter's own binding, so linking the fragment also pulls
 * in the adapter's dependencies. Every dependency is a field. get therefore uses the no-argument
 * constructor and then injectMembers, while an existing fragment reaches injectMembers directly
 * through the members/ key.
 */
package cn.mivolix.xs.ui.mybook.online;

import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object that can have its members injected.
 */
public final class MyBookFragment$$InjectAdapter extends Binding<MyBookFragment> implements MembersInjector<MyBookFragment>, Provider<MyBookFragment> {
  private Binding<MyBookAdapter> adapter;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<AdsHttpRequest> adsRequest;
  private Binding<ImageLoader> imageLoader;
  private Binding<AdsHelper> adsHelper;
  private Binding<MyDownloadManager> downloadManager;
  private Binding<ProgressDialogHelper> progressDialog;
  private Binding<MyBookHelper> myBookHelper;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<Bus> bus;

  public MyBookFragment$$InjectAdapter() {
    // false means not a singleton: each get returns a new fragment.
    super("cn.mivolix.xs.ui.mybook.online.MyBookFragment", "members/cn.mivolix.xs.ui.mybook.online.MyBookFragment", false, MyBookFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // This key matches the provide key of MyBookAdapter$$InjectAdapter, so the adapter is built
    // through that binding.
    adapter = (Binding<MyBookAdapter>) linker.requestBinding("cn.mivolix.xs.ui.mybook.online.MyBookAdapter", MyBookFragment.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", MyBookFragment.class, getClass().getClassLoader());
    adsRequest = (Binding<AdsHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.AdsHttpRequest", MyBookFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", MyBookFragment.class, getClass().getClassLoader());
    adsHelper = (Binding<AdsHelper>) linker.requestBinding("cn.mivolix.xs.base.AdsHelper", MyBookFragment.class, getClass().getClassLoader());
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", MyBookFragment.class, getClass().getClassLoader());
    progressDialog = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", MyBookFragment.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", MyBookFragment.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", MyBookFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MyBookFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies for the following sections
   * of the dependency graph: constructor parameters and injected fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Nothing is added to get, because the fragment's constructor takes no arguments.
    injectMembers.add(adapter);
    injectMembers.add(displayOptions);
    injectMembers.add(adsRequest);
    injectMembers.add(imageLoader);
    injectMembers.add(adsHelper);
    injectMembers.add(downloadManager);
    injectMembers.add(progressDialog);
    injectMembers.add(myBookHelper);
    injectMembers.add(booksTableDao);
    injectMembers.add(bus);
  }

  /**
   * Returns an instance of this {@link javax.inject.Provider}'s type with
   * dependencies injected.
   */
  @Override
  public MyBookFragment get() {
    // MyBookFragment's initViews calls the object graph's inject on itself, which goes through
    // injectMembers rather than this method.
    MyBookFragment result = new MyBookFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   */
  @Override
  public void injectMembers(MyBookFragment object) {
    // Assigns all ten fields in declaration order. The Bus is only stored here; the fragment
    // registers with it in onResume.
    object.adapter = adapter.get();
    object.displayOptions = displayOptions.get();
    object.adsRequest = adsRequest.get();
    object.imageLoader = imageLoader.get();
    object.adsHelper = adsHelper.get();
    object.downloadManager = downloadManager.get();
    object.progressDialog = progressDialog.get();
    object.myBookHelper = myBookHelper.get();
    object.booksTableDao = booksTableDao.get();
    object.bus = bus.get();
  }
}
