/*
 * Shows the recommended-books list and pages through it. init runs once the views are bound; it
 * injects the fragment's dependencies, attaches the adapter, empties it and starts the first load.
 * loadRecommend fetches on a worker thread and stores the result in recommend, and updateView
 * consumes that result on the UI thread. Scrolling to the end triggers onLoadMore, and the reload
 * button starts a non-forced load. While the fragment is resumed, an UpdateBooksListEvent on the
 * bus redraws the rows.
 */
package cn.mivolix.xs.ui.books.recommend;

import android.view.LayoutInflater;
import android.view.View;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.BooksRecommend;
import cn.mivolix.xs.otto.event.UpdateBooksListEvent;
import cn.mivolix.xs.request.BooksRecommendHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.BaseExFragment;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RecommendFragment extends BaseExFragment implements
        LoadMoreListView.OnLoadMoreListener {

    @ViewById
    LoadMoreListView listView;

    MainActivity activity;

    @Inject
    RecommendAdapter adapter;

    @Inject
    BooksRecommendHttpRequest request;

    @Inject
    Bus bus;

    BooksRecommend recommend;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aM, null);
    }

    @AfterViews
    void init() {

        activity = (MainActivity) getActivity();
        // adapter, request and bus stay null until this injection runs, so nothing that uses them
        // may run before init.
        activity.getObjectGraph().inject(this);

        listView.setAdapter(adapter);

        // Starting from an empty list is what lets updateView show the loading or error view when
        // the first result has no matches.
        adapter.books.clear();
        loadRecommend(false);

    }

    @UiThread
    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void updateBooksListEvent(UpdateBooksListEvent event) {
        refreshAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits bus events to the time the fragment
        // is resumed. bus is already set by then, because init runs from onViewCreated, which
        // comes before onResume.
        bus.register(this);
        MobclickAgent.onPageStart("书城推荐");
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        MobclickAgent.onPageEnd("书城推荐");
    }

    @UiThread
    void updateView() {
        // Done first, so the load-more footer stops whether or not the result has any matches.
        listView.onLoadMoreComplete();
        // A null or empty result with no list content yet shows the loading view if a network is
        // available and the error view otherwise. Otherwise the matches are appended.
        BooksRecommend result;
        synchronized (this) {
            result = recommend;
            recommend = null;
        }
        if (result != null && result.matches.size() > 0) {
            showContent(true);
            // Matches are appended, so each forced load adds a page after the rows already shown.
            adapter.books.addAll(result.matches);
            adapter.notifyDataSetChanged();
        } else if (adapter.books.isEmpty()) {
            if (request.isNetworkAvailable(getActivity())) {
                showLoading(true);
            } else {
                showError(true);
            }
        }

    }

    @Background
    void loadRecommend(boolean forceRefresh) {
        // Runs off the UI thread. updateView moves back to it, and takes and clears recommend, so
        // one result is shown at most once.
        BooksRecommend result = this.request.loadBooksRecommend(forceRefresh);
        synchronized (this) {
            recommend = result;
        }
        updateView();
    }

    @Override
    public void onLoadMore() {
        // Without a network the footer is closed at once, and no load is started.
        if (request.isNetworkAvailable(getActivity())) {
            loadRecommend(true);
        } else {
            listView.onLoadMoreComplete();
        }
    }

    @Override
    public void onReloadClicked() {
        loadRecommend(false);
    }
}
