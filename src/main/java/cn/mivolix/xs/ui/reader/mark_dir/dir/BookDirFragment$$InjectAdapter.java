/*
 * Lets Dagger create a BookDirFragment and fill its request field. attach must run first, as it
 * resolves the ChapterDirHttpRequest binding through the linker; get and injectMembers then read
 * that binding, and getDependencies reports it so the graph can check and link it.
 */
package cn.mivolix.xs.ui.reader.mark_dir.dir;

import cn.mivolix.xs.request.ChapterDirHttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a class that uses field and method injection.
 */
public final class BookDirFragment$$InjectAdapter extends Binding<BookDirFragment>
    implements MembersInjector<BookDirFragment>, Provider<cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment> {
  private Binding<ChapterDirHttpRequest> chapterRequestBinding;

  public BookDirFragment$$InjectAdapter() {
    // Keys the fragment both as a provided type and as a members-injection target; the false flag
    // marks it as not a singleton.
    super("cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment", "members/cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment", false,
        cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment.class);
  }

  @Override public void attach(Linker linker) {
    chapterRequestBinding = (Binding<ChapterDirHttpRequest>) linker.requestBinding("cn.mivolix.xs.request.ChapterDirHttpRequest", cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(chapterRequestBinding);
  }

  @Override public cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment get() {
    // Made with the no-argument constructor, so only field injection applies.
    cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment result = new cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment object) {
    object.request = chapterRequestBinding.get();
  }
}
