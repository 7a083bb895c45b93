/*
 * Supplies HotFragment instances to the object graph and injects their fields. attach resolves the
 * adapter, hot-books request and event bus bindings, plus a members-only binding for
 * BaseExFragment. All four are field dependencies, because the fragment is built with its
 * no-argument constructor. injectMembers sets this class's three fields and then delegates to the
 * BaseExFragment binding, so inherited injected fields are filled too.
 */
package cn.mivolix.xs.ui.books.hot;

import cn.mivolix.xs.request.BooksHotHttpRequest;
import cn.mivolix.xs.ui.base.BaseExFragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HotFragment$$InjectAdapter extends Binding<HotFragment> implements MembersInjector<HotFragment>, Provider<HotFragment> {
  private Binding<HotAdapter> adapter;
  private Binding<BooksHotHttpRequest> booksHotRequest;
  private Binding<Bus> bus;
  private Binding<BaseExFragment> supertype;

  public HotFragment$$InjectAdapter() {
    super("cn.mivolix.xs.ui.books.hot.HotFragment", "members/cn.mivolix.xs.ui.books.hot.HotFragment", false, HotFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    adapter = (Binding<HotAdapter>) linker.requestBinding("cn.mivolix.xs.ui.books.hot.HotAdapter", HotFragment.class, getClass().getClassLoader());
    booksHotRequest = (Binding<BooksHotHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.BooksHotHttpRequest", HotFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HotFragment.class, getClass().getClassLoader());
    // Uses the members key, so only the superclass's fields are injected and no BaseExFragment
    // instance is ever provided.
    supertype = (Binding<BaseExFragment>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExFragment", HotFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(booksHotRequest);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HotFragment get() {
    HotFragment result = new HotFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HotFragment object) {
    object.adapter = adapter.get();
    object.booksHotRequest = booksHotRequest.get();
    object.bus = bus.get();
    // Runs after the subclass fields are set. Without it, every injected field declared on
    // BaseExFragment would stay unset.
    supertype.injectMembers(object);
  }
}
