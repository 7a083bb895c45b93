/*
 * Dagger binding that creates the singleton AppCacheHelper and sets its FileHelper and Context
 * fields. attach resolves both bindings. get builds the object with the no-argument constructor
 * and then calls injectMembers. Both dependencies are listed for members injection only.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppCacheHelper$$InjectAdapter extends Binding<AppCacheHelper> implements MembersInjector<AppCacheHelper>, Provider<AppCacheHelper> {
  private Binding<FileHelper> fileHelperBinding;
  private Binding<Context> contextBinding;

  public AppCacheHelper$$InjectAdapter() {
    // true marks this binding as a singleton, in step with the @Singleton annotation on
    // AppCacheHelper.
    super("cn.mivolix.xs.base.AppCacheHelper", "members/cn.mivolix.xs.base.AppCacheHelper", true, AppCacheHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    fileHelperBinding = (Binding<FileHelper>) linker.requestBinding("cn.mivolix.xs.base.FileHelper", AppCacheHelper.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppCacheHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members set gets entries, because construction needs no arguments.
    injectMembersBindings.add(fileHelperBinding);
    injectMembersBindings.add(contextBinding);
  }

  @Override
  public AppCacheHelper get() {
    // The fields are set after construction, so they are null inside the constructor.
    AppCacheHelper result = new AppCacheHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppCacheHelper object) {
    object.fileHelper = fileHelperBinding.get();
    object.context = contextBinding.get();
  }
}
