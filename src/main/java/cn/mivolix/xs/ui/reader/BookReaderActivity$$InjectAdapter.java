/*
 * Connects BookReaderActivity to a dependency-injection graph through Dagger's runtime Linker.
 * attach looks up one Binding per injected field, using the type's fully qualified name as the
 * key. getDependencies reports all of those bindings so the graph can be checked. injectMembers
 * copies each binding's value into the matching activity field, then hands the same object to the
 * superclass's members binding. attach has to run before get or injectMembers, because both read
 * the binding fields it fills; the activity reaches this path through its injectDependencies
 * method.
 */
package cn.mivolix.xs.ui.reader;

import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.base.SystemHelper;
import cn.mivolix.xs.database.BookContentTableDao;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.request.ChapterContentHttpRequest;
import cn.mivolix.xs.request.ChapterDirHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.base.BaseHideExActivity;
import cn.mivolix.xs.ui.base.helper.AlertDialogHelper;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BookReaderActivity>} that injects the dependencies of {@link BookReaderActivity}.
 */
public final class BookReaderActivity$$InjectAdapter extends Binding<BookReaderActivity>
    implements MembersInjector<BookReaderActivity>, Provider<BookReaderActivity> {
  private Binding<Bus> busBinding;
  private Binding<ChapterContentHttpRequest> chapterContentRequestBinding;
  private Binding<BooksTableDao> booksDaoBinding;
  private Binding<BooksMarkTableDao> booksMarkDaoBinding;
  private Binding<StatHttpRequest> statRequestBinding;
  private Binding<MyBookHelper> bookHelperBinding;
  private Binding<AlertDialogHelper> alertHelperBinding;
  private Binding<ProgressDialogHelper> progressHelperBinding;
  private Binding<ChapterDirHttpRequest> dirRequestBinding;
  private Binding<SystemHelper> systemHelperBinding;
  private Binding<BookContentTableDao> contentDaoBinding;
  private Binding<AdsHelper> adsHelperBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<AdsHttpRequest> adsRequestBinding;
  private Binding<DisplayImageOptions> imageOptionsBinding;
  private Binding<FontTableDao> fontDaoBinding;
  private Binding<BaseHideExActivity> baseActivityBinding;

  /**
   * The first key is the provide key and the second, prefixed with "members/", is the
   * members-injection key; false marks the binding as not a singleton, so each get builds a new
   * activity.
   */
  public BookReaderActivity$$InjectAdapter() {
    super("cn.mivolix.xs.ui.reader.BookReaderActivity", "members/cn.mivolix.xs.ui.reader.BookReaderActivity", false, BookReaderActivity.class);
  }

  /**
   * A module in the graph must supply a binding under exactly each of these string keys, so moving
   * or renaming one of these types without changing its string leaves that key unresolved.
   */
  @Override public void attach(Linker linker) {
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BookReaderActivity.class, getClass().getClassLoader());
    chapterContentRequestBinding = (Binding<ChapterContentHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.ChapterContentHttpRequest", BookReaderActivity.class, getClass().getClassLoader());
    booksDaoBinding = (Binding<BooksTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksTableDao", BookReaderActivity.class, getClass().getClassLoader());
    booksMarkDaoBinding = (Binding<BooksMarkTableDao>) linker.requestBinding("cn.mivolix.xs.database.BooksMarkTableDao", BookReaderActivity.class, getClass().getClassLoader());
    statRequestBinding = (Binding<StatHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.StatHttpRequest", BookReaderActivity.class, getClass().getClassLoader());
    bookHelperBinding = (Binding<MyBookHelper>) linker.requestBinding("cn.mivolix.xs.base.MyBookHelper", BookReaderActivity.class, getClass().getClassLoader());
    alertHelperBinding = (Binding<AlertDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.AlertDialogHelper", BookReaderActivity.class, getClass().getClassLoader());
    progressHelperBinding = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", BookReaderActivity.class, getClass().getClassLoader());
    dirRequestBinding = (Binding<ChapterDirHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.ChapterDirHttpRequest", BookReaderActivity.class, getClass().getClassLoader());
    systemHelperBinding = (Binding<SystemHelper>) linker.requestBinding("cn.mivolix.xs.base.SystemHelper", BookReaderActivity.class, getClass().getClassLoader());
    contentDaoBinding = (Binding<BookContentTableDao>) linker.requestBinding("cn.mivolix.xs.database.BookContentTableDao", BookReaderActivity.class, getClass().getClassLoader());
    adsHelperBinding = (Binding<AdsHelper>) linker.requestBinding("cn.mivolix.xs.base.AdsHelper", BookReaderActivity.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", BookReaderActivity.class, getClass().getClassLoader());
    adsRequestBinding = (Binding<AdsHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.AdsHttpRequest", BookReaderActivity.class, getClass().getClassLoader());
    imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", BookReaderActivity.class, getClass().getClassLoader());
    fontDaoBinding = (Binding<FontTableDao>) linker.requestBinding("cn.mivolix.xs.database.FontTableDao", BookReaderActivity.class, getClass().getClassLoader());
    // Unlike the others, this requests the members binding of BaseHideExActivity rather than a
    // provider, so the superclass's own injected fields are filled by that binding instead of
    // here.
    baseActivityBinding = (Binding<BaseHideExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseHideExActivity", BookReaderActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every binding goes into injectMembersBindings and none into getBindings, because the activity
   * receives all of them through field injection and none through a constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(chapterContentRequestBinding);
    injectMembersBindings.add(booksDaoBinding);
    injectMembersBindings.add(booksMarkDaoBinding);
    injectMembersBindings.add(statRequestBinding);
    injectMembersBindings.add(bookHelperBinding);
    injectMembersBindings.add(alertHelperBinding);
    injectMembersBindings.add(progressHelperBinding);
    injectMembersBindings.add(dirRequestBinding);
    injectMembersBindings.add(systemHelperBinding);
    injectMembersBindings.add(contentDaoBinding);
    injectMembersBindings.add(adsHelperBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(adsRequestBinding);
    injectMembersBindings.add(imageOptionsBinding);
    injectMembersBindings.add(fontDaoBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  /**
   * This is the path taken when the graph is asked for a BookReaderActivity instance rather than
   * to inject an existing one: it builds the activity with its no-argument constructor and injects
   * it.
   */
  @Override public BookReaderActivity get() {
    BookReaderActivity result = new BookReaderActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Values are written straight into the activity's fields, so those fields cannot be private; the
   * subclass fields are set first and the superclass members binding runs last on the same object.
   */
  @Override public void injectMembers(BookReaderActivity object) {
    object.bus = busBinding.get();
    object.chapterContentRequest = chapterContentRequestBinding.get();
    object.booksDao = booksDaoBinding.get();
    object.markDao = booksMarkDaoBinding.get();
    object.statRequest = statRequestBinding.get();
    object.bookHelper = bookHelperBinding.get();
    object.alertHelper = alertHelperBinding.get();
    object.progressHelper = progressHelperBinding.get();
    object.dirRequest = dirRequestBinding.get();
    object.systemHelper = systemHelperBinding.get();
    object.contentDao = contentDaoBinding.get();
    object.adsHelper = adsHelperBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.adsRequest = adsRequestBinding.get();
    object.imageOptions = imageOptionsBinding.get();
    object.fontDao = fontDaoBinding.get();
    baseActivityBinding.injectMembers(object);
  }
}
