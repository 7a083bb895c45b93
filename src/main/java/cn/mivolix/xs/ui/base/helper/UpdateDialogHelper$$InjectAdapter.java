/*
 * Binding that builds UpdateDialogHelper with its Context constructor and then fills its
 * MyDownloadManager field. attach must run first to resolve both bindings from the linker.
 * getDependencies lists the Context as a construction dependency and the download manager as a
 * members dependency. get constructs the helper and passes it through injectMembers, so the field
 * is set before the helper is returned.
 */
package cn.mivolix.xs.ui.base.helper;

import android.content.Context;

import cn.mivolix.xs.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UpdateDialogHelper$$InjectAdapter extends Binding<UpdateDialogHelper> implements Provider<UpdateDialogHelper>, MembersInjector<UpdateDialogHelper> {
  private Binding<Context> contextBinding;
  private Binding<MyDownloadManager> downloadManagerBinding;

  public UpdateDialogHelper$$InjectAdapter() {
    // The false argument marks the binding as not singleton, so each get builds a new helper.
    super("cn.mivolix.xs.ui.base.helper.UpdateDialogHelper", "members/cn.mivolix.xs.ui.base.helper.UpdateDialogHelper", false, UpdateDialogHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", UpdateDialogHelper.class, getClass().getClassLoader());
    downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", UpdateDialogHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    injectMembersBindings.add(downloadManagerBinding);
  }

  @Override
  public UpdateDialogHelper get() {
    UpdateDialogHelper result = new UpdateDialogHelper(contextBinding.get());
    // The field is filled after construction, so the constructor itself must not use
    // downloadManager.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpdateDialogHelper object) {
    // Assigns the package-visible field directly, which is why downloadManager in
    // UpdateDialogHelper cannot be private.
    object.downloadManager = downloadManagerBinding.get();
  }
}
