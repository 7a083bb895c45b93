package cn.mivolix.xs.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.DownloadEvent;
import cn.mivolix.xs.ui.MainActivity_;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;
import cn.mivolix.xs.ui.reader.dir.BookDirActivity_;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** A book's detail page, opened as the book city's rows open it. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    DetailActivity_ detail;

    @Before public void serve() throws Exception {
        AppRun.serve();
    }

    private void open(long gid, long nid) throws Exception {
        Books book = new Books();
        book.gid = gid;
        book.nid = nid;
        book.name = "青云剑歌";
        Intent intent = DetailActivity_.intentBuilder(RuntimeEnvironment.getApplication()).book(book).sourceType(2).get();
        detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
    }

    private void openLoaded() throws Exception {
        open(1001, 10011);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return "青云剑歌".equals(detail.nameView.getText().toString()) && detail.infoFragment.getView() != null;
            }
        });
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test public void detailShowsTheBookAndTwoTabs() throws Exception {
        openLoaded();
        assertEquals("作者:林秋白", detail.authorView.getText().toString());
        assertEquals("分类:东方玄幻", detail.categoryView.getText().toString());
        assertEquals("来源:www.shuwu-a.example", detail.siteView.getText().toString());
        assertTrue(detail.updateView.getText().toString().startsWith("更新:"));
        assertEquals("书籍详情\n相关推荐\n", AppRun.texts(detail.tabStrip));
        assertEquals("青云剑歌", detail.getTitle().toString());
    }

    @Test public void infoTabOpensTheDirectoryAndTheNewestChapter() throws Exception {
        openLoaded();
        DetailInfoFragment info = detail.infoFragment;
        assertEquals("最新章节:" + detail.book.last_chapter_name, info.lastChapterView.getText().toString());
        assertEquals("共12章", info.countView.getText().toString());
        assertTrue(info.descriptionView.getText().toString().contains("少年林远背剑下山"));
        info.getView().findViewById(R.id.open_directory).performClick();
        Intent directory = started();
        assertEquals(BookDirActivity_.class.getName(), directory.getComponent().getClassName());
        assertEquals(1, directory.getIntExtra("extraSort", 0));
        info.lastChapterView.performClick();
        Intent reader = started();
        assertEquals(BookReaderActivity_.class.getName(), reader.getComponent().getClassName());
        assertEquals(12, reader.getIntExtra("extraSort", 0));
    }

    @Test public void relatedBooksAddToShelfAndOpenTheirDetail() throws Exception {
        openLoaded();
        detail.viewPager.setCurrentItem(1);
        final ListView[] list = new ListView[1];
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                View page = detail.recommendFragment.getView();
                list[0] = page == null ? null : AppRun.find(page, ListView.class);
                return list[0] != null && AppRun.rows(list[0]) == 1;
            }
        });
        View row = list[0].getAdapter().getView(0, null, list[0]);
        assertTrue(AppRun.texts(row).contains("星河彼岸"));
        row.findViewById(R.id.aG).performClick();
        AppRun.idle(300);
        assertEquals(1002L, (long) AppRun.db().getBooksTableDao().loadAll().get(0).getGid());
        row.findViewById(R.id.bF).performClick();
        assertEquals(1002, ((Books) started().getSerializableExtra("book")).gid);
    }

    @Test public void shelfButtonAddsAndRemoves() throws Exception {
        openLoaded();
        detail.bookshelfLayout.performClick();
        AppRun.idle(500);
        assertEquals("已在书架", detail.bookshelfText.getText().toString());
        assertEquals(1, AppRun.db().getBooksTableDao().count());
        detail.bookshelfLayout.performClick();
        AppRun.idle(500);
        assertEquals("加入书架", detail.bookshelfText.getText().toString());
        assertEquals(0, AppRun.db().getBooksTableDao().count());
    }

    @Test public void downloadStartsAndCancelStopsIt() throws Exception {
        openLoaded();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return "下载全书".equals(detail.downloadStatusView.getText().toString());
            }
        });
        detail.downloadButton.performClick();
        AppRun.awaitService("com.00ki.download.novel.action");
        BooksTable row = detail.booksTableDao.loadAll().get(0);
        row.setDownload_status(2);
        detail.booksTableDao.update(row);
        BusProvider.getInstance().getBus().post(new DownloadEvent());
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return "取消下载".equals(detail.downloadStatusView.getText().toString());
            }
        });
        detail.downloadButton.performClick();
        AppRun.idle(300);
        assertEquals(0, (int) detail.booksTableDao.loadAll().get(0).getDownload_status());
    }

    @Test public void readStartsAtTheFirstChapterOrContinuesAtTheSavedPlace() throws Exception {
        openLoaded();
        assertEquals("开始阅读", detail.bookshelfStatusView.getText().toString());
        detail.bookshelfStatusView.performClick();
        Intent first = started();
        assertEquals(1, first.getIntExtra("extraSort", 0));
        assertEquals(7, first.getIntExtra("extraFrom", 0));

        Books book = new Books();
        book.gid = 1001;
        book.nid = 10011;
        BooksTable saved = new cn.mivolix.xs.base.MyBookHelper().toBooksTable(book);
        saved.setRead_sort(5);
        saved.setRead_page(3);
        AppRun.db().getBooksTableDao().insert(saved);
        openLoaded();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return "继续阅读".equals(detail.bookshelfStatusView.getText().toString());
            }
        });
        detail.bookshelfStatusView.performClick();
        Intent resume = started();
        assertEquals(5, resume.getIntExtra("extraSort", 0));
        assertEquals(3, resume.getIntExtra("extraPage", 0));
    }

    @Test public void authorOpensASearchForTheAuthor() throws Exception {
        openLoaded();
        detail.authorView.performClick();
        Intent main = started();
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        assertEquals("林秋白", main.getStringExtra("extraKey"));
    }

    @Test public void shareFromTheMenuAndBackClosesTheBoard() throws Exception {
        openLoaded();
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        com.umeng.socialize.controller.UMSocialService board = AppRun.field(detail, "umengService");
        assertTrue(board.b());
        detail.onBackPressed();
        assertFalse(board.b());
        assertFalse(detail.isFinishing());
    }

    @Test public void offlineShowsTheErrorViewAndReloadLoadsTheDetail() throws Exception {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        String server = System.getProperty("xs.server");
        System.setProperty("xs.server", "http://127.0.0.1:1");
        open(1001, 10011);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                View error = detail.findViewById(R.id.er);
                return error != null && error.isShown();
            }
        });
        shadowOf(network).setActiveNetworkInfo(online);
        System.setProperty("xs.server", server);
        ((View) detail.findViewById(R.id.er).getParent()).findViewById(R.id.w).performClick();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return "青云剑歌".equals(detail.nameView.getText().toString()) && detail.nameView.isShown();
            }
        });
    }

    @Test public void offlineShowsTheLatestDetailFetched() throws Exception {
        openLoaded();
        AppRun.serveChanged("少年林远背剑下山", "少年林远再度下山");
        open(1001, 10011);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return detail.bookDetail != null && detail.bookDetail.description.contains("再度下山");
            }
        });
        android.net.ConnectivityManager network = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        open(1001, 10011);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return detail.bookDetail != null && detail.nameView.isShown();
            }
        });
        assertTrue(detail.bookDetail.description.contains("再度下山"));
    }

    @Test public void unknownBookShowsTheEmptyView() throws Exception {
        open(999, 0);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                View empty = detail.findViewById(R.id.eq);
                return empty != null && empty.isShown();
            }
        });
    }
}
