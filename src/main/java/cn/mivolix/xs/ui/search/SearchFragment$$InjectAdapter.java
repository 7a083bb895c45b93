/*
 * Builds SearchFragment instances for the Dagger 1 object graph and fills their @Inject fields.
 * attach asks the Linker for one binding per dependency, keyed by fully qualified type name.
 * getDependencies reports those bindings so the graph can link and check them. get and
 * injectMembers then read each binding to set the fragment's fields, and the superclass's members
 * are injected last through a separate members-only binding. attach must run before get or
 * injectMembers, because until then every binding field is null.
 */
package cn.mivolix.xs.ui.search;

import android.view.LayoutInflater;

import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.database.SearchHistoryDao;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.request.BooksSearchHttpRequest;
import cn.mivolix.xs.request.HotTagsHttpRequest;
import cn.mivolix.xs.request.QueryTipHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.base.BaseExFragment;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.search.tip.QueryTipAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@code SearchFragment} and injects its members.
 */
public final class SearchFragment$$InjectAdapter
    extends Binding<SearchFragment>
    implements Provider<SearchFragment>, MembersInjector<SearchFragment> {

  private Binding<SearchResultAdapter> resultAdapter;
  private Binding<BooksSearchHttpRequest> booksSearchRequest;
  private Binding<AdsHttpRequest> adsRequest;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<AdsHelper> adsHelper;
  private Binding<ImageLoader> imageLoader;
  private Binding<QueryTipHttpRequest> queryTipRequest;
  private Binding<HotTagsHttpRequest> hotTagsRequest;
  private Binding<LayoutInflater> inflater;
  private Binding<SearchHistoryDao> historyDao;
  private Binding<ProgressDialogHelper> progressHelper;
  private Binding<QueryTipAdapter> tipAdapter;
  private Binding<StatHttpRequest> statRequest;
  /**
   * Members-only binding for the superclass, used to inject BaseExFragment's own fields after this
   * class's fields are set.
   */
  private Binding<BaseExFragment> baseFragment;

  public SearchFragment$$InjectAdapter() {
    // The first key provides new instances and the "members/" key injects into existing ones;
    // false marks the binding as not a singleton, so each get call builds a new fragment.
    super("cn.mivolix.xs.ui.search.SearchFragment", "members/cn.mivolix.xs.ui.search.SearchFragment", false, SearchFragment.class);
  }

  /**
   * Used internally to link bindings/providers together. 
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names SearchFragment as the class that requires the dependency, which the
    // linker uses when it reports a missing binding.
    resultAdapter = (Binding<SearchResultAdapter>) linker.requestBinding("cn.mivolix.xs.ui.search.SearchResultAdapter", SearchFragment.class, getClass().getClassLoader());
    booksSearchRequest = (Binding<BooksSearchHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.BooksSearchHttpRequest", SearchFragment.class, getClass().getClassLoader());
    adsRequest = (Binding<AdsHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.AdsHttpRequest", SearchFragment.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", SearchFragment.class, getClass().getClassLoader());
    adsHelper = (Binding<AdsHelper>) linker.requestBinding("cn.mivolix.xs.base.AdsHelper", SearchFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", SearchFragment.class, getClass().getClassLoader());
    queryTipRequest = (Binding<QueryTipHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.QueryTipHttpRequest", SearchFragment.class, getClass().getClassLoader());
    hotTagsRequest = (Binding<HotTagsHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.HotTagsHttpRequest", SearchFragment.class, getClass().getClassLoader());
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", SearchFragment.class, getClass().getClassLoader());
    historyDao = (Binding<SearchHistoryDao>) linker.requestBinding("cn.mivolix.xs.database.SearchHistoryDao", SearchFragment.class, getClass().getClassLoader());
    progressHelper = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", SearchFragment.class, getClass().getClassLoader());
    tipAdapter = (Binding<QueryTipAdapter>) linker.requestBinding("cn.mivolix.xs.ui.search.tip.QueryTipAdapter", SearchFragment.class, getClass().getClassLoader());
    statRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", SearchFragment.class, getClass().getClassLoader());
    // The members key asks only for field injection of the superclass, not for construction; false
    // lets BaseExFragment have no @Inject members at all.
    baseFragment = (Binding<BaseExFragment>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExFragment", SearchFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies. 
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the get set, because get uses the
    // no-argument constructor and no binding feeds construction.
    injectMembersBindings.add(resultAdapter);
    injectMembersBindings.add(booksSearchRequest);
    injectMembersBindings.add(adsRequest);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(adsHelper);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(queryTipRequest);
    injectMembersBindings.add(hotTagsRequest);
    injectMembersBindings.add(inflater);
    injectMembersBindings.add(historyDao);
    injectMembersBindings.add(progressHelper);
    injectMembersBindings.add(tipAdapter);
    injectMembersBindings.add(statRequest);
    injectMembersBindings.add(baseFragment);
  }

  @Override
  public SearchFragment get() {
    // The fragment is built empty; every dependency arrives through injectMembers below.
    SearchFragment result = new SearchFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects {@code SearchFragment}'s {@code @Inject}-annotated fields,
   * then the members of its superclass.
   */
  @Override
  public void injectMembers(SearchFragment object) {
    // Each field receives whatever its binding's get returns, so whether an instance is shared
    // with other objects depends on how that type is bound in the graph.
    object.resultAdapter = resultAdapter.get();
    object.booksSearchRequest = booksSearchRequest.get();
    object.adsRequest = adsRequest.get();
    object.displayOptions = displayOptions.get();
    object.adsHelper = adsHelper.get();
    object.imageLoader = imageLoader.get();
    object.queryTipRequest = queryTipRequest.get();
    object.hotTagsRequest = hotTagsRequest.get();
    object.inflater = inflater.get();
    object.historyDao = historyDao.get();
    object.progressHelper = progressHelper.get();
    object.tipAdapter = tipAdapter.get();
    object.statRequest = statRequest.get();

    // Runs after the subclass fields are set, so the superclass members are the last ones filled.
    baseFragment.injectMembers(object);
  }

}
