package cn.mivolix.xs.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.ChapterChangeEvent;
import cn.mivolix.xs.otto.event.NextChapterEvent;
import cn.mivolix.xs.otto.event.PreChapterEvent;
import cn.mivolix.xs.ui.reader.view.BatteryViewDraw;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** The reader, opened as the shelf, the detail page and the directory open it. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest extends ReaderBase {

    @Test public void opensAtTheGivenChapterOrTheSavedPlace() throws Exception {
        open(3, 1, 7);
        assertTrue(reader.chapter.chapter_name.startsWith("第3章"));
        BooksTable saved = shelve();
        saved.setRead_sort(5);
        saved.setRead_page(2);
        AppRun.db().getBooksTableDao().update(saved);
        open(3, 1, 1, 5);
        assertEquals(2, reader.pageHelper.getPageIndex());
    }

    @Test public void chapterOutsideTheBookIsBroughtInside() throws Exception {
        open(0, 0, 8, 1);
        assertEquals(1, reader.pageHelper.getPageIndex());
        open(20, 1, 8, 12);
    }

    @Test public void chapterComesFromTheServerOnceThenFromItsFile() throws Exception {
        open(12, 1, 8);
        assertTrue(reader.chapter.content.length() > 100);
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().getParentFile(),
                "ikxs/1001/10011/12");
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "ikxs/1001/10011/12");
        assertTrue(file.exists() || saved.exists());
        assertTrue(reader.pageHelper.getPageCount() >= 2);
    }

    @Test public void tapsTurnPagesAcrossChaptersAndStopAtTheEnds() throws Exception {
        open(1, 1, 8);
        tap(0.1f);
        assertEquals("已经在第一页，无法继续翻页", ShadowToast.getTextOfLatestToast());
        int pages = reader.pageHelper.getPageCount();
        for (int i = 1; i < pages; i++) {
            tap(0.9f);
        }
        assertEquals(pages, reader.pageHelper.getPageIndex());
        tap(0.9f);
        shownAt(2);
        assertEquals(1, reader.pageHelper.getPageIndex());
        tap(0.1f);
        shownAt(1);
        assertEquals(pages, reader.pageHelper.getPageIndex());
    }

    @Test public void lastChapterInTheDirectoryKeepsItsLastPage() throws Exception {
        // The book counts a 13th chapter that its directory does not list yet.
        Books books = book();
        books.last_sort = 13;
        Intent intent = BookReaderActivity_.intent(RuntimeEnvironment.getApplication()).setBooks(books).setSort(12).setPage(1).setFrom(8).get();
        reader = Robolectric.buildActivity(BookReaderActivity_.class, intent).setup().get();
        shownAt(12);
        int pages = reader.pageHelper.getPageCount();
        for (int i = 1; i < pages; i++) {
            tap(0.9f);
        }
        tap(0.9f);
        assertEquals(12, reader.currentSort);
        assertEquals(pages, reader.pageHelper.getPageIndex());
    }

    @Test public void volumeDownTurnsToTheNextPage() throws Exception {
        open(1, 1, 8);
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        AppRun.idle(1500);
        assertEquals(2, reader.pageHelper.getPageIndex());
    }

    @Test public void centerTapShowsTheMenusAndMenuOpensTheSettings() throws Exception {
        open(1, 1, 8);
        tap(0.5f);
        assertEquals(View.VISIBLE, reader.topBar.getVisibility());
        assertEquals(View.VISIBLE, reader.toolBar.getVisibility());
        reader.findViewById(cn.mivolix.xs.R.id.cm).performClick();
        assertEquals(View.VISIBLE, reader.bottomBar.getVisibility());
        assertEquals(View.GONE, reader.toolBar.getVisibility());
    }

    @Test public void leavingABookNotOnTheShelfOffersToAddIt() throws Exception {
        open(2, 1, 7);
        reader.onBackPressed();
        AppRun.idle(300);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(500);
        BooksTable row = AppRun.db().getBooksTableDao().loadAll().get(0);
        assertEquals(1001L, (long) row.getGid());
        assertEquals(2, (int) row.getRead_sort());
    }

    @Test public void sourcePageOpensTheChaptersAddress() throws Exception {
        open(4, 1, 8);
        reader.findViewById(cn.mivolix.xs.R.id.eu).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.shuwu-a.example/1001/4.html", page.getDataString());
    }

    @Test public void screenStaysOnAndBatteryReachesTheFooter() throws Exception {
        open(1, 1, 8);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 100));
        AppRun.idle(200);
        assertEquals(37f, BatteryViewDraw.getInstance().level, 0f);
    }

    @Test public void firstRunTipShowsOnceAndTapHidesIt() throws Exception {
        open(1, 1, 8);
        assertEquals(View.VISIBLE, reader.tipImage.getVisibility());
        reader.tipImage.performClick();
        assertEquals(View.GONE, reader.tipImage.getVisibility());
        open(1, 1, 8);
        assertEquals(View.GONE, reader.tipImage.getVisibility());
    }

    @Test public void progressBarAndChapterButtonsJump() throws Exception {
        open(1, 1, 8);
        BusProvider.getInstance().getBus().post(new NextChapterEvent());
        shownAt(2);
        BusProvider.getInstance().getBus().post(new PreChapterEvent());
        shownAt(1);
        BusProvider.getInstance().getBus().post(new ChapterChangeEvent(9));
        shownAt(9);
    }
}
