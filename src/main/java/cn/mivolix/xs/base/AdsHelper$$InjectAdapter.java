/*
 * Dagger binding that creates the singleton AdsHelper and fills its four injected fields. The
 * linker calls attach first to resolve the Context, download manager, storage helper and app
 * helper bindings. getDependencies then reports them as members-injection dependencies. get builds
 * the object with the no-argument constructor and hands it to injectMembers, which reads each
 * value from its binding.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import cn.mivolix.xs.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AdsHelper$$InjectAdapter extends Binding<AdsHelper> implements MembersInjector<AdsHelper>, Provider<AdsHelper> {
  private Binding<Context> contextBinding;
  private Binding<MyDownloadManager> downloadManagerBinding;
  private Binding<ExternalStorageHelper> externalStorageBinding;
  private Binding<AppHelper> appHelperBinding;

  public AdsHelper$$InjectAdapter() {
    // The first key serves get and the second serves members injection; true registers the binding
    // as a singleton, in step with the @Singleton annotation on AdsHelper.
    super("cn.mivolix.xs.base.AdsHelper", "members/cn.mivolix.xs.base.AdsHelper", true, AdsHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup is made on behalf of AdsHelper, so a missing binding is reported against that
    // class; the fields stay null until attach has run.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AdsHelper.class, getClass().getClassLoader());
    downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", AdsHelper.class, getClass().getClassLoader());
    externalStorageBinding = (Binding<ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", AdsHelper.class, getClass().getClassLoader());
    appHelperBinding = (Binding<AppHelper>) linker.requestBinding("cn.mivolix.xs.base.AppHelper", AdsHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members-injection set and none into the get set, because AdsHelper
    // takes no constructor arguments.
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(downloadManagerBinding);
    injectMembersBindings.add(externalStorageBinding);
    injectMembersBindings.add(appHelperBinding);
  }

  @Override
  public AdsHelper get() {
    // Field values are assigned after construction, so the constructor of AdsHelper cannot use
    // them.
    AdsHelper result = new AdsHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AdsHelper object) {
    // Each get call goes through the dependency's own binding, so singleton dependencies hand back
    // their shared instance.
    object.context = contextBinding.get();
    object.downloadManager = downloadManagerBinding.get();
    object.externalStorageHelper = externalStorageBinding.get();
    object.appHelper = appHelperBinding.get();
  }
}
