/*
 * Supplies HotAdapter instances to the Dagger object graph and fills the fields of existing ones.
 * The linker first calls attach to resolve one binding per dependency by key. getDependencies then
 * reports the Context binding as needed for construction and the other six as needed for field
 * injection. get builds a new adapter from the resolved Context and then runs injectMembers, which
 * copies each dependency's value into the matching package-private field of the adapter.
 */
package cn.mivolix.xs.ui.books.hot;

import android.content.Context;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HotAdapter$$InjectAdapter extends Binding<HotAdapter>
    implements MembersInjector<HotAdapter>, Provider<HotAdapter> {
  private Binding<MainActivity> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<MyBookHelper> bookHelper;
  private Binding<StatHttpRequest> statRequest;
  private Binding<Context> context;

  /**
   * Registers under both the provide key and the members key. The false flag marks it as not a
   * singleton, so each get call yields a fresh adapter.
   */
  public HotAdapter$$InjectAdapter() {
    super("cn.mivolix.xs.ui.books.hot.HotAdapter", "members/cn.mivolix.xs.ui.books.hot.HotAdapter", false, HotAdapter.class);
  }

  /**
   * Must run before get or injectMembers, since every binding field stays null until the linker
   * resolves it here.
   */
  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", HotAdapter.class, getClass().getClassLoader());
    activity = (Binding<MainActivity>) linker.requestBinding("cn.mivolix.xs.ui.MainActivity", HotAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", HotAdapter.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", HotAdapter.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", HotAdapter.class, getClass().getClassLoader());
    bookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", HotAdapter.class, getClass().getClassLoader());
    statRequest = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", HotAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(bookHelper);
    injectMembersBindings.add(statRequest);
  }

  /**
   * The Context goes to the constructor first, so the fields can only be set once the object
   * exists.
   */
  @Override
  public HotAdapter get() {
    HotAdapter result = new HotAdapter(context.get());
    injectMembers(result);
    return result;
  }

  /**
   * Overwrites all six fields on each call, so injecting the same adapter again replaces the
   * earlier values.
   */
  @Override
  public void injectMembers(HotAdapter object) {
    object.activity = activity.get();
    object.imageLoader = imageLoader.get();
    object.booksTableDao = booksTableDao.get();
    object.displayOptions = displayOptions.get();
    object.bookHelper = bookHelper.get();
    object.statRequest = statRequest.get();
  }
}
