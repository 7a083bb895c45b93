package cn.mivolix.xs.ui.mybook.local;

import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.AdsHttpRequest;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link LocalBookFragment}, used by dagger to satisfy @Inject annotations.
 */
public final class LocalBookFragment$$InjectAdapter extends Binding<LocalBookFragment>
                                                    implements Provider<LocalBookFragment>, MembersInjector<LocalBookFragment> {
  /**
   * All eight dependencies are field injections; the fragment is created with its no-argument
   * constructor.
   */
  private Binding<LocalBookAdapter> adapter;
  private Binding<ImageLoader> imageLoader;
  private Binding<AdsHelper> adsHelper;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<Bus> bus;
  private Binding<MyBookHelper> myBookHelper;
  private Binding<AdsHttpRequest> adsRequest;

  @Override
  public LocalBookFragment get() {
    return createInstance();
  }

  @Override
  public void injectMembers(LocalBookFragment object) {
    injectFields(object);
  }

  /**
   * Creates a binding for {@link LocalBookFragment}, which is injected by dagger.
   * Do not invoke this constructor directly.
   */
  public LocalBookFragment$$InjectAdapter() {
    // The value false marks the binding unscoped, so each get creates a separate fragment.
    // MyBookBaseFragment's local tab comes from MainActivityModule's provider, which builds
    // LocalBookFragment_ and takes this key first.
    super("cn.mivolix.xs.ui.mybook.local.LocalBookFragment", "members/cn.mivolix.xs.ui.mybook.local.LocalBookFragment", false, LocalBookFragment.class);
  }

  /**
   * Links this binding to the various dependencies of LocalBookFragment provided by linker.
   */
  @Override
  public void attach(Linker linker) {
    // Requesting the adapter pulls in LocalBookAdapter's own binding, which in turn requires a
    // Context binding in the graph.
    adapter = (Binding<LocalBookAdapter>) linker.requestBinding("cn.mivolix.xs.ui.mybook.local.LocalBookAdapter", LocalBookFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", LocalBookFragment.class, getClass().getClassLoader());
    adsHelper = (Binding<AdsHelper>) linker.requestBinding("cn.mivolix.xs.base.AdsHelper", LocalBookFragment.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", LocalBookFragment.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", LocalBookFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LocalBookFragment.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", LocalBookFragment.class, getClass().getClassLoader());
    adsRequest = (Binding<AdsHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.AdsHttpRequest", LocalBookFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of LocalBookFragment to given dependencies list.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because construction needs no dependencies.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(adsHelper);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(myBookHelper);
    injectMembersBindings.add(adsRequest);
  }

  /**
   * Returns new injected instance of LocalBookFragment.
   * Created injectable fields will be injected immediately.
   */
  public LocalBookFragment createInstance() {
    LocalBookFragment result = new LocalBookFragment();
    // Fields are filled at once, so a fragment from get is injected before it is attached. setup
    // later injects through the activity graph and assigns these fields again.
    injectFields(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance, satisfying their dependencies.
   */
  public void injectFields(LocalBookFragment object) {
    object.adapter = adapter.get();
    object.imageLoader = imageLoader.get();
    object.adsHelper = adsHelper.get();
    object.displayOptions = displayOptions.get();
    object.booksTableDao = booksTableDao.get();
    object.bus = bus.get();
    object.myBookHelper = myBookHelper.get();
    object.adsRequest = adsRequest.get();
  }
}
