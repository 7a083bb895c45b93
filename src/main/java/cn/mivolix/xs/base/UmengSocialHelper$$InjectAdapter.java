package cn.mivolix.xs.base;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding from the class to defaults and method targets.
 */
public final class UmengSocialHelper$$InjectAdapter extends Binding<cn.mivolix.xs.base.UmengSocialHelper>  implements Provider<cn.mivolix.xs.base.UmengSocialHelper> {
  @Override public UmengSocialHelper get() {
    return createInstance();
  }

  public UmengSocialHelper$$InjectAdapter() {
    super("cn.mivolix.xs.base.UmengSocialHelper", "members/cn.mivolix.xs.base.UmengSocialHelper", false, cn.mivolix.xs.base.UmengSocialHelper.class);
  }

  /**
   * Returns a new instance of the bound type.
   */
  public cn.mivolix.xs.base.UmengSocialHelper createInstance() {
return new cn.mivolix.xs.base.UmengSocialHelper();
 }
}
