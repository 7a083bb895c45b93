package cn.mivolix.xs.ui.reader.dir;

import cn.mivolix.xs.request.ChapterDirHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding Binding} implementation that injects members once it is
 * attached to a {@link Linker}. This binding also
 * implements a {@link Provider} facade to the
 * {@code members/cn.mivolix.xs.ui.reader.dir.BookDirActivity} instance it returns.
 */
public final class BookDirActivity$$InjectAdapter extends Binding<BookDirActivity>
    implements Provider<BookDirActivity>, MembersInjector<BookDirActivity> {
  private Binding<ProgressDialogHelper> progressHelper;
  private Binding<ChapterDirHttpRequest> request;
  private Binding<BaseExActivity> supertype;

  public BookDirActivity$$InjectAdapter() {
    // Provider key and members key for this class. A new instance is made per request.
    super("cn.mivolix.xs.ui.reader.dir.BookDirActivity", "members/cn.mivolix.xs.ui.reader.dir.BookDirActivity", NOT_SINGLETON, BookDirActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    progressHelper = (Binding<ProgressDialogHelper>) linker.requestBinding("cn.mivolix.xs.ui.base.helper.ProgressDialogHelper", BookDirActivity.class, getClass().getClassLoader());
    request = (Binding<ChapterDirHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.ChapterDirHttpRequest", BookDirActivity.class, getClass().getClassLoader());
    // The base class members binding is requested as not required to have injections and as a
    // library binding.
    supertype = (Binding<BaseExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExActivity", BookDirActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(progressHelper);
    injectMembersBindings.add(request);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override public BookDirActivity get() {
    // A plain constructor with no constructor injection. The activity itself calls inject(this),
    // which goes through injectMembers.
    BookDirActivity result = new BookDirActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * including those of its supertypes.
   */
  @Override public void injectMembers(BookDirActivity object) {
    object.progressHelper = progressHelper.get();
    object.request = request.get();
    // This class's fields are set first, then the base class's @Inject fields.
    supertype.injectMembers(object);
  }
}
