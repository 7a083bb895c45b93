/*
 * Lets a dependency graph supply the activity passed to its constructor wherever a Context is
 * injected. It is created per activity and added on top of the application graph, which is why it
 * is marked incomplete.
 */
package cn.mivolix.xs.ui.other;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 *  @desc 提供Activity作为Context的依赖注入
 */ @Module(
        library = true,
        complete = false,
        injects = {
                FAQActivity_.class
        }
)
public class OtherActivityModule {
    public Activity activity;
    public OtherActivityModule(Activity activity){
        this.activity = activity;
    }
    @Provides
    public Context provideContext() {
        return activity;
    }

}
