/*
 * Wires DetailInfoFragment into a Dagger object graph. attach asks the Linker for the four
 * bindings the fragment needs, and getDependencies reports them so the graph can link them.
 * injectFields then copies each binding's value into the matching fragment field. Both entry
 * points, get for a fresh instance and injectMembers for an existing one, go through injectFields,
 * so attach must have run first or the binding fields are still null.
 */
package cn.mivolix.xs.ui.detail;

import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.request.AdsHttpRequest;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DetailInfoFragment$$InjectAdapter extends Binding<DetailInfoFragment> implements MembersInjector<DetailInfoFragment>, Provider<DetailInfoFragment> 
{
  /**
   * Filled only by attach, where each is looked up with the fully qualified class name as its key.
   */
  private Binding<AdsHttpRequest> adsRequestBinding;
  private Binding<DisplayImageOptions> imageOptionsBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<AdsHelper> adsHelperBinding;

  @Override
  public DetailInfoFragment get() 
  {
    return createInstance();
  }

  @Override
  public void injectMembers(DetailInfoFragment fragment) 
  {
    injectFields(fragment);
  }

  public DetailInfoFragment$$InjectAdapter() 
  {
    // Registers the provide key and the members key for the fragment as a non-singleton binding,
    // with the fragment class as the requester.
    super("cn.mivolix.xs.ui.detail.DetailInfoFragment", "members/" + "cn.mivolix.xs.ui.detail.DetailInfoFragment", false, DetailInfoFragment.class);
  }

  @Override
  public void attach(Linker linker) 
  {
    adsRequestBinding = (Binding<AdsHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.AdsHttpRequest", DetailInfoFragment.class, (getClass().getClassLoader()));
    imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", DetailInfoFragment.class, (getClass().getClassLoader()));
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", DetailInfoFragment.class, (getClass().getClassLoader()));
    adsHelperBinding = (Binding<AdsHelper>) linker.requestBinding("cn.mivolix.xs.base.AdsHelper", DetailInfoFragment.class, (getClass().getClassLoader()));
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) 
  {
    // All four go into the members-injection set and none into the get set, because the fragment
    // is built with its no-argument constructor and only its fields need values.
    injectMembersBindings.add(adsRequestBinding);
    injectMembersBindings.add(imageOptionsBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(adsHelperBinding);
  }

  public DetailInfoFragment createInstance() 
  {
    DetailInfoFragment result = new DetailInfoFragment();
    injectFields(result);
    return result;
  }

  public void injectFields(DetailInfoFragment object) 
  {
    object.adsRequest = adsRequestBinding.get();
    object.imageOptions = imageOptionsBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.adsHelper = adsHelperBinding.get();
  }
}
