/*
 * Supplies UnZipService instances with their six collaborators through Dagger's runtime bindings.
 * The linker first calls attach, which resolves one binding per field by its class-name key.
 * getDependencies then reports those six bindings as members-injection dependencies so the graph
 * can link them. Only after that can get or injectMembers run, since both read the bindings attach
 * stored. get builds a service with the no-argument constructor and fills its package-visible
 * fields through injectMembers.
 */
package cn.mivolix.xs.service;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.base.SecurityHelper;
import cn.mivolix.xs.base.UnZipHelper;
import cn.mivolix.xs.database.BookDirTableDao;
import cn.mivolix.xs.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UnZipService$$InjectAdapter extends Binding<UnZipService> implements MembersInjector<UnZipService>, Provider<UnZipService> {
  private Binding<MyDownloadManager> downloadManager;
  private Binding<UnZipHelper> unZipHelper;
  private Binding<ExternalStorageHelper> externalStorageHelper;
  private Binding<BookDirTableDao> bookDirTableDao;
  private Binding<SecurityHelper> securityHelper;
  private Binding<MyBookHelper> myBookHelper;

  public UnZipService$$InjectAdapter() {
    // Registers both the provide key and the members key for UnZipService. The false flag makes
    // the binding non-singleton, so each get call builds a new instance.
    super("cn.mivolix.xs.service.UnZipService", "members/cn.mivolix.xs.service.UnZipService", false, UnZipService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified class name with no qualifier, and UnZipService.class is
    // passed as the class that requires the binding.
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("cn.mivolix.xs.download.MyDownloadManager", UnZipService.class, getClass().getClassLoader());
    unZipHelper = (Binding<UnZipHelper>) linker.requestBinding("cn.mivolix.xs.base.UnZipHelper", UnZipService.class, getClass().getClassLoader());
    externalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", UnZipService.class, getClass().getClassLoader());
    bookDirTableDao = (Binding<BookDirTableDao>) linker.requestBinding("cn.mivolix.xs.database.BookDirTableDao", UnZipService.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("cn.mivolix.xs.base.SecurityHelper", UnZipService.class, getClass().getClassLoader());
    myBookHelper = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", UnZipService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members-injection set and none into the get set, because the service's
    // constructor takes no arguments.
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(unZipHelper);
    injectMembersBindings.add(externalStorageHelper);
    injectMembersBindings.add(bookDirTableDao);
    injectMembersBindings.add(securityHelper);
    injectMembersBindings.add(myBookHelper);
  }

  @Override
  public UnZipService get() {
    UnZipService result = new UnZipService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UnZipService object) {
    // attach must have run first; otherwise these binding fields are still null. Each value is
    // read from the linked binding at call time.
    object.downloadManager = downloadManager.get();
    object.unZipHelper = unZipHelper.get();
    object.externalStorageHelper = externalStorageHelper.get();
    object.bookDirTableDao = bookDirTableDao.get();
    object.securityHelper = securityHelper.get();
    object.myBookHelper = myBookHelper.get();
  }
}
