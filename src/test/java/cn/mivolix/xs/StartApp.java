package cn.mivolix.xs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.mivolix.xs.ui.MainActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app from its launcher entry to the main screen, with a PNG of
 * each screen under target/screens and the last screen's texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test public void start() throws Exception {
        AppRun.serve();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        final android.widget.ImageView ad = (android.widget.ImageView) splash.findViewById(R.id.aF);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return ad.getVisibility() == android.view.View.VISIBLE && ad.getDrawable() != null;
            }
        });
        System.out.println("splash: " + AppRun.screenshot(splash, "1-splash"));
        final MainActivity_ main = AppRun.next(MainActivity_.class);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                ViewPager pager = (ViewPager) main.findViewById(R.id.ia);
                return pager != null && pager.getCurrentItem() == 1
                        && AppRun.texts(main.getWindow().getDecorView()).contains("青云剑歌");
            }
        });
        System.out.println("main: " + AppRun.screenshot(main, "2-main"));
        System.out.println(AppRun.texts(main.getWindow().getDecorView()));
    }
}
