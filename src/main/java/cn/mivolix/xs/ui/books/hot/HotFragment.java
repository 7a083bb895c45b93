/*
 * Shows the paged list of hot books. init injects dependencies, wires the list and starts the
 * first load at offset zero. loadBooks fetches a page off the main thread, parks it in booksHot
 * under the fragment's lock, and calls showBooks, which appends the page or shows an empty state
 * on the main thread. Reaching the end of the list and pressing reload both lead back into
 * loadBooks, while bus update events only redraw the rows.
 */
package cn.mivolix.xs.ui.books.hot;

import android.view.LayoutInflater;
import android.view.View;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.BooksHot;
import cn.mivolix.xs.otto.event.UpdateBooksListEvent;
import cn.mivolix.xs.request.BooksHotHttpRequest;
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
public class HotFragment extends BaseExFragment implements LoadMoreListView.OnLoadMoreListener {

    MainActivity activity;
    @ViewById
    LoadMoreListView listView;
    @Inject
    HotAdapter adapter;
    @Inject
    BooksHotHttpRequest booksHotRequest;

    BooksHot booksHot;

    @Inject
    Bus bus;

    int offset = 0;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aK, null);
    }

    @AfterViews
    void init() {
        activity = (MainActivity) getActivity();
        // Injection must come before setAdapter, since adapter is null until the object graph
        // fills it.
        activity.getObjectGraph().inject(this);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        // init can run again on a recreated view, so offset and the list restart empty rather than
        // gaining a second copy of page one.
        offset = 0;
        adapter.books.clear();
        loadBooks(false, offset);
    }

    @UiThread
    void showBooks() {
        listView.onLoadMoreComplete();
        BooksHot result;
        synchronized (this) {
            result = booksHot;
            booksHot = null;
        }
        if (result != null && result.matches.size() > 0) {
            showContent(true);
            // offset grows by 20 for each non-empty page: the first load asks at 0, the next
            // onLoadMore at 20, then 40.
            offset += 20;
            adapter.books.addAll(result.matches);
            adapter.notifyDataSetChanged();
        } else {
            // A failed or empty page only changes the screen when nothing is shown yet; otherwise
            // the rows already listed stay as they are.
            if (adapter.books.size() <= 0) {
                if (booksHotRequest.isNetworkAvailable(getActivity())) {
                    showLoadFailed(true);
                } else {
                    showNoNetwork(true);
                }
            }
        }
    }

    @Subscribe
    public void updateBooksListEvent(UpdateBooksListEvent event) {
        notifyAdapter();
    }

    @UiThread
    void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        MobclickAgent.onPageStart("书城排行");
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        MobclickAgent.onPageEnd("书城排行");
    }

    @Background
    void loadBooks(boolean reloading, int offset) {
        // booksHot is handed to showBooks, which takes and clears it, so one result is shown at
        // most once.
        BooksHot result = booksHotRequest.getBooksHot(reloading, offset);
        synchronized (this) {
            booksHot = result;
        }
        showBooks();
    }

    @Override
    public void onReloadClicked() {
        if (booksHotRequest.isNetworkAvailable(getActivity())) {
            offset = 0;
            loadBooks(true, offset);
        }
    }

    @Override
    public void onLoadMore() {
        loadBooks(false, offset);
    }
}
