/*
 * Sets the brightness of one activity's window and reads the system-wide brightness setting
 * through the injected Context, which the injector must fill before getScreenBrightness runs.
 */
package cn.mivolix.xs.base;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 系统级的内容，例如屏幕亮度
 */
@Singleton
public class SystemHelper {

    @Inject Context context;

    /**
     * 调整亮度
     * @param screenBrightness screenBrightness
     * @param activity activity
     */
    public void setScreenBrightness(int screenBrightness, Activity activity) {
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams params = localWindow.getAttributes();
        // Maps the 0 to 255 scale onto the window's 0.0 to 1.0 range: 128 gives about 0.502.
        params.screenBrightness = (screenBrightness / 255.0F);
        localWindow.setAttributes(params);
    }

    public int getScreenBrightness(){
        try {
            return Settings.System.getInt(context.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Returned when the setting is absent, so it cannot be told apart from a stored 0.
        return 0;
    }

}
