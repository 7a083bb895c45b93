package cn.mivolix.xs.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from the class to defaults and method targets.
 */
public final class SystemHelper$$InjectAdapter extends Binding<cn.mivolix.xs.base.SystemHelper>  implements MembersInjector<cn.mivolix.xs.base.SystemHelper>, Provider<cn.mivolix.xs.base.SystemHelper> {
  private Binding<Context> contextBinding;

  @Override public SystemHelper get() {
    return createInstance();
  }

  @Override public void injectMembers(SystemHelper object) {
    injectFields(object);
  }

  public SystemHelper$$InjectAdapter() {
    super("cn.mivolix.xs.base.SystemHelper", "members/cn.mivolix.xs.base.SystemHelper", true, cn.mivolix.xs.base.SystemHelper.class);
  }

  /**
   * Links the bindings for the fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SystemHelper.class, getClass().getClassLoader());
  }

  /**
   * We don't depend on any constructors.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
  }

  /**
   * Creates an instance of the bound type and injects its fields.
   */
  public SystemHelper createInstance() {
    SystemHelper result = new SystemHelper();
    injectFields(result);
    return result;
  }

  /**
   * Injects any fields in {@code instance}.
   */
  public void injectFields(SystemHelper object) {
    object.context = contextBinding.get();
  }
}
