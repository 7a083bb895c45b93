/*
 * Dagger binding that both creates TestUrls instances and fills in existing ones. attach looks up
 * the SecurityHelper binding through the linker, and get and injectMembers then copy that
 * binding's current value into the securityHelper field. attach must run before get or
 * injectMembers, or securityHelper is still null and injectFields throws a NullPointerException.
 */
package cn.mivolix.xs.configs;

import cn.mivolix.xs.base.SecurityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TestUrls$$InjectAdapter extends Binding<TestUrls> implements MembersInjector<TestUrls>, Provider<TestUrls> {
  private Binding<SecurityHelper> securityHelper;

  public TestUrls$$InjectAdapter() {
    // The true argument marks the binding as a singleton, which matches the @Singleton annotation
    // on TestUrls.
    super("cn.mivolix.xs.configs.TestUrls", "members/cn.mivolix.xs.configs.TestUrls", true, TestUrls.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("cn.mivolix.xs.base.SecurityHelper", TestUrls.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(securityHelper);
  }

  @Override
  public TestUrls get() {
    return createUrls();
  }

  @Override
  public void injectMembers(TestUrls object) {
    injectFields(object);
  }

  public TestUrls createUrls() {
    TestUrls result = new TestUrls();
    injectFields(result);
    return result;
  }

  public void injectFields(TestUrls object) {
    object.securityHelper = securityHelper.get();
  }

}
