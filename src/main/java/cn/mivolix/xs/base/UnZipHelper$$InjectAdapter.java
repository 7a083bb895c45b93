package cn.mivolix.xs.base;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding from the class to defaults and method targets.
 */
public final class UnZipHelper$$InjectAdapter extends Binding<cn.mivolix.xs.base.UnZipHelper>  implements Provider<cn.mivolix.xs.base.UnZipHelper> {
  @Override public UnZipHelper get() {
    return createInstance();
  }

  public UnZipHelper$$InjectAdapter() {
    super("cn.mivolix.xs.base.UnZipHelper", "members/cn.mivolix.xs.base.UnZipHelper", true, cn.mivolix.xs.base.UnZipHelper.class);
  }

  /**
   * Returns a new instance of the bound type.
   */
  public cn.mivolix.xs.base.UnZipHelper createInstance() {
return new cn.mivolix.xs.base.UnZipHelper();
 }
}
