/*
 * Supplies FAQActivity's injected members to a dependency graph. attach looks up one binding per
 * dependency by its string key, getDependencies reports those bindings, and injectMembers fills
 * the fields and then passes the object on to the superclass's member binding. attach has to run
 * before get or injectMembers, because the three binding fields stay null until then.
 */
package cn.mivolix.xs.ui.other;

import cn.mivolix.xs.configs.BaseUrls;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding definition for {@code members/cn.mivolix.xs.ui.other.FAQActivity}.
 */
public final class FAQActivity$$InjectAdapter extends Binding<FAQActivity> implements MembersInjector<FAQActivity>, Provider<FAQActivity> {
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<ProgressDialogHelper> progressDialogHelperBinding;
  private Binding<BaseExActivity> baseExActivityBinding;

  public FAQActivity$$InjectAdapter() {
    super("cn.mivolix.xs.ui.other.FAQActivity", "members/cn.mivolix.xs.ui.other.FAQActivity", false, FAQActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must match the injected field's fully qualified type name exactly, or the
    // linker resolves a different binding or none at all.
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("cn.mivolix.xs.configs.BaseUrls", FAQActivity.class, getClass().getClassLoader());
    progressDialogHelperBinding = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", FAQActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's member injector rather than a provider, so
    // injectMembers can pass the activity on to BaseExActivity's own injected fields.
    baseExActivityBinding = (Binding<BaseExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExActivity", FAQActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the member-injection set and none in the construction set, because
    // FAQActivity is built with its no-argument constructor and needs nothing injected to be
    // created.
    injectMembersBindings.add(baseUrlsBinding);
    injectMembersBindings.add(progressDialogHelperBinding);
    injectMembersBindings.add(baseExActivityBinding);
  }

  @Override
  public FAQActivity get() {
    FAQActivity result = new FAQActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FAQActivity object) {
    object.baseUrls = baseUrlsBinding.get();
    object.progressDialogHelper = progressDialogHelperBinding.get();
    baseExActivityBinding.injectMembers(object);
  }

}
