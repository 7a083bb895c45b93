package cn.mivolix.xs.ui.books.over;

import cn.mivolix.xs.request.BooksOverHttpRequest;
import cn.mivolix.xs.ui.base.BaseExFragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that constructs an {@link OverFragment} and injects its members.
 */
public final class OverFragment$$InjectAdapter extends Binding<OverFragment>
    implements MembersInjector<OverFragment>, Provider<OverFragment> {
  private Binding<BooksOverAdapter> adapter;
  private Binding<BooksOverHttpRequest> request;
  private Binding<Bus> bus;
  private Binding<BaseExFragment> supertype;

  public OverFragment$$InjectAdapter() {
    // False marks the binding as not a singleton, so every get builds a new fragment.
    super("cn.mivolix.xs.ui.books.over.OverFragment", "members/cn.mivolix.xs.ui.books.over.OverFragment", false, OverFragment.class);
  }

  /**
   * Requests the bindings this fragment depends on from the linker.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    adapter = (Binding<BooksOverAdapter>) linker.requestBinding("cn.mivolix.xs.ui.books.over.BooksOverAdapter", OverFragment.class, getClass().getClassLoader());
    request = (Binding<BooksOverHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.BooksOverHttpRequest", OverFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", OverFragment.class, getClass().getClassLoader());
    // Requests a members-only key. The false flag lets it resolve even when the supertype declares
    // no injected fields.
    supertype = (Binding<BaseExFragment>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExFragment", OverFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the member dependencies to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(request);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the {@code @Inject} annotated fields of the fragment and of its
   * {@link BaseExFragment} supertype.
   */
  @Override
  public void injectMembers(OverFragment object) {
    object.adapter = adapter.get();
    object.request = request.get();
    object.bus = bus.get();
    // Supertype fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public OverFragment get() {
    // The fragment needs no constructor arguments, which is why getDependencies adds nothing to
    // the get set.
    OverFragment result = new OverFragment();
    injectMembers(result);
    return result;
  }

}
