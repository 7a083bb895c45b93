/*
 * Supplies DetailRecommendFragment instances to the Dagger object graph and fills its two @Inject
 * fields, the list adapter and the recommendation request. attach resolves both bindings by class
 * name, and getDependencies reports them as members-injection dependencies. injectMembers copies
 * their values into a fragment, and get pairs a no-argument constructor with that injection.
 */
package cn.mivolix.xs.ui.detail.recommend;

import cn.mivolix.xs.request.DetailRecommendHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<DetailRecommendFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * Injecting the members of DetailRecommendFragment with @Inject annotated fields.
 */
public final class DetailRecommendFragment$$InjectAdapter extends Binding<DetailRecommendFragment> implements Provider<DetailRecommendFragment>, MembersInjector<DetailRecommendFragment> {
  private Binding<DetailRecommendAdapter> adapter;
  private Binding<DetailRecommendHttpRequest> httpRequest;

  public DetailRecommendFragment$$InjectAdapter() {
    // false marks the binding as not a singleton, so every get call yields a new fragment rather
    // than a shared one.
    super("cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment", "members/cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment", false, DetailRecommendFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    adapter = (Binding<DetailRecommendAdapter>) linker.requestBinding("cn.mivolix.xs.ui.detail.recommend.DetailRecommendAdapter", DetailRecommendFragment.class, getClass().getClassLoader());
    httpRequest = (Binding<DetailRecommendHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.DetailRecommendHttpRequest", DetailRecommendFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members-injection set because the fragment's constructor takes nothing and
    // only its fields are injected.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(httpRequest);
  }

  @Override
  public DetailRecommendFragment get() {
    DetailRecommendFragment result = new DetailRecommendFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailRecommendFragment object) {
    // attach must have run first, otherwise these binding fields are null and the calls throw.
    object.adapter = adapter.get();
    object.httpRequest = httpRequest.get();
  }

}
