package cn.mivolix.xs.ui.mybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksMarkTable;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.service.DownloadNovelService;
import cn.mivolix.xs.service.PushService;
import cn.mivolix.xs.ui.MainActivity_;
import cn.mivolix.xs.ui.detail.DetailActivity_;
import cn.mivolix.xs.ui.mybook.local.LocalBookFragment;
import cn.mivolix.xs.ui.mybook.online.MyBookFragment;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity_;
import cn.mivolix.xs.ui.reader.source.BookSourceActivity_;
import cn.mivolix.xs.ui.sdfile.FileScanActivity_;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The online and the local shelf and what their rows offer. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {

    MainActivity_ main;

    @Before public void serve() throws Exception {
        AppRun.serve();
    }

    /** Puts a book on the shelf as the book city's add does, read at the given time. */
    private BooksTable shelve(long gid, long readTime, int lastSort, boolean local) {
        Books books = new Books();
        books.gid = gid;
        books.nid = gid * 10 + 1;
        books.name = "book" + gid;
        books.first_sort = 1;
        books.last_sort = lastSort;
        books.chapter_count = lastSort;
        BooksTable row = new MyBookHelper().toBooksTable(books);
        row.setRead_time(readTime);
        row.setIsLocalBook(local);
        AppRun.db().getBooksTableDao().insert(row);
        return row;
    }

    private <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        if (manager.getFragments() == null) {
            return null;
        }
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T child = fragment == null || fragment.getView() == null ? null : fragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private <T extends Fragment> T open(final Class<T> type, final int rows) throws Exception {
        main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        final Object[] found = new Object[1];
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = fragment(main.getSupportFragmentManager(), type);
                ListView list = found[0] == null ? null : AppRun.find(((Fragment) found[0]).getView(), ListView.class);
                return list != null && AppRun.rows(list) == rows;
            }
        });
        return type.cast(found[0]);
    }

    private View row(Fragment shelf, int position) {
        ListView list = AppRun.find(shelf.getView(), ListView.class);
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Waits until the first row, drawn anew from the shelf's list, shows this download status. */
    private View rowShowing(final Fragment shelf, final String status) throws Exception {
        final View[] row = {row(shelf, 0)};
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                if (AppRun.texts(row[0].findViewById(R.id.ep)).trim().equals(status)) {
                    return true;
                }
                row[0] = row(shelf, 0);
                return false;
            }
        });
        return row[0];
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test public void shelfListsNewestReadFirstAndMarksUpdates() throws Exception {
        shelve(1001, 1000, 12, false);
        BooksTable updated = shelve(1002, 2000, 12, false);
        updated.setHasUpdate(true);
        AppRun.db().getBooksTableDao().update(updated);
        shelve(1003, 3000, 12, true);
        MyBookFragment shelf = open(MyBookFragment.class, 2);
        assertTrue(AppRun.texts(row(shelf, 0)).startsWith("book1002\n更新"));
        assertEquals(View.GONE, row(shelf, 1).findViewById(R.id.ev).getVisibility());
    }

    @Test public void emptyShelfButtonOpensTheBookCity() throws Exception {
        final MyBookFragment shelf = open(MyBookFragment.class, 0);
        ((ViewPager) main.findViewById(R.id.ia)).setCurrentItem(0);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return shelf.getView().findViewById(R.id.bp).getVisibility() == View.VISIBLE;
            }
        });
        shelf.getView().findViewById(R.id.bp).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewPager) main.findViewById(R.id.ia)).getCurrentItem() == 1;
            }
        });
    }

    @Test public void shelfAdSlotAndNoticeBar() throws Exception {
        AppRun.serveChanged("\"mybookbottom\": {\n   \"type\": \"none\"",
                "\"mybookbottom\": {\"type\": \"img\", \"description\": \"新书上架\", \"url\": \"help.php\", \"action\": \"webopen\"");
        shelve(1001, 1000, 12, false);
        final MyBookFragment shelf = open(MyBookFragment.class, 1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return shelf.getView().findViewById(R.id.bW).getVisibility() == View.VISIBLE
                        && shelf.getView().findViewById(R.id.bs).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("新书上架", AppRun.texts(shelf.getView().findViewById(R.id.eH)).trim());
        shelf.getView().findViewById(R.id.eH).performClick();
        Intent page = started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("/help.php"));
    }

    @Test public void rowExpandsAndCollapses() throws Exception {
        shelve(1001, 1000, 12, false);
        MyBookFragment shelf = open(MyBookFragment.class, 1);
        View row = row(shelf, 0);
        row.findViewById(R.id.bJ).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.by).getVisibility());
        row.findViewById(R.id.bJ).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.by).getVisibility());
    }

    @Test public void continueReadingAtTheSavedChapterAndPage() throws Exception {
        BooksTable saved = shelve(1001, 1000, 12, false);
        saved.setRead_sort(4);
        saved.setRead_page(2);
        saved.setHasUpdate(true);
        AppRun.db().getBooksTableDao().update(saved);
        MyBookFragment shelf = open(MyBookFragment.class, 1);
        row(shelf, 0).findViewById(R.id.bF).performClick();
        Intent reader = started();
        assertEquals(BookReaderActivity_.class.getName(), reader.getComponent().getClassName());
        assertEquals(4, reader.getIntExtra("extraSort", 0));
        assertEquals(2, reader.getIntExtra("extraPage", 0));
        assertEquals(1, reader.getIntExtra("extraFrom", 0));
        assertEquals(Boolean.FALSE, AppRun.db().getBooksTableDao().loadAll().get(0).getHasUpdate());
    }

    @Test public void downloadFromTheRowShowsProgressCancelAndDone() throws Exception {
        // Eight chapters: the service stores them with one request and no batch progress.
        shelve(1001, 1000, 8, false);
        final MyBookFragment shelf = open(MyBookFragment.class, 1);
        final View row = row(shelf, 0);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return row.findViewById(R.id.bx).getTag() != null;
            }
        });
        row.findViewById(R.id.bx).performClick();
        Intent download = AppRun.awaitService("com.00ki.download.novel.action");

        // Holds the service's chapter request until the row has been looked at, then sends it on.
        final String server = System.getProperty("xs.server");
        final ServerSocket hold = new ServerSocket(0);
        final CountDownLatch release = new CountDownLatch(1);
        new Thread(new Runnable() {
            public void run() {
                try (Socket socket = hold.accept()) {
                    String path = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine().split(" ")[1];
                    release.await();
                    socket.getOutputStream().write(("HTTP/1.1 302 Found\r\nLocation: " + server + path
                            + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        System.setProperty("xs.server", "http://127.0.0.1:" + hold.getLocalPort());
        Robolectric.buildService(DownloadNovelService.class, download).create().startCommand(0, 1);
        rowShowing(shelf, "正在下载0%").findViewById(R.id.bx).performClick();
        AppRun.idle(300);
        cn.mivolix.xs.database.BooksTableDao dao = AppRun.field(shelf, "booksTableDao");
        assertEquals(0, (int) dao.loadAll().get(0).getDownload_status());

        // The one request was already sent, so the service stores the chapters and ends the download.
        System.setProperty("xs.server", server);
        release.countDown();
        rowShowing(shelf, "下载完成");
        hold.close();
    }

    @Test public void removeTakesTheBookAndItsBookmarks() throws Exception {
        shelve(1001, 1000, 12, false);
        BooksMarkTable mark = new BooksMarkTable();
        mark.setGid(1001L);
        AppRun.db().getBooksMarkTableDao().insert(mark);
        final MyBookFragment shelf = open(MyBookFragment.class, 1);
        row(shelf, 0).findViewById(R.id.bz).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.rows(AppRun.find(shelf.getView(), ListView.class)) == 0;
            }
        });
        assertEquals(0, AppRun.db().getBooksTableDao().count());
        assertEquals(0, AppRun.db().getBooksMarkTableDao().count());
    }

    @Test public void rowSharesOpensSourcesDirectoryAndDetail() throws Exception {
        shelve(1001, 1000, 12, false);
        MyBookFragment shelf = open(MyBookFragment.class, 1);
        View row = row(shelf, 0);
        row.findViewById(R.id.bA).performClick();
        com.umeng.socialize.controller.UMSocialService board = AppRun.field(main, "socialService");
        assertTrue(board.b());
        row.findViewById(R.id.bY).performClick();
        assertEquals(BookSourceActivity_.class.getName(), started().getComponent().getClassName());
        row.findViewById(R.id.bw).performClick();
        assertEquals(Mark_DirActivity_.class.getName(), started().getComponent().getClassName());
        row.findViewById(R.id.bv).performClick();
        Intent detail = started();
        assertEquals(DetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, ((Books) detail.getSerializableExtra("book")).gid);
    }

    @Test public void localShelfListsImportedBooksAndEmptyOpensImport() throws Exception {
        shelve(1003, 3000, 12, true);
        LocalBookFragment local = open(LocalBookFragment.class, 1);
        assertTrue(AppRun.texts(row(local, 0)).startsWith("book1003"));
        ((cn.mivolix.xs.database.BooksTableDao) AppRun.field(local, "booksTableDao")).deleteAll();
        local.loadBooks();
        AppRun.idle(500);
        local.getView().findViewById(R.id.bq).performClick();
        assertEquals(FileScanActivity_.class.getName(), started().getComponent().getClassName());
    }

    @Test public void pushServiceMarksBooksWithNewerChapters() throws Exception {
        shelve(1001, 1000, 10, false);
        final MyBookFragment shelf = open(MyBookFragment.class, 1);
        Intent push = AppRun.awaitService(PushService.ACTION_PUSH_REQUEST);
        Robolectric.buildService(PushService.class, push).create().startCommand(0, 1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return row(shelf, 0).findViewById(R.id.ev).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(12, (int) AppRun.db().getBooksTableDao().loadAll().get(0).getLast_sort());
    }

    @Test public void pushServiceLeavesUpToDateBooksAlone() throws Exception {
        shelve(1001, 1000, 12, false);
        open(MyBookFragment.class, 1);
        Robolectric.buildService(PushService.class, AppRun.awaitService(PushService.ACTION_PUSH_REQUEST)).create().startCommand(0, 1);
        AppRun.idle(1500);
        assertEquals(Boolean.FALSE, AppRun.db().getBooksTableDao().loadAll().get(0).getHasUpdate());
    }
}
