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

/** Opens the reader as the shelf, the detail page and the directory open it, and taps its pages. */
public abstract class ReaderBase {

    BookReaderActivity_ reader;

    @Before public void serve() throws Exception {
        AppRun.serve();
    }

    public static Books book() {
        Books books = new Books();
        books.gid = 1001;
        books.nid = 10011;
        books.name = "青云剑歌";
        books.site = "www.shuwu-a.example";
        books.first_sort = 1;
        books.last_sort = 12;
        books.chapter_count = 12;
        return books;
    }

    static BooksTable shelve() {
        BooksTable row = new MyBookHelper().toBooksTable(book());
        AppRun.db().getBooksTableDao().insert(row);
        return row;
    }

    void open(int sort, int page, int from) throws Exception {
        open(sort, page, from, sort);
    }

    void open(int sort, int page, int from, int shown) throws Exception {
        Intent intent = BookReaderActivity_.intent(RuntimeEnvironment.getApplication()).setBooks(book()).setSort(sort).setPage(page).setFrom(from).get();
        reader = Robolectric.buildActivity(BookReaderActivity_.class, intent).setup().get();
        shownAt(shown);
    }

    /**
     * Waits until the reader has drawn this chapter and found its neighbours, and no background load
     * of an earlier chapter is left to overwrite them.
     */
    void shownAt(final int sort) throws Exception {
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return reader.chapter != null && reader.currentSort == sort && reader.pageHelper.getPageCount() > 0
                        && reader.pageView.currentPageIndex > 0 && AppRun.background.getActiveCount() == 0 && AppRun.background.getQueue().isEmpty()
                        && (sort == 12 || reader.nextSort > sort) && (sort == 1 || reader.preSort > 0 && reader.preSort < sort);
            }
        });
    }

    void tap(float fraction) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = reader.pageView.getWidth() * fraction;
        float y = reader.pageView.getHeight() / 2f;
        reader.pageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.pageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle(1500);
    }

}
