/*
 * Dagger binding that builds the singleton ExternalStorageHelper through its injected constructor.
 * attach resolves the Context binding, and get passes that Context to the constructor.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExternalStorageHelper$$InjectAdapter extends Binding<ExternalStorageHelper> implements Provider<ExternalStorageHelper> {
  private Binding<Context> contextBinding;

  public ExternalStorageHelper$$InjectAdapter() {
    // true marks this binding as a singleton, in step with the @Singleton annotation on the class.
    super("cn.mivolix.xs.base.ExternalStorageHelper", "members/cn.mivolix.xs.base.ExternalStorageHelper", true, ExternalStorageHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ExternalStorageHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The Context is a get dependency because the constructor takes it.
    getBindings.add(contextBinding);
  }

  @Override
  public ExternalStorageHelper get() {
    // Builds a new instance here; a separate caching layer is expected to enforce the singleton
    // flag.
    return new ExternalStorageHelper(contextBinding.get());
  }
}
