/*
 * Supplies DetailRecommendAdapter instances to the Dagger object graph and fills their six @Inject
 * fields. The Linker first calls attach, which looks up a binding for each field's type by its
 * fully qualified class name. getDependencies then reports those six bindings so the graph can be
 * checked and linked. get builds an adapter with its no-argument constructor and passes it to
 * injectMembers, which copies each binding's value into the matching field. attach has to run
 * before get or injectMembers, because until then every binding field is null.
 */
package cn.mivolix.xs.ui.detail.recommend;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.detail.DetailActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<DetailRecommendAdapter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * Injecting the members of DetailRecommendAdapter with @Inject annotated fields.
 */
public final class DetailRecommendAdapter$$InjectAdapter extends Binding<DetailRecommendAdapter> implements Provider<DetailRecommendAdapter>, MembersInjector<DetailRecommendAdapter> {
  private Binding<DetailActivity> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<MyBookHelper> bookHelper;
  private Binding<StatHttpRequest> statRequest;

  public DetailRecommendAdapter$$InjectAdapter() {
    // The first string is the provide key and the second the members-injection key. false marks
    // the binding as not a singleton, so each get call builds a new adapter.
    super("cn.mivolix.xs.ui.detail.recommend.DetailRecommendAdapter", "members/cn.mivolix.xs.ui.detail.recommend.DetailRecommendAdapter", false, DetailRecommendAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each request names DetailRecommendAdapter as the requester and passes this class's loader,
    // so the linker can resolve the key string to a class.
    activity = (Binding<DetailActivity>) linker.requestBinding("cn.mivolix.xs.ui.detail.DetailActivity", DetailRecommendAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", DetailRecommendAdapter.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", DetailRecommendAdapter.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", DetailRecommendAdapter.class, getClass().getClassLoader());
    bookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", DetailRecommendAdapter.class, getClass().getClassLoader());
    statRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", DetailRecommendAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members-injection set and none into getBindings. The adapter is
    // built with a plain constructor, and only its fields need values.
    injectMembersBindings.add(activity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(bookHelper);
    injectMembersBindings.add(statRequest);
  }

  @Override
  public DetailRecommendAdapter get() {
    DetailRecommendAdapter result = new DetailRecommendAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailRecommendAdapter object) {
    // Each get() call is made on a binding that attach stored, so calling this before attach
    // throws NullPointerException.
    object.activity = activity.get();
    object.imageLoader = imageLoader.get();
    object.booksTableDao = booksTableDao.get();
    object.displayOptions = displayOptions.get();
    object.bookHelper = bookHelper.get();
    object.statRequest = statRequest.get();
  }

}
