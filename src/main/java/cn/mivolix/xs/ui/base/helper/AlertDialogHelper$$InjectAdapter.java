/*
 * Dependency-injection binding that builds AlertDialogHelper through its Context constructor.
 * attach must run before get, because attach resolves the Context binding from the linker.
 * getDependencies reports that binding as a construction dependency. Each call to get makes a
 * fresh helper from the current Context.
 */
package cn.mivolix.xs.ui.base.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AlertDialogHelper$$InjectAdapter extends Binding<AlertDialogHelper> implements Provider<AlertDialogHelper> {
  private Binding<Context> contextBinding;

  public AlertDialogHelper$$InjectAdapter() {
    // The false argument marks this binding as not singleton, so instances are not shared.
    super("cn.mivolix.xs.ui.base.helper.AlertDialogHelper", "members/cn.mivolix.xs.ui.base.helper.AlertDialogHelper", false, AlertDialogHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AlertDialogHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a construction dependency is listed; the helper has no injected fields, so the members
    // set stays untouched.
    getBindings.add(contextBinding);
  }

  @Override
  public AlertDialogHelper get() {
    AlertDialogHelper result = new AlertDialogHelper(contextBinding.get());
    return result;
  }
}
