/*
 * Dagger module built around one BookDirActivity, which it hands out both as Context and,
 * singleton-scoped, as BookDirActivity when the extended graph injects BookDirActivity_.
 */
package cn.mivolix.xs.ui.reader.dir;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {BookDirActivity_.class},
        library = true, complete = false
)
public class BookDirActivityModule {

    BookDirActivity activity;

    public BookDirActivityModule(BookDirActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    public BookDirActivity provideBookDirActivity() {
        return activity;
    }

    @Provides
    public Context provideContext() {
        return activity;
    }
}
