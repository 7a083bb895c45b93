/*
 * Dagger module added per activity that resolves any Context request to the FontTypeActivity
 * passed to its constructor.
 */
package cn.mivolix.xs.ui.reader.font;

import android.content.Context;

import dagger.Provides;

@dagger.Module(injects = FontTypeActivity_.class,
        complete = false, library = true)
public class FontTypeActivityModule {

    private FontTypeActivity mActivity;

    public FontTypeActivityModule(FontTypeActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    public Context provideContext() {
        return this.mActivity;
    }

}
