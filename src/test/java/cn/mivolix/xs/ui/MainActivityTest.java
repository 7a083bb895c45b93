package cn.mivolix.xs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTableDao;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash, the four tabs, the update check, Back, a search key and the start-up work. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before public void serve() throws Exception {
        AppRun.serve();
    }

    private MainActivity_ main(Intent intent) throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
        AppRun.idle(300);
        return main;
    }

    private MainActivity_ main() throws Exception {
        return main(MainActivity_.intent(RuntimeEnvironment.getApplication()).get());
    }

    @Test public void splashShowsTheOpenAdThenMainFollows() throws Exception {
        final LaunchActivity_ splash = Robolectric.buildActivity(LaunchActivity_.class).setup().get();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return splash.adImage.getVisibility() == View.VISIBLE && splash.adImage.getDrawable() != null;
            }
        });
        assertEquals("img", splash.adsBean.type);
        AppRun.next(MainActivity_.class);
        assertTrue(splash.isFinishing());
    }

    @Test public void splashWithoutAdStillOpensMain() throws Exception {
        AppRun.serveChanged("\"open\": {\n   \"type\": \"img\"", "\"open\": {\n   \"type\": \"none\"");
        LaunchActivity_ splash = Robolectric.buildActivity(LaunchActivity_.class).setup().get();
        AppRun.next(MainActivity_.class);
        assertEquals(View.GONE, splash.adImage.getVisibility());
        assertTrue(splash.isFinishing());
    }

    @Test public void baiduSplashAdKeepsItsClickMode() throws Exception {
        AppRun.serveChanged("\"open\": {\n   \"type\": \"img\"", "\"open\": {\n   \"type\": \"baidu\"",
                "\"title\": \"书城活动\",\n   \"description\": \"\",\n   \"url\": \"help.php\",\n   \"action\": \"webopen\"",
                "\"title\": \"书城活动\",\n   \"description\": \"\",\n   \"url\": \"help.php\",\n   \"action\": \"click\"");
        final LaunchActivity_ splash = Robolectric.buildActivity(LaunchActivity_.class).setup().get();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return splash.adContainer.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(1, (int) splash.otherPref.getAdSplashType().get());
        AppRun.next(MainActivity_.class);
    }

    /** Resumed once the shelf check is back, as on a device, where onResume comes first. */
    @Test public void emptyShelfOpensBookCityAndTabsSwitchByTapAndSwipe() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity_> controller =
                Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).create();
        final MainActivity_ main = controller.get();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return main.viewPager.getCurrentItem() == 1;
            }
        });
        controller.start().resume().visible();
        int selected = main.getResources().getColor(R.color.T);
        assertEquals(selected, main.labelTwo.getCurrentTextColor());
        main.tabThree.performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return main.viewPager.getCurrentItem() == 2;
            }
        });
        assertEquals(selected, main.labelThree.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.S), main.labelTwo.getCurrentTextColor());
        main.viewPager.setCurrentItem(3);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return main.labelFour.getCurrentTextColor() == main.getResources().getColor(R.color.T);
            }
        });
        main.tabOne.performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return main.viewPager.getCurrentItem() == 0;
            }
        });
    }

    private void shelveABook() {
        Books books = new Books();
        books.gid = 1001;
        books.nid = 10011;
        books.name = "青云剑歌";
        AppRun.db().getBooksTableDao().insert(new cn.mivolix.xs.base.MyBookHelper().toBooksTable(books));
    }

    @Test public void shelfWithABookStaysOnTheShelf() throws Exception {
        shelveABook();
        MainActivity_ main = main();
        AppRun.idle(1500);
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test public void noNewerVersionStaysSilent() throws Exception {
        main();
        AppRun.idle(1000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test public void newerVersionOpensTheUpdateDialog() throws Exception {
        AppRun.serveChanged("\"version_code\": 22", "\"version_code\": 23");
        main();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test public void backTwiceLeavesOnceShowsTheHint() throws Exception {
        MainActivity_ main = main();
        main.onBackPressed();
        AppRun.idle(100);
        assertEquals(main.getString(R.string.dx), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The search itself stops in saveHistory: SearchHistoryDao's id column name is a blank hidden string. */
    @Test public void searchKeyOpensTheSearchTab() throws Exception {
        shelveABook();
        final MainActivity_ main = main(MainActivity_.intent(RuntimeEnvironment.getApplication()).withKey("林秋白").get());
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return main.viewPager.getCurrentItem() == 2 && main.labelThree.getCurrentTextColor() == main.getResources().getColor(R.color.T);
            }
        });
    }

    @Test public void startUpKeepsStatusBarHeightAndStartsPushService() throws Exception {
        MainActivity_ main = main();
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.00ik.push.request.action", push.getAction());
        AppRun.idle(1500);
        assertTrue(main.readerPref.getStatusBarHeight().exists());
    }
}
