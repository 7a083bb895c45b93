/*
 * Supplies ReadOptionActivity instances to the dependency graph and fills their injected fields.
 * attach looks up a StatHttpRequest binding and the BaseExActivity members binding,
 * getDependencies reports both, and injectMembers uses them. attach must run before get or
 * injectMembers, because both read the bindings it stores.
 */
package cn.mivolix.xs.ui.reader.option;

import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ReadOptionActivity$$InjectAdapter extends Binding<ReadOptionActivity>
  implements Provider<ReadOptionActivity>, MembersInjector<ReadOptionActivity>
{
  private Binding<StatHttpRequest> statRequest;
  private Binding<BaseExActivity> supertype;

  public ReadOptionActivity$$InjectAdapter()
  {
    // Registers the class under a provide key and a "members/" key; false marks the binding as not
    // a singleton.
    super("cn.mivolix.xs.ui.reader.option.ReadOptionActivity", "members/cn.mivolix.xs.ui.reader.option.ReadOptionActivity", false, ReadOptionActivity.class);
  }

  public void attach(Linker linker)
  {
    this.statRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", ReadOptionActivity.class, getClass().getClassLoader());
    this.supertype = (Binding<BaseExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExActivity", ReadOptionActivity.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Both bindings go to the members set and none to getBindings, because the activity is built
    // with its no-argument constructor.
    injectMembersBindings.add(this.statRequest);
    injectMembersBindings.add(this.supertype);
  }

  public ReadOptionActivity get()
  {
    ReadOptionActivity activity = new ReadOptionActivity();
    injectMembers(activity);
    return activity;
  }

  public void injectMembers(ReadOptionActivity activity)
  {
    activity.statRequest = this.statRequest.get();
    // The activity's own field is set first, then BaseExActivity's injected fields through its
    // members binding.
    this.supertype.injectMembers(activity);
  }
}
