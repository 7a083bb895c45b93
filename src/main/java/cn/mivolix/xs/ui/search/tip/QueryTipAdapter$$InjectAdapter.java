/*
 * Lets Dagger build and inject QueryTipAdapter. attach resolves a Context binding for the
 * constructor and a MainActivity binding for the activity field, and getDependencies reports them.
 * get() constructs the adapter with the Context and then sets the field. attach must run before
 * get or injectMembers, since only attach fills the binding fields.
 */
package cn.mivolix.xs.ui.search.tip;

import android.content.Context;

import cn.mivolix.xs.ui.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class QueryTipAdapter$$InjectAdapter extends Binding<QueryTipAdapter> implements MembersInjector<QueryTipAdapter>, Provider<QueryTipAdapter> {
  private Binding<Context> contextBinding;
  private Binding<MainActivity> activityBinding;

  public QueryTipAdapter$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; false marks
    // the binding as not a singleton, so each get() makes a new adapter.
    super("cn.mivolix.xs.ui.search.tip.QueryTipAdapter", "members/cn.mivolix.xs.ui.search.tip.QueryTipAdapter", false, QueryTipAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", QueryTipAdapter.class, getClass().getClassLoader());
    activityBinding = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", QueryTipAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    injectMembersBindings.add(activityBinding);
  }

  @Override
  public QueryTipAdapter get() {
    QueryTipAdapter result = new QueryTipAdapter(contextBinding.get());
    injectActivity(result);
    return result;
  }

  @Override
  public void injectMembers(QueryTipAdapter object) {
    injectActivity(object);
  }

  public void injectActivity(QueryTipAdapter object) {
    object.activity = activityBinding.get();
  }
}
