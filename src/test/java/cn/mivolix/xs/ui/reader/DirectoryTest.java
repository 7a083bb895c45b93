package cn.mivolix.xs.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksMarkTable;
import cn.mivolix.xs.ui.reader.dir.BookDirActivity_;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity_;
import cn.mivolix.xs.ui.reader.source.BookSourceActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chapter directory, bookmarks and another source. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest extends ReaderBase {

    private ListView list(final View root, final int rows) throws Exception {
        final ListView[] list = new ListView[1];
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                list[0] = AppRun.find(root, ListView.class);
                return list[0] != null && AppRun.rows(list[0]) == rows;
            }
        });
        return list[0];
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test public void directorySortsBothWaysAndOpensAChapter() throws Exception {
        Intent intent = BookDirActivity_.createIntentBuilder(RuntimeEnvironment.getApplication()).withBooks(book()).withSort(1).withIsFromDetail(true).get();
        BookDirActivity_ directory = Robolectric.buildActivity(BookDirActivity_.class, intent).setup().get();
        ListView list = list(directory.getWindow().getDecorView(), 12);
        assertTrue(AppRun.texts(list.getAdapter().getView(0, null, list)).contains("第1章"));
        directory.onOptionsItemSelected(new RoboMenuItem(R.id.cJ));
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                ListView shown = AppRun.find(directory.getWindow().getDecorView(), ListView.class);
                return AppRun.texts(shown.getAdapter().getView(0, null, shown)).contains("第12章");
            }
        });
        list.getAdapter().getView(2, null, list).findViewById(R.id.bF).performClick();
        Intent reader = started();
        assertEquals(10, reader.getIntExtra("extraSort", 0));
        assertEquals(8, reader.getIntExtra("extraFrom", 0));
        assertTrue(directory.isFinishing());
    }

    @Test public void bookmarkAddedOnceListedOpenedAndDeleted() throws Exception {
        open(3, 1, 8);
        reader.coverImage.performClick();
        assertEquals("添加书签成功", ShadowToast.getTextOfLatestToast());
        reader.coverImage.performClick();
        assertEquals("书签已存在", ShadowToast.getTextOfLatestToast());

        reader.findViewById(R.id.bH).performClick();
        final Mark_DirActivity_ marks = AppRun.next(Mark_DirActivity_.class);
        assertEquals("目录\n书签\n", AppRun.texts(marks.findViewById(R.id.Y)));
        ((ViewPager) marks.findViewById(R.id.X)).setCurrentItem(1);
        final View[] page = new View[1];
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                page[0] = marks.findViewById(R.id.cG);
                return page[0] != null && AppRun.rows((ListView) page[0]) == 1;
            }
        });
        ListView markList = (ListView) page[0];
        View row = markList.getAdapter().getView(0, null, markList);
        assertTrue(AppRun.texts(row).contains("第3章"));
        row.findViewById(R.id.ds).performClick();
        Intent reopen = started();
        assertEquals(3, reopen.getIntExtra("extraSort", 0));
        assertEquals(8, reopen.getIntExtra("extraFrom", 0));

        row.findViewById(R.id.ds).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.P).performClick();
        AppRun.idle(500);
        assertEquals(0, AppRun.db().getBooksMarkTableDao().count());
        assertEquals(View.VISIBLE, marks.findViewById(R.id.cF).getVisibility());
    }

    @Test public void anotherSourceIsReadOn() throws Exception {
        shelve();
        Intent intent = BookSourceActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setBooks(book()).get();
        BookSourceActivity_ sources = Robolectric.buildActivity(BookSourceActivity_.class, intent).setup().get();
        ListView list = list(sources.findViewById(R.id.cv), 2);
        View other = list.getAdapter().getView(1, null, list);
        assertTrue(AppRun.texts(other).contains("www.shuwu-b.example"));
        other.findViewById(R.id.bF).performClick();
        AppRun.idle(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final Intent[] reader = new Intent[1];
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                reader[0] = started();
                return reader[0] != null;
            }
        });
        assertEquals(63, reader[0].getIntExtra("extraFrom", 0));
        assertEquals(10012, ((Books) reader[0].getSerializableExtra("extraBooks")).nid);
        assertEquals(10012L, (long) AppRun.db().getBooksTableDao().loadAll().get(0).getNid());
    }
}
