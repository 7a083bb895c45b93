/*
 * Lets Dagger supply SettingFragment. attach resolves the UmengSocialHelper, AppCacheHelper and
 * AppHelper bindings. getDependencies lists all three as member dependencies, since the fragment
 * is built with its no-argument constructor. injectFields copies each binding's value into the
 * matching field. attach has to run first, because the binding fields stay null until then.
 */
package cn.mivolix.xs.ui.setting;

import cn.mivolix.xs.base.AppCacheHelper;
import cn.mivolix.xs.base.AppHelper;
import cn.mivolix.xs.base.UmengSocialHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SettingFragment$$InjectAdapter extends Binding<SettingFragment> implements MembersInjector<SettingFragment>, Provider<SettingFragment> {
  private Binding<UmengSocialHelper> socialHelperBinding;
  private Binding<AppCacheHelper> cacheHelperBinding;
  private Binding<AppHelper> appHelperBinding;

  public SettingFragment$$InjectAdapter() {
    // false marks the binding as not a singleton, so get() creates a new fragment on each call.
    super("cn.mivolix.xs.ui.setting.SettingFragment", "members/cn.mivolix.xs.ui.setting.SettingFragment", false, SettingFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    socialHelperBinding = (Binding<UmengSocialHelper>) linker.requestBinding("cn.mivolix.xs.base.UmengSocialHelper", SettingFragment.class, getClass().getClassLoader());
    cacheHelperBinding = (Binding<AppCacheHelper>) linker.requestBinding("cn.mivolix.xs.base.AppCacheHelper", SettingFragment.class, getClass().getClassLoader());
    appHelperBinding = (Binding<AppHelper>) linker.requestBinding("cn.mivolix.xs.base.AppHelper", SettingFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(socialHelperBinding);
    injectMembersBindings.add(cacheHelperBinding);
    injectMembersBindings.add(appHelperBinding);
  }

  @Override
  public SettingFragment get() {
    SettingFragment result = new SettingFragment();
    injectFields(result);
    return result;
  }

  @Override
  public void injectMembers(SettingFragment object) {
    // Only fills the three fields and never constructs, so it suits an instance that was created
    // elsewhere.
    injectFields(object);
  }

  public void injectFields(SettingFragment object) {
    object.socialHelper = socialHelperBinding.get();
    object.cacheHelper = cacheHelperBinding.get();
    object.appHelper = appHelperBinding.get();
  }
}
