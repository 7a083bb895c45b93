/*
 * Supplies LaunchActivity with its AdsHttpRequest, ImageLoader and AdsHelper through Dagger's
 * runtime bindings. attach resolves the three bindings by class-name key. getDependencies lists
 * them as members-injection dependencies. injectMembers then copies each binding's current value
 * into the activity's fields, and get does the same on a newly constructed activity.
 */
package cn.mivolix.xs.ui;

import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.request.AdsHttpRequest;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LaunchActivity$$InjectAdapter extends Binding<LaunchActivity> implements MembersInjector<LaunchActivity>, Provider<LaunchActivity> {
  private Binding<AdsHttpRequest> adsHttpRequest;
  private Binding<ImageLoader> imageLoader;
  private Binding<AdsHelper> adsHelper;

  public LaunchActivity$$InjectAdapter() {
    // Non-singleton binding keyed both as a provider and as members of LaunchActivity, so each get
    // call constructs a separate instance.
    super("cn.mivolix.xs.ui.LaunchActivity", "members/cn.mivolix.xs.ui.LaunchActivity", false, LaunchActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    adsHttpRequest = (Binding<AdsHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.AdsHttpRequest", LaunchActivity.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", LaunchActivity.class, getClass().getClassLoader());
    adsHelper = (Binding<AdsHelper>) linker.requestBinding("cn.mivolix.xs.base.AdsHelper", LaunchActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field, so all three go to the members set and the get set stays empty.
    injectMembersBindings.add(adsHttpRequest);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(adsHelper);
  }

  @Override
  public LaunchActivity get() {
    LaunchActivity result = new LaunchActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LaunchActivity object) {
    // Requires attach to have run first. Each value comes from the linked binding at the time of
    // the call.
    object.adsHttpRequest = adsHttpRequest.get();
    object.imageLoader = imageLoader.get();
    object.adsHelper = adsHelper.get();
  }
}
