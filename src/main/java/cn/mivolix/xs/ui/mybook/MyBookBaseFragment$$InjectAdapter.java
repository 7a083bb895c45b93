package cn.mivolix.xs.ui.mybook;

import cn.mivolix.xs.ui.mybook.local.LocalBookFragment;
import cn.mivolix.xs.ui.mybook.online.MyBookFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link MyBookBaseFragment}, used by dagger to satisfy @Inject annotations.
 */
public final class MyBookBaseFragment$$InjectAdapter extends Binding<MyBookBaseFragment>
                                                     implements Provider<MyBookBaseFragment>, MembersInjector<MyBookBaseFragment> {
  /**
   * Both dependencies are members-injection only; the fragment is built with its no-argument
   * constructor and then has its fields filled.
   */
  private Binding<MyBookFragment> myBookFragment;
  private Binding<LocalBookFragment> localBookFragment;

  @Override
  public MyBookBaseFragment get() {
    return createInstance();
  }

  @Override
  public void injectMembers(MyBookBaseFragment object) {
    injectFields(object);
  }

  /**
   * Creates a binding for {@link MyBookBaseFragment}, which is injected by dagger.
   * Do not invoke this constructor directly.
   */
  public MyBookBaseFragment$$InjectAdapter() {
    // The first key provides instances, and the second injects members into existing ones. The
    // value false means the binding is unscoped, so each get builds a new fragment.
    super("cn.mivolix.xs.ui.mybook.MyBookBaseFragment", "members/cn.mivolix.xs.ui.mybook.MyBookBaseFragment", false, MyBookBaseFragment.class);
  }

  /**
   * Links this binding to the various dependencies of MyBookBaseFragment provided by linker.
   */
  @Override
  public void attach(Linker linker) {
    // The linker must call attach before get or injectFields runs; until then these fields are
    // null.
    myBookFragment = (Binding<MyBookFragment>) linker.requestBinding("cn.mivolix.xs.ui.mybook.online.MyBookFragment", MyBookBaseFragment.class, getClass().getClassLoader());
    localBookFragment = (Binding<LocalBookFragment>) linker.requestBinding("cn.mivolix.xs.ui.mybook.local.LocalBookFragment", MyBookBaseFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of MyBookBaseFragment to given dependencies list.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the constructor takes no arguments.
    injectMembersBindings.add(myBookFragment);
    injectMembersBindings.add(localBookFragment);
  }

  /**
   * Returns new injected instance of MyBookBaseFragment.
   * Created injectable fields will be injected immediately.
   */
  public MyBookBaseFragment createInstance() {
    MyBookBaseFragment result = new MyBookBaseFragment();
    injectFields(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance, satisfying their dependencies.
   */
  public void injectFields(MyBookBaseFragment object) {
    object.myBookFragment = myBookFragment.get();
    object.localBookFragment = localBookFragment.get();
  }
}
