/*
 * Fragment that lists books recommended for the book currently open in DetailActivity. After its
 * views are bound, init injects the fragment from the activity's object graph, attaches the
 * adapter to the list and starts loadRecommend. loadRecommend fetches on a background thread and
 * then hands the result to showRecommend on the UI thread.
 */
package cn.mivolix.xs.ui.detail.recommend;

import android.support.v4.app.Fragment;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.DetailRecommend;
import cn.mivolix.xs.request.DetailRecommendHttpRequest;
import cn.mivolix.xs.ui.detail.DetailActivity;

import com.costum.android.widget.LoadMoreListView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.aU)
public class DetailRecommendFragment extends Fragment {

    DetailActivity activity;
    @Inject
    DetailRecommendAdapter adapter;
    @ViewById
    LoadMoreListView listView;
    @Inject
    DetailRecommendHttpRequest httpRequest;
    DetailRecommend recommend;

    @AfterViews
    void init() {
        activity = (DetailActivity)getActivity();
        // Injection has to happen before setAdapter, since adapter is an injected field and would
        // otherwise still be null.
        activity.getObjectGraph().inject(this);
        listView.setAdapter(adapter);
        loadRecommend();
	}
	
	@Background
	void loadRecommend() {
    	if (httpRequest.isNetworkAvailable(activity)) {
            // Without a network, recommend keeps its earlier value, which is null on the first
            // load, so showRecommend leaves the list as it is.
            recommend = httpRequest.fetchRecommend(false, activity.book.gid);
            
    	}
        showRecommend();
    }

    @UiThread
    void showRecommend() {
    	if (recommend != null) {
            adapter.setBooks(recommend.recommend);
            adapter.notifyDataSetChanged();
    	}
    }
}
