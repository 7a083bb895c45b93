/*
 * Dagger binding for FormatHelper: attach looks up the Context binding from the linker, and get or
 * injectMembers then fills the context field, so attach must run before either. The true passed to
 * the superclass marks the binding as a singleton, matching the class annotation.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FormatHelper$$InjectAdapter extends Binding<FormatHelper> implements MembersInjector<FormatHelper>, Provider<FormatHelper> {
  private Binding<Context> contextBinding;


  @Override
  public FormatHelper get() {
    return createInstance();
  }

  @Override
  public void injectMembers(FormatHelper object) {
    injectFields(object);
  }

  public FormatHelper$$InjectAdapter() {
    super("cn.mivolix.xs.base.FormatHelper", "members/cn.mivolix.xs.base.FormatHelper", true, FormatHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", FormatHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
  }

  public FormatHelper createInstance() {
    FormatHelper object = new FormatHelper();
    injectFields(object);
    return object;
  }

  public void injectFields(FormatHelper object) {
      // Throws if attach has not run yet, since contextBinding is still null.
      object.context = contextBinding.get();
    
  }

}
