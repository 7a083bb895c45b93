/*
 * Fragment that shows a paged list of books. setUp injects dependencies from the activity's object
 * graph, attaches the adapter and loads the first page. loadBooks fetches a page in the background
 * and queues it, then showBooks takes the oldest queued page on the UI thread, appends it and
 * advances offset, or shows the empty or error state when nothing is listed. Load-more and reload
 * start further loads, and bus events refresh the list while the fragment is resumed.
 */
package cn.mivolix.xs.ui.books.over;

import android.view.LayoutInflater;
import android.view.View;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.BooksOver;
import cn.mivolix.xs.otto.event.UpdateBooksListEvent;
import cn.mivolix.xs.request.BooksOverHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.BaseExFragment;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class OverFragment extends BaseExFragment implements LoadMoreListView.OnLoadMoreListener
{
    @ViewById LoadMoreListView listView;
    MainActivity activity;
    @Inject BooksOverAdapter adapter;
    @Inject BooksOverHttpRequest request;
    @Inject Bus bus;
    BooksOver booksOver;
    /**
     * Synchronized because background loads add to it while showBooks removes from it on the UI
     * thread. Each loadBooks adds exactly one entry and schedules one showBooks, so adds and
     * removes stay paired.
     */
    final List<BooksOver> pendingBooks = Collections.synchronizedList(new ArrayList<BooksOver>());
    /**
     * Start index for the next page, advanced by 20 for each non-empty page; after two such pages
     * it is 40.
     */
    int offset=0;


    @Override public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.aL, null);
    }



    @AfterViews 
    void setUp()
    {
        activity = (MainActivity) getActivity();
        // Injection happens here and not at construction, so adapter, request and bus are null
        // until setUp runs.
        activity.getObjectGraph().inject(this);

        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);

        offset = 0;
        // The list is cleared before the first load, so recreating the views does not duplicate
        // rows.
        adapter.books.clear();
        loadBooks(false,offset);
    }





    @UiThread
    void showBooks()
    {
        // The load-more indicator is stopped whether or not the page has data.
        listView.onLoadMoreComplete();
        // remove(0) takes the oldest result, so pages are shown in the order they were queued. The
        // result may be null, which the next check handles.
        booksOver = pendingBooks.remove(0);
        if (booksOver!= null && booksOver.matches.size() > 0)
        {
            showContent(true);
            offset +=20;
            adapter.books.addAll(booksOver.matches);
            adapter.notifyDataSetChanged();
        }
        else if (adapter.books.size()<=0)
        {
            if (request.isNetworkAvailable(getActivity()))
            {
                showEmpty(true);
            }
            else
            {
                showError(true);
            }
        }

    }


    /**
     * Events only arrive between onResume and onPause, which are the points where the fragment
     * registers with the bus and unregisters.
     */
    @Subscribe
    public void updateBooksListEvent(UpdateBooksListEvent evt)
    {
        refreshList();
    }

    @UiThread
    void refreshList()
    {
        adapter.notifyDataSetChanged();
    }

    @Override public void onResume()
    {
        super.onResume();
        bus.register(this);
        MobclickAgent.onPageStart("书城完本");
    }

    @Override public void onPause()
    {
        super.onPause();
        bus.unregister(this);
        MobclickAgent.onPageEnd("书城完本");
    }

    @Background
    void loadBooks(boolean useCache,int start)
    {

        // Runs off the UI thread. Each result is queued once and showBooks takes one per call on
        // the UI thread.
        pendingBooks.add(request.loadBooksOver(useCache, start));
        showBooks();
    }

    @Override public void onReloadClicked()
    {
        // Without a network nothing is reloaded and the current state stays on screen.
        if (request.isNetworkAvailable(getActivity()))
        {
            offset=0;
            loadBooks(true,offset);
        }
    }

    @Override public void onLoadMore()
    {
         loadBooks(false,offset);
    }
}
