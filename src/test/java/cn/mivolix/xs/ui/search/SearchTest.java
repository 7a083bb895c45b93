package cn.mivolix.xs.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.mivolix.xs.AppRun;
import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.MainActivity_;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search tab as far as it runs: a search itself stops in saveHistory, since SearchHistoryDao's
 * id column name is a blank hidden string, so results and history are not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    MainActivity_ main;
    SearchFragment search;

    @Before public void openSearchTab() throws Exception {
        AppRun.serve();
        search = AppRun.mainTab(2, SearchFragment.class);
        main = (MainActivity_) search.getActivity();
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return search.hotTagsLayout.getChildCount() > 0;
            }
        });
    }

    @Test public void emptyKeywordSetsTheHintAndDoesNotSearch() throws Exception {
        search.actionButton.performClick();
        assertEquals("请输入内容", search.searchInput.getHint().toString());
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.idle(500);
        assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
        assertEquals(View.GONE, search.resultList.getVisibility());
    }

    @Test public void typingShowsSuggestions() throws Exception {
        search.searchInput.setText("星");
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return search.tipList.getVisibility() == View.VISIBLE && AppRun.rows(search.tipList) == 1;
            }
        });
        assertEquals("星河彼岸", search.tipAdapter.tips.get(0));
    }

    @Test public void hotKeywordsFromTheServerFillTheFlowLayout() throws Exception {
        assertEquals(6, search.hotTagsLayout.getChildCount());
        assertEquals("青云", AppRun.texts(search.hotTagsLayout.getChildAt(0)).trim());
    }

    @Test public void searchBannerShowsItsAd() throws Exception {
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return search.adView.findViewById(R.id.bs).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test public void backFromSuggestionsReturnsToStartThenActsAsMainBack() throws Exception {
        search.searchInput.setText("青");
        AppRun.until(new Callable<Boolean>() {
            public Boolean call() {
                return search.tipList.getVisibility() == View.VISIBLE;
            }
        });
        main.onBackPressed();
        AppRun.idle(100);
        assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
