/*
 * Dagger module that exposes one activity instance to the extended graph, both as
 * BookSourceActivity and as Context. complete is false because the remaining bindings come from
 * the parent graph.
 */
package cn.mivolix.xs.ui.reader.source;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = BookSourceActivity_.class,
        complete = false, library = true
)
public class BookSourceActivityModule {
    BookSourceActivity activity;
    public BookSourceActivityModule(BookSourceActivity activity){
        this.activity = activity;
    }

    @Provides @Singleton
    public BookSourceActivity provideBookSourceActivity(){
        return activity;
    }

    @Provides
    public Context provideContext(){
        return activity;
    }
}
