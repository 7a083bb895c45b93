/*
 * Builds SearchResultAdapter for the Dagger 1 graph. The Context binding feeds the constructor in
 * get, while the activity, image loader and display options bindings fill fields in injectMembers.
 * attach must run first so that every binding is set, and since the binding is not a singleton,
 * each get builds a new adapter.
 */
package cn.mivolix.xs.ui.search;

import android.content.Context;

import cn.mivolix.xs.ui.MainActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@code SearchResultAdapter} and injects its members.
 */
public final class SearchResultAdapter$$InjectAdapter
    extends Binding<SearchResultAdapter>
    implements Provider<SearchResultAdapter>, MembersInjector<SearchResultAdapter> {

  /**
   * The constructor dependency; it is the only one listed in the get set.
   */
  private Binding<Context> context;
  private Binding<MainActivity> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;

  public SearchResultAdapter$$InjectAdapter() {
    super("cn.mivolix.xs.ui.search.SearchResultAdapter", "members/cn.mivolix.xs.ui.search.SearchResultAdapter", false, SearchResultAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together. 
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SearchResultAdapter.class, getClass().getClassLoader());
    activity = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", SearchResultAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", SearchResultAdapter.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", SearchResultAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies. 
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context goes into the get set because get needs it to construct the adapter; the other three
    // bindings only feed injectMembers.
    getBindings.add(context);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(displayOptions);
  }

  @Override
  public SearchResultAdapter get() {
    // The constructor runs before injection, so the injected fields are still null inside it.
    SearchResultAdapter result = new SearchResultAdapter(context.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects {@code SearchResultAdapter}'s {@code @Inject}-annotated fields.
   */
  @Override
  public void injectMembers(SearchResultAdapter object) {
    object.activity = activity.get();
    object.imageLoader = imageLoader.get();
    object.displayOptions = displayOptions.get();
  }

}
