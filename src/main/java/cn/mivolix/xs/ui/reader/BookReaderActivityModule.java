/*
 * Dagger module for the reader screen: built around one BookReaderActivity, it hands that activity
 * out as the Context binding when BookReaderActivity_ is injected.
 */
package cn.mivolix.xs.ui.reader;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = {BookReaderActivity_.class},
        library = true, complete = false
)
public class BookReaderActivityModule {

    private BookReaderActivity activity;

    public BookReaderActivityModule(BookReaderActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Context provideContext() {
        return activity;
    }
}
