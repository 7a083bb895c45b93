package cn.mivolix.xs.base;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding from the class to defaults and method targets.
 */
public final class SecurityHelper$$InjectAdapter extends Binding<cn.mivolix.xs.base.SecurityHelper>  implements Provider<cn.mivolix.xs.base.SecurityHelper> {
  @Override public SecurityHelper get() {
    return createInstance();
  }

  public SecurityHelper$$InjectAdapter() {
    super("cn.mivolix.xs.base.SecurityHelper", "members/cn.mivolix.xs.base.SecurityHelper", true, cn.mivolix.xs.base.SecurityHelper.class);
  }

  /**
   * Returns a new instance of the bound type.
   */
  public cn.mivolix.xs.base.SecurityHelper createInstance() {
return new cn.mivolix.xs.base.SecurityHelper();
 }
}
