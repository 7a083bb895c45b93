/*
 * Dagger binding that builds AlarmHelper through its injected constructor, which needs only a
 * Context. attach resolves the Context binding, and get passes its value straight to the
 * constructor.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AlarmHelper$$InjectAdapter extends Binding<AlarmHelper> implements Provider<AlarmHelper> {
  private Binding<Context> contextBinding;

  public AlarmHelper$$InjectAdapter() {
    // false: no singleton flag, so each get call builds a new AlarmHelper.
    super("cn.mivolix.xs.base.AlarmHelper", "members/cn.mivolix.xs.base.AlarmHelper", false, AlarmHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AlarmHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The Context goes into the get set because get needs it to call the constructor.
    getBindings.add(contextBinding);
  }

  @Override
  public AlarmHelper get() {
    return new AlarmHelper(contextBinding.get());
  }
}
