package cn.mivolix.xs.ui.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.detail.DetailActivity_;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The ad slot on the detail page and the reader, as the stand-in's ads fill it. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @Before public void serve() throws Exception {
        AppRun.serve();
    }

    /** The detail page's banner slot once the page has asked for its ad. */
    private AdItemView detailSlot() throws Exception {
        Intent intent = DetailActivity_.intentBuilder(RuntimeEnvironment.getApplication()).book(cn.mivolix.xs.ui.reader.ReaderBase.book()).sourceType(2).get();
        final DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        final AdItemView[] slot = new AdItemView[1];
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                slot[0] = (AdItemView) detail.findViewById(R.id.ad_item_view);
                return slot[0] != null && slot[0].adData != null;
            }
        });
        AppRun.idle(300);
        return slot[0];
    }

    @Test public void imageAndTextAdShowsAndItsTapOpensThePage() throws Exception {
        AdItemView slot = detailSlot();
        assertEquals(View.VISIBLE, slot.adContainer.getVisibility());
        assertEquals(View.VISIBLE, slot.textContainer.getVisibility());
        assertEquals("阅读活动", slot.titleView.getText().toString());
        slot.adContainer.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("/help.php"));
    }

    @Test public void closedAdStaysHiddenForTwelveHours() throws Exception {
        AdItemView slot = detailSlot();
        slot.findViewById(R.id.aL).performClick();
        assertEquals(View.GONE, slot.adContainer.getVisibility());
        assertEquals(View.GONE, detailSlot().adContainer.getVisibility());
        new ReaderPref_(RuntimeEnvironment.getApplication()).getAdDetailPosLastTime().put(System.currentTimeMillis() - 13 * 3600 * 1000L);
        assertEquals(View.VISIBLE, detailSlot().adContainer.getVisibility());
    }

    @Test public void noneKeepsTheSlotHidden() throws Exception {
        AppRun.serveChanged("\"detailbanner\": {\n   \"type\": \"imgtext\"", "\"detailbanner\": {\n   \"type\": \"none\"");
        assertEquals(View.GONE, detailSlot().adContainer.getVisibility());
    }

    @Test public void downloadAppAdAsksOnMobileDataThenDownloads() throws Exception {
        AppRun.serveChanged("\"detailbanner\": {\n   \"type\": \"imgtext\",\n   \"img\": \"ad.png\",\n   \"title\": \"阅读活动\",\n   \"description\": \"参加活动领书券\",\n   \"url\": \"help.php\",\n   \"action\": \"webopen\"",
                "\"detailbanner\": {\n   \"type\": \"imgtext\",\n   \"img\": \"ad.png\",\n   \"title\": \"阅读活动\",\n   \"description\": \"参加活动领书券\",\n   \"url\": \"app.apk\",\n   \"action\": \"downapp\"");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AdItemView slot = detailSlot();
        slot.adContainer.performClick();
        AppRun.idle(300);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前是3G网络,确定要下载?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                return service != null && service.getComponent() != null
                        && service.getComponent().getClassName().equals("com.supportdownloadmanager.xjz.DownloadService");
            }
        });
    }

    @Test public void readerMakesRoomForItsBottomAdAndTakesItBack() throws Exception {
        Intent intent = BookReaderActivity_.intent(RuntimeEnvironment.getApplication()).setBooks(cn.mivolix.xs.ui.reader.ReaderBase.book()).setSort(1).setPage(1).setFrom(8).get();
        final BookReaderActivity_ reader = Robolectric.buildActivity(BookReaderActivity_.class, intent).setup().get();
        final View slot = reader.findViewById(R.id.cC);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return slot.findViewById(R.id.bs).getVisibility() == View.VISIBLE && (Integer) AppRun.field(reader, "adOffset") > 0;
            }
        });
        assertEquals(reader.getResources().getDimensionPixelSize(R.dimen.D), (int) (Integer) AppRun.field(reader, "adOffset"));
        slot.findViewById(R.id.aK).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return (Integer) AppRun.field(reader, "adOffset") == 0;
            }
        });
        // The page is laid out again without the ad, and no loading dialog is left up.
        AppRun.idle(1500);
        assertFalse(((cn.mivolix.xs.ui.base.helper.ProgressDialogHelper) AppRun.field(reader, "progressHelper")).isShowing());
    }
}
