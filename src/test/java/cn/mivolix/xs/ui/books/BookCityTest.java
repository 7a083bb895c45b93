package cn.mivolix.xs.ui.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.ui.MainActivity_;
import cn.mivolix.xs.ui.books.category.info.CategoryInfoActivity_;
import cn.mivolix.xs.ui.detail.DetailActivity_;

import com.costum.android.widget.LoadMoreListView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The book city's four pages, a category's list, and what each row offers. */
@RunWith(RobolectricTestRunner.class)
public class BookCityTest {

    BooksFragment city;

    @Before public void serve() throws Exception {
        AppRun.serve();
    }

    private void open() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        AppRun.idle(300);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BooksFragment) {
                city = (BooksFragment) fragment;
            }
        }
    }

    /** Shows a page of the book city and waits until its list holds this many rows. */
    private LoadMoreListView page(int index, final int rows) throws Exception {
        city.pager.setCurrentItem(index);
        final Fragment page = city.pagerAdapter.getItem(index);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = page.getView() == null ? null : AppRun.find(page.getView(), ListView.class);
                return list != null && AppRun.rows(list) == rows;
            }
        });
        return AppRun.find(page.getView(), LoadMoreListView.class);
    }

    private String texts(View row) {
        return AppRun.texts(row);
    }

    @Test public void recommendedBooksShowCoverNameDescriptionAndStatus() throws Exception {
        open();
        LoadMoreListView list = page(0, 6);
        final View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row).startsWith("青云剑歌\n连载中\n少年林远背剑下山"));
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) row.findViewById(R.id.bb)).getDrawable() != null;
            }
        });
    }

    @Test public void rankingListsBySubscribersAndPagesAtTheEnd() throws Exception {
        open();
        LoadMoreListView list = page(1, 6);
        String first = texts(list.getAdapter().getView(0, null, list));
        assertTrue(first, first.contains("长安十二时辰外传\n30500人订阅"));
        AppRun.scrollToEnd(list);
        AppRun.idle(1000);
        assertEquals(6, AppRun.rows(list));
    }

    @Test public void finishedBooksOnlyAndPaged() throws Exception {
        open();
        LoadMoreListView list = page(2, 3);
        AppRun.scrollToEnd(list);
        AppRun.idle(1000);
        assertEquals(3, AppRun.rows(list));
    }

    @Test public void categoryHeaderAndSubCategoryOpenTheirPagedLists() throws Exception {
        open();
        city.pager.setCurrentItem(3);
        final Fragment page = city.pagerAdapter.getItem(3);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                StickyGridHeadersGridView grid = page.getView() == null ? null : AppRun.find(page.getView(), StickyGridHeadersGridView.class);
                return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        StickyGridHeadersGridView grid = AppRun.find(page.getView(), StickyGridHeadersGridView.class);
        grid.performHeaderClick(null, 0);
        assertCategoryList(2);
        cn.mivolix.xs.ui.books.category.CategoryAdapter adapter = AppRun.field(page, "adapter");
        adapter.getView(0, null, grid).findViewById(R.id.bF).performClick();
        assertCategoryList(1);
    }

    private void assertCategoryList(final int rows) throws Exception {
        final CategoryInfoActivity_ list = AppRun.next(CategoryInfoActivity_.class);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.rows(AppRun.find(list.getWindow().getDecorView(), ListView.class)) == rows;
            }
        });
        LoadMoreListView listView = AppRun.find(list.getWindow().getDecorView(), LoadMoreListView.class);
        AppRun.scrollToEnd(listView);
        AppRun.idle(1000);
        assertEquals(rows, AppRun.rows(listView));
    }

    @Test public void addToShelfOnceThenSaysItIsThere() throws Exception {
        open();
        LoadMoreListView list = page(0, 6);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.aG).performClick();
        AppRun.idle(300);
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fm, shadowOf(((ImageView) row.findViewById(R.id.aG)).getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.aG).performClick();
        AppRun.idle(300);
        assertEquals("书架上已有这本书", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppRun.db().getBooksTableDao().count());
    }

    @Test public void rowOpensTheBooksDetail() throws Exception {
        open();
        LoadMoreListView list = page(1, 6);
        list.getAdapter().getView(0, null, list).findViewById(R.id.bF).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(1005, ((Books) intent.getSerializableExtra("book")).gid);
    }

    @Test public void offlineShowsTheErrorViewAndReloadTriesAgain() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        String server = System.getProperty("xs.server");
        System.setProperty("xs.server", "http://127.0.0.1:1");
        open();
        city.pager.setCurrentItem(1);
        final Fragment page = city.pagerAdapter.getItem(1);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                View error = page.getView() == null ? null : page.getView().findViewById(R.id.er);
                return error != null && error.isShown();
            }
        });
        shadowOf(network).setActiveNetworkInfo(online);
        System.setProperty("xs.server", server);
        ((View) page.getView().findViewById(R.id.er).getParent()).findViewById(R.id.w).performClick();
        page(1, 6);
    }

    @Test public void emptyAnswerShowsTheEmptyView() throws Exception {
        AppRun.serveChanged("\"status\": 2", "\"status\": 1");
        open();
        city.pager.setCurrentItem(2);
        final Fragment page = city.pagerAdapter.getItem(2);
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                View empty = page.getView() == null ? null : page.getView().findViewById(R.id.eq);
                return empty != null && empty.isShown();
            }
        });
    }
}
