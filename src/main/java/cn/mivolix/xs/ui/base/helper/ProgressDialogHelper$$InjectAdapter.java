/*
 * Dependency-injection binding that builds ProgressDialogHelper through its Context constructor.
 * attach must run before get, because attach resolves the Context binding from the linker.
 * getDependencies reports that binding as a construction dependency. Each call to get makes a new
 * helper, and therefore a new ProgressDialog.
 */
package cn.mivolix.xs.ui.base.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProgressDialogHelper$$InjectAdapter extends Binding<ProgressDialogHelper> implements Provider<ProgressDialogHelper> {
  private Binding<Context> contextBinding;

  public ProgressDialogHelper$$InjectAdapter() {
    // The false argument marks the binding as not singleton.
    super("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", "members/cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", false, ProgressDialogHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ProgressDialogHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public ProgressDialogHelper get() {
    // The helper's constructor builds its dialog at once, so the Context given here must be able
    // to host a dialog.
    ProgressDialogHelper result = new ProgressDialogHelper(contextBinding.get());
    return result;
  }
}
