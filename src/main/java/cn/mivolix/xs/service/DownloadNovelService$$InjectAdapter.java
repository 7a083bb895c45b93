/*
 * Dagger binding that fills the six injected fields of DownloadNovelService. attach looks up one
 * binding per field by its type key, and getDependencies lists them as members-injection
 * dependencies. injectMembers copies each binding's current value into the service. Android
 * creates the service, so its onCreate uses this members path through the object graph; get builds
 * a separate instance with the no-argument constructor.
 */
package cn.mivolix.xs.service;

import android.content.Context;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.database.BookContentTableDao;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.ChapterContentHttpRequest;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadNovelService$$InjectAdapter extends Binding<DownloadNovelService> implements MembersInjector<DownloadNovelService>, Provider<DownloadNovelService> {
  private Binding<BookContentTableDao> bookContentTableDao;
  private Binding<Context> context;
  private Binding<ChapterContentHttpRequest> chapterContentRequest;
  private Binding<Bus> bus;
  private Binding<BooksTableDao> booksTableDao;
  private Binding<ExternalStorageHelper> externalStorageHelper;

  public DownloadNovelService$$InjectAdapter() {
    // Marked non-singleton; the second key is the members key used when an existing service is
    // injected.
    super("cn.mivolix.xs.service.DownloadNovelService", "members/cn.mivolix.xs.service.DownloadNovelService", false, DownloadNovelService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup names DownloadNovelService as the requester; no binding is requested for the
    // IntentService superclass, so only fields declared on the service are filled.
    bookContentTableDao = (Binding<BookContentTableDao>) linker.requestBinding("cn.mivolix.xs.database.BookContentTableDao", DownloadNovelService.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", DownloadNovelService.class, getClass().getClassLoader());
    chapterContentRequest = (Binding<ChapterContentHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.ChapterContentHttpRequest", DownloadNovelService.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DownloadNovelService.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", DownloadNovelService.class, getClass().getClassLoader());
    externalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", DownloadNovelService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The service has no constructor parameters, so all six bindings go to the members set.
    injectMembersBindings.add(bookContentTableDao);
    injectMembersBindings.add(context);
    injectMembersBindings.add(chapterContentRequest);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(booksTableDao);
    injectMembersBindings.add(externalStorageHelper);
  }

  @Override
  public DownloadNovelService get() {
    DownloadNovelService result = new DownloadNovelService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DownloadNovelService object) {
    // This must run after attach; before it every binding field is null and the first get call
    // fails with a NullPointerException.
    object.bookContentTableDao = bookContentTableDao.get();
    object.context = context.get();
    object.chapterContentRequest = chapterContentRequest.get();
    object.bus = bus.get();
    object.booksTableDao = booksTableDao.get();
    object.externalStorageHelper = externalStorageHelper.get();
  }

}
