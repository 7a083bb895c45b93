/*
 * Builds and fills a MainActivity for the Dagger 1 object graph. attach asks the Linker for one
 * binding per injected field, plus a members-only binding for the BaseHideActionBarActivity
 * superclass. getDependencies reports those eight bindings to the graph. injectMembers copies each
 * binding's value into the matching field and then hands the object to the superclass binding.
 * attach must run before get or injectMembers, because the binding fields stay null until it does.
 */
package cn.mivolix.xs.ui;

import cn.mivolix.xs.base.UmengSocialHelper;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.AppUpdateHttpRequest;
import cn.mivolix.xs.ui.base.BaseHideActionBarActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.base.helper.UpdateDialogHelper;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding
    implements MembersInjector, Provider {
  private Binding<AppUpdateHttpRequest> appUpdateRequest;
  private Binding<UpdateDialogHelper> updateDialogHelper;
  private Binding<ProgressDialogHelper> progressDialogHelper;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<MainPagerAdapter> pagerAdapter;
  private Binding<Bus> bus;
  private Binding<UmengSocialHelper> socialHelper;
  private Binding<BaseHideActionBarActivity> baseActivity;

  public MainActivity$$InjectAdapter() {
    // The first key is the provide key and the second is the members key; false marks the binding
    // as not a singleton.
    super("cn.mivolix.xs.ui.MainActivity", "members/cn.mivolix.xs.ui.MainActivity", false, cn.mivolix.xs.ui.MainActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    appUpdateRequest = (Binding<AppUpdateHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.AppUpdateHttpRequest", MainActivity.class, getClass().getClassLoader());
    updateDialogHelper = (Binding<UpdateDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.UpdateDialogHelper", MainActivity.class, getClass().getClassLoader());
    progressDialogHelper = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", MainActivity.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", MainActivity.class, getClass().getClassLoader());
    pagerAdapter = (Binding<MainPagerAdapter>) linker.requestBinding("cn.mivolix.xs.ui.MainPagerAdapter", MainActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MainActivity.class, getClass().getClassLoader());
    socialHelper = (Binding<UmengSocialHelper>) linker.requestBinding("cn.mivolix.xs.base.UmengSocialHelper", MainActivity.class, getClass().getClassLoader());
    // The members key with the two trailing flags asks only for the superclass's field injection,
    // without building a separate instance. The flags are mustHaveInjections false and library
    // true, so a superclass with no @Inject fields is still accepted.
    baseActivity = (Binding<BaseHideActionBarActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseHideActionBarActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All eight bindings go into the members-injection set and none into the get set, because this
   * adapter only assigns fields and never passes a dependency to the constructor.
   */
  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(appUpdateRequest);
    injectMembersBindings.add(updateDialogHelper);
    injectMembersBindings.add(progressDialogHelper);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(pagerAdapter);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(socialHelper);
    injectMembersBindings.add(baseActivity);
  }

  /**
   * Since the binding is not a singleton, each call builds a new MainActivity through newInstance.
   */
  @Override public Object get() {
    return newInstance();
  }

  @Override public void injectMembers(Object object) {
    injectMembers((MainActivity) object);
  }

  public MainActivity newInstance() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Fields are assigned in the same order as in attach. The superclass binding runs last, so
   * base-class fields are filled after MainActivity's own. Whether each get() returns a shared or
   * a fresh object depends on how that type is bound in the graph.
   */
  public void injectMembers(MainActivity object) {
    object.appUpdateRequest = appUpdateRequest.get();
    object.updateDialogHelper = updateDialogHelper.get();
    object.progressDialogHelper = progressDialogHelper.get();
    object.booksTableDao = booksTableDao.get();
    object.pagerAdapter = pagerAdapter.get();
    object.bus = bus.get();
    object.socialHelper = socialHelper.get();
    baseActivity.injectMembers(object);
  }
}
