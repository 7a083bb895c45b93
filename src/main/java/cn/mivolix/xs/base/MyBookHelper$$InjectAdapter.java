/*
 * Dagger binding for MyBookHelper that resolves five dependencies through the linker in attach
 * (Context, Handler, BooksTableDao, MyDownloadManager and the Otto Bus) and copies them into the
 * helper's package-private fields. get builds a new MyBookHelper with its no-argument constructor
 * and injects it. The true passed to the superclass marks a singleton binding, as the class is
 * annotated. attach must run before get or injectMembers, since the bindings start out null.
 */
package cn.mivolix.xs.base;

import android.content.Context;
import android.os.Handler;

import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyBookHelper$$InjectAdapter extends Binding<MyBookHelper> implements MembersInjector<MyBookHelper>, Provider<MyBookHelper> {
  private Binding<Context> contextBinding;
  private Binding<Handler> handlerBinding;
  private Binding<BooksTableDao> booksTableDaoBinding;
  private Binding<MyDownloadManager> downloadManagerBinding;
  private Binding<Bus> busBinding;


  @Override
  public MyBookHelper get() {
    return createInstance();
  }

  @Override
  public void injectMembers(MyBookHelper object) {
    injectFields(object);
  }

  public MyBookHelper$$InjectAdapter() {
    super("cn.mivolix.xs.base.MyBookHelper", "members/cn.mivolix.xs.base.MyBookHelper", true, MyBookHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", MyBookHelper.class, getClass().getClassLoader());
    handlerBinding = (Binding<Handler>) linker.requestBinding("android.os.Handler", MyBookHelper.class, getClass().getClassLoader());
    booksTableDaoBinding = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", MyBookHelper.class, getClass().getClassLoader());
    downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", MyBookHelper.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MyBookHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(handlerBinding);
    injectMembersBindings.add(booksTableDaoBinding);
    injectMembersBindings.add(downloadManagerBinding);
    injectMembersBindings.add(busBinding);
  }

  public MyBookHelper createInstance() {
    MyBookHelper object = new MyBookHelper();
    injectFields(object);
    return object;
  }

  public void injectFields(MyBookHelper object) {
      object.context = contextBinding.get();
    object.handler = handlerBinding.get();
    object.booksTableDao = booksTableDaoBinding.get();
    object.downloadManager = downloadManagerBinding.get();
    object.bus = busBinding.get();
    
  }

}
