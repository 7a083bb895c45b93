/*
 * Fills a DetailActivity's injected fields for Dagger 1 at run time, and can also create a new
 * instance and fill it. The linker calls attach first, which looks up one binding per dependency
 * by its key and stores each in a field. Dagger then calls getDependencies to learn what this
 * binding needs, so it can check the graph and find cycles. get and injectMembers read the stored
 * bindings, so they only work after attach has run. Otherwise every binding field is still null
 * and the first get() call throws NullPointerException.
 */
package cn.mivolix.xs.ui.detail;

import cn.mivolix.xs.base.FormatHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.base.UmengSocialHelper;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.request.BookDetailHttpRequest;
import cn.mivolix.xs.request.DownloadHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * One object serves both roles: as Provider it builds new activities, and as MembersInjector it
 * fills activities that already exist. Dagger finds it under either of the two keys passed to the
 * constructor.
 */
public final class DetailActivity$$InjectAdapter extends Binding<DetailActivity>
    implements MembersInjector<DetailActivity>, Provider<DetailActivity> {
  private Binding<Bus> busBinding;
  private Binding<BooksMarkTableDao> bookmarkDaoBinding;
  private Binding<UmengSocialHelper> socialHelperBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<BookDetailHttpRequest> detailRequestBinding;
  private Binding<DetailInfoFragment> infoFragmentBinding;
  private Binding<DetailRecommendFragment> recommendFragmentBinding;
  private Binding<ProgressDialogHelper> progressHelperBinding;
  private Binding<StatHttpRequest> statRequestBinding;
  private Binding<DownloadHttpRequest> downloadRequestBinding;
  private Binding<MyBookHelper> bookHelperBinding;
  private Binding<MyDownloadManager> downloadManagerBinding;
  private Binding<FormatHelper> formatHelperBinding;
  private Binding<BooksTableDao> booksTableDaoBinding;
  private Binding<BaseExActivity> baseActivityBinding;

  public DetailActivity$$InjectAdapter() {
    // The first key requests instances and the "members/" key requests field injection only. The
    // false flag makes this binding non-singleton, so each get() builds a new activity.
    // DetailActivity.class is recorded as the object that requires the binding.
    super("cn.mivolix.xs.ui.detail.DetailActivity", "members/cn.mivolix.xs.ui.detail.DetailActivity", false, DetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name and must match a binding in the graph.
    // DetailActivity is passed as the requirer, and this adapter's class loader loads the bound
    // classes.
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DetailActivity.class, getClass().getClassLoader());
    bookmarkDaoBinding = (Binding<BooksMarkTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksMarkTableDao", DetailActivity.class, getClass().getClassLoader());
    socialHelperBinding = (Binding<UmengSocialHelper>) linker.requestBinding("cn.mivolix.xs.base.UmengSocialHelper", DetailActivity.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", DetailActivity.class, getClass().getClassLoader());
    detailRequestBinding = (Binding<BookDetailHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.BookDetailHttpRequest", DetailActivity.class, getClass().getClassLoader());
    infoFragmentBinding = (Binding<DetailInfoFragment>) linker.requestBinding("cn.mivolix.xs.ui.detail.DetailInfoFragment", DetailActivity.class, getClass().getClassLoader());
    recommendFragmentBinding = (Binding<DetailRecommendFragment>) linker.requestBinding("cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment", DetailActivity.class, getClass().getClassLoader());
    progressHelperBinding = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", DetailActivity.class, getClass().getClassLoader());
    statRequestBinding = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", DetailActivity.class, getClass().getClassLoader());
    downloadRequestBinding = (Binding<DownloadHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.DownloadHttpRequest", DetailActivity.class, getClass().getClassLoader());
    bookHelperBinding = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", DetailActivity.class, getClass().getClassLoader());
    downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", DetailActivity.class, getClass().getClassLoader());
    formatHelperBinding = (Binding<FormatHelper>) linker.requestBinding("cn.mivolix.xs.base.FormatHelper", DetailActivity.class, getClass().getClassLoader());
    booksTableDaoBinding = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", DetailActivity.class, getClass().getClassLoader());
    // Unlike the other lookups, this one uses a "members/" key. It fetches BaseExActivity's field
    // injector rather than a provider, so the superclass's own @Inject fields get filled too. It
    // passes two extra flags that the other calls leave out.
    baseActivityBinding = (Binding<BaseExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExActivity", DetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings. The no-argument
    // constructor in get() needs nothing, so these bindings are only used when fields are filled.
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(bookmarkDaoBinding);
    injectMembersBindings.add(socialHelperBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(detailRequestBinding);
    injectMembersBindings.add(infoFragmentBinding);
    injectMembersBindings.add(recommendFragmentBinding);
    injectMembersBindings.add(progressHelperBinding);
    injectMembersBindings.add(statRequestBinding);
    injectMembersBindings.add(downloadRequestBinding);
    injectMembersBindings.add(bookHelperBinding);
    injectMembersBindings.add(downloadManagerBinding);
    injectMembersBindings.add(formatHelperBinding);
    injectMembersBindings.add(booksTableDaoBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  /**
   * Upon injection, this method will be invoked to provide a new
   * instance of the requested class.
   */
  @Override
  public DetailActivity get() {
    // The activity's fields are null right after construction. injectMembers fills them before the
    // instance is returned.
    DetailActivity result = new DetailActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Upon injection, method will be invoked to supply dependencies
   * for the requested instance.
   */
  @Override
  public void injectMembers(DetailActivity object) {
    // Each field takes whatever its binding's get() returns, which follows that binding's own
    // scope. Fields typed as fragments or helpers receive instances from the graph rather than
    // ones the activity builds.
    object.eventBus = busBinding.get();
    object.bookmarkDao = bookmarkDaoBinding.get();
    object.socialHelper = socialHelperBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.detailRequest = detailRequestBinding.get();
    object.infoFragment = infoFragmentBinding.get();
    object.recommendFragment = recommendFragmentBinding.get();
    object.progressHelper = progressHelperBinding.get();
    object.statRequest = statRequestBinding.get();
    object.downloadRequest = downloadRequestBinding.get();
    object.bookHelper = bookHelperBinding.get();
    object.downloadManager = downloadManagerBinding.get();
    object.formatHelper = formatHelperBinding.get();
    object.booksTableDao = booksTableDaoBinding.get();
    // The superclass's fields are filled last, through its own members binding, on the same
    // object.
    baseActivityBinding.injectMembers(object);
  }

}
