/*
 * Performs Dagger 1 field injection for Mark_DirActivity without reflection. attach resolves
 * bindings from the linker, and getDependencies reports them so that linking fails early if one is
 * missing. injectMembers fills the ProgressDialogHelper field and then hands off to
 * BaseExActivity's members binding, so inherited fields are injected too. attach must run before
 * get or injectMembers, which dereference the fields it sets.
 */
package cn.mivolix.xs.ui.reader.mark_dir;

import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Mark_DirActivity$$InjectAdapter extends Binding<Mark_DirActivity> implements MembersInjector<Mark_DirActivity>, Provider<Mark_DirActivity> {
  private Binding<ProgressDialogHelper> progressDialogHelper;
  private Binding<BaseExActivity> baseActivity;

  public Mark_DirActivity$$InjectAdapter() {
    super("cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity", "members/cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity", false, Mark_DirActivity.class);
  }

  @Override public void attach(Linker linker) {
    progressDialogHelper = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", Mark_DirActivity.class, getClass().getClassLoader());
    // The trailing flags request members-only injection of the superclass without requiring
    // injectable fields there, and mark the binding as library so it is not reported as unused.
    baseActivity = (Binding<BaseExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExActivity", Mark_DirActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(progressDialogHelper);
    injectMembersBindings.add(baseActivity);
  }

  @Override public Mark_DirActivity get() {
    Mark_DirActivity result = new Mark_DirActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Mark_DirActivity object) {
    object.progressDialogHelper = progressDialogHelper.get();
    baseActivity.injectMembers(object);
  }

}
