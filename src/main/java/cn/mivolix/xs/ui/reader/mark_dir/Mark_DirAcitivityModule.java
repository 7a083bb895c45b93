/*
 * Supplies the chapter-list and bookmark screen with its context, its fragment manager and its two
 * list fragments through a Dagger 1 module that the activity layers onto the application graph.
 */
package cn.mivolix.xs.ui.reader.mark_dir;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment;
import cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment_;
import cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment;
import cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects = {Mark_DirActivity_.class, BookDirFragment_.class, BookMarkFragment_.class})
public class Mark_DirAcitivityModule {
    private Mark_DirActivity activity;
    private FragmentManager fragmentManager;

    // Both values come from the activity when it adds this module to the application graph, so
    // these bindings last only as long as that activity's graph.
    public Mark_DirAcitivityModule(Mark_DirActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Provides
    public Context provideContext() {
        return activity;
    }

    @Provides
    @Singleton
    FragmentManager provideFragmentManager() {
        return fragmentManager;
    }


    @Provides
    @Singleton
    BookDirFragment provideBookDirFragment(){
        // Builds through the generated builder so that the annotation-enhanced subclass is
        // created; as a singleton, this runs once per graph.
        return BookDirFragment_.builder().build();
    }

    @Provides
    @Singleton
    BookMarkFragment provideBookMarkFragment() {
        return  BookMarkFragment_.builder().build();
    }
}
