/*
 * Supplies the running FileScanActivity to a child object graph, both as itself and as a Context.
 * Because complete is false, its other dependencies may come from the parent graph.
 */
package cn.mivolix.xs.ui.sdfile;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = { FileScanActivity_.class }, complete = false, library = true)
public class FileScanActivityModule {
    public FileScanActivity activity;

    public FileScanActivityModule(FileScanActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    public FileScanActivity provideFileScanActivity() {
        return activity;
    }
    
    @Provides
    public Context provideContext(){
        return activity;
    }

}
