/*
 * Dagger binding that builds MainPagerAdapter and fills its fragment fields. attach resolves six
 * bindings from the linker, and getDependencies reports them. get constructs the adapter from the
 * FragmentManager and Context bindings, then injectMembers assigns the four fragments. attach must
 * run before get or injectMembers, since both read the bindings it sets.
 */
package cn.mivolix.xs.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.mivolix.xs.ui.books.BooksFragment;
import cn.mivolix.xs.ui.mybook.MyBookBaseFragment;
import cn.mivolix.xs.ui.search.SearchFragment;
import cn.mivolix.xs.ui.setting.SettingFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MainPagerAdapter$$InjectAdapter extends Binding<MainPagerAdapter> implements javax.inject.Provider<MainPagerAdapter>, MembersInjector<MainPagerAdapter> {
  private Binding<FragmentManager> fragmentManagerBinding;
  private Binding<Context> contextBinding;
  private Binding<MyBookBaseFragment> myBookBinding;
  private Binding<BooksFragment> booksBinding;
  private Binding<SearchFragment> searchBinding;
  private Binding<SettingFragment> settingBinding;

  public MainPagerAdapter$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every call to get builds a new
    // adapter.
    super("cn.mivolix.xs.ui.MainPagerAdapter", "members/cn.mivolix.xs.ui.MainPagerAdapter", false, MainPagerAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified type name resolved with this class's loader. MainPagerAdapter
    // is passed as the type that requires it.
    fragmentManagerBinding = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", MainPagerAdapter.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", MainPagerAdapter.class, getClass().getClassLoader());
    myBookBinding = (Binding<MyBookBaseFragment>) linker.requestBinding("cn.mivolix.xs.ui.mybook.MyBookBaseFragment", MainPagerAdapter.class, getClass().getClassLoader());
    booksBinding = (Binding<BooksFragment>) linker.requestBinding("cn.mivolix.xs.ui.books.BooksFragment", MainPagerAdapter.class, getClass().getClassLoader());
    searchBinding = (Binding<SearchFragment>) linker.requestBinding("cn.mivolix.xs.ui.search.SearchFragment", MainPagerAdapter.class, getClass().getClassLoader());
    settingBinding = (Binding<SettingFragment>) linker.requestBinding("cn.mivolix.xs.ui.setting.SettingFragment", MainPagerAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings, and field targets go into injectMembersBindings.
    getBindings.add(fragmentManagerBinding);
    getBindings.add(contextBinding);
    injectMembersBindings.add(myBookBinding);
    injectMembersBindings.add(booksBinding);
    injectMembersBindings.add(searchBinding);
    injectMembersBindings.add(settingBinding);
  }

  @Override
  public MainPagerAdapter get() {
    // Field injection runs after construction, so the fragment fields are still null inside the
    // MainPagerAdapter constructor.
    MainPagerAdapter result = new MainPagerAdapter(fragmentManagerBinding.get(), contextBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainPagerAdapter object) {
    // Assigns the package-private fields directly, which only works because this class is in the
    // adapter's package.
    object.myBookFragment = myBookBinding.get();
    object.booksFragment = booksBinding.get();
    object.searchFragment = searchBinding.get();
    object.settingFragment = settingBinding.get();
  }
}
