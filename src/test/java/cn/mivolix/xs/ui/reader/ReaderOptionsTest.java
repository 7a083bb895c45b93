package cn.mivolix.xs.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.reader.font.FontTypeActivity_;
import cn.mivolix.xs.ui.reader.option.ReadOptionActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Page-turn modes and the reader's settings. */
@RunWith(RobolectricTestRunner.class)
public class ReaderOptionsTest extends ReaderBase {

    private String provider() throws Exception {
        Object provider = AppRun.field(reader.pageView, "animationProvider");
        return provider.getClass().getSimpleName();
    }

    @Test public void fourPageTurnModesEachTurnThePage() throws Exception {
        open(1, 1, 8);
        String[] names = {"NonAnimationProvider", "ShiftAnimationProvider", "SlideAnimationProvider", "CurlAnimationProvider"};
        for (int mode = 1; mode <= 4; mode++) {
            reader.readerPref.getReaderAnimation().put(mode);
            reader.applyPageAnimation();
            int page = reader.pageHelper.getPageIndex();
            tap(page == 1 ? 0.9f : 0.1f);
            assertEquals(names[mode - 1], provider());
            assertEquals(page == 1 ? 2 : 1, reader.pageHelper.getPageIndex());
        }
    }

    @Test public void nightModeTogglesAndBack() throws Exception {
        open(1, 1, 8);
        reader.findViewById(R.id.ci).performClick();
        assertEquals(2, (int) reader.readerPref.getReaderMode().get());
        assertEquals(reader.getString(R.string.eh), reader.nightText.getText().toString());
        reader.findViewById(R.id.ci).performClick();
        assertEquals(1, (int) reader.readerPref.getReaderMode().get());
        assertEquals(reader.getString(R.string.eg), reader.nightText.getText().toString());
    }

    @Test public void readOptionsReturnToTheReaderWithTheChosenAnimation() throws Exception {
        open(1, 1, 8);
        reader.findViewById(R.id.read_options).performClick();
        ReadOptionActivity_ options = AppRun.next(ReadOptionActivity_.class);
        options.findViewById(R.id.cp).performClick();
        options.findViewById(R.id.A).performClick();
        options.findViewById(R.id.J).performClick();
        assertEquals(3, (int) reader.readerPref.getReaderAnimation().get());
        assertEquals(-1L, (long) reader.readerPref.getReadOptionScreenOffTime().get());
        options.onBackPressed();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(64, back.getIntExtra("extraFrom", 0));
        reader.onNewIntent(back);
        AppRun.idle(500);
        reader.pageView.turnToNextPage();
        AppRun.idle(1500);
        assertEquals("SlideAnimationProvider", provider());
    }

    @Test public void backgroundBrightnessAndSpacingAreKept() throws Exception {
        open(1, 1, 8);
        reader.findViewById(R.id.bgOption3).performClick();
        assertEquals(3, (int) reader.readerPref.getReaderBgColor().get());
        ((SeekBar) reader.findViewById(R.id.dt)).setProgress(80);
        assertEquals(80, (int) reader.readerPref.getReaderBright().get());
        assertEquals(80 / 255f, reader.getWindow().getAttributes().screenBrightness, 0.01f);
        reader.findViewById(R.id.space_large).performClick();
        assertEquals(18, (int) reader.readerPref.getSpaceVertical().get());
    }

    @Test public void fontSizeStaysWithinItsBounds() throws Exception {
        open(1, 1, 8);
        for (int i = 0; i < 12; i++) {
            reader.findViewById(R.id.bO).performClick();
        }
        assertEquals(30, (int) reader.readerPref.getReaderTextSize().get());
        for (int i = 0; i < 25; i++) {
            reader.findViewById(R.id.bP).performClick();
        }
        assertEquals(12, (int) reader.readerPref.getReaderTextSize().get());
        AppRun.idle(1000);
        assertTrue(reader.pageHelper.getPageCount() >= 1);
    }

    @Test public void orientationToggles() throws Exception {
        open(1, 1, 8);
        reader.findViewById(R.id.orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, (int) reader.readerPref.getPageOrientation().get());
        reader.findViewById(R.id.orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reader.getRequestedOrientation());
    }

    @Test public void downloadAFontAskingOffWifiThenChooseIt() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        open(1, 1, 8);
        reader.findViewById(R.id.bN).performClick();
        Intent forFont = shadowOf(reader).getNextStartedActivityForResult().intent;
        ActivityController<FontTypeActivity_> controller = Robolectric.buildActivity(FontTypeActivity_.class, forFont).setup();
        final FontTypeActivity_ fonts = controller.get();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = AppRun.find(fonts.getWindow().getDecorView(), ListView.class);
                return list != null && AppRun.rows(list) == 2;
            }
        });
        ListView list = AppRun.find(fonts.getWindow().getDecorView(), ListView.class);
        final View row = list.getAdapter().getView(1, null, list);
        assertEquals("下载", AppRun.texts(row.findViewById(R.id.aB)).trim());
        row.findViewById(R.id.aB).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前网络不是wifi,是否继续下载", AppRun.texts(ask.findViewById(R.id.fb)).trim());
        ask.findViewById(R.id.P).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.db().getFontTableDao().count() == 1;
            }
        });
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.texts(row.findViewById(R.id.aB)).trim().equals("使用");
            }
        });
        row.findViewById(R.id.aB).performClick();
        fonts.finish();
        reader.onActivityResult(34, 34, shadowOf(fonts).getResultIntent());
        assertEquals("DejaVu Sans Mono", reader.readerPref.getReaderTextType().get());
    }

    @Test public void autoReadScrollsAndBackLeavesIt() throws Exception {
        open(1, 1, 8);
        reader.titleView.performClick();
        assertEquals(View.GONE, reader.pageView.getVisibility());
        assertTrue(reader.readerPref.isReadIsAutoRead().get());
        AppRun.idle(1000);
        reader.onBackPressed();
        AppRun.idle(300);
        assertEquals("退出自动阅读模式", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reader.pageView.getVisibility());
    }
}
