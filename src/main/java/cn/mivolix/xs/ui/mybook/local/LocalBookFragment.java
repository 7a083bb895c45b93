/*
 * Shows the books marked as local imports, most recently read first, under an ad header, with an
 * empty-state view when there are none. setup, run after views bind, injects from MainActivity's
 * object graph, builds the ad header and attaches the adapter. Each onResume registers on the
 * event bus and reloads both the book list and the top ad on background threads, posting results
 * back to the UI thread; onPause unregisters. A RemoveBookEvent deletes the book through the
 * helper and reloads the list.
 */
package cn.mivolix.xs.ui.mybook.local;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.otto.event.RemoveBookEvent;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.view.AdItemView;
import cn.mivolix.xs.ui.base.view.AdItemView_;
import cn.mivolix.xs.ui.sdfile.FileScanActivity_;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 本地书架Fragment 展示本地导入的书籍 支持删除
 */
@EFragment(R.layout.bl)
public class LocalBookFragment extends Fragment {
	
	MainActivity activity;
	
	@ViewById LinearLayout emptyView;
	@ViewById public LoadMoreListView listView;
	@Inject LocalBookAdapter adapter;
	@Inject ImageLoader imageLoader;
	@Inject AdsHelper adsHelper;
	@Inject DisplayImageOptions displayOptions;
	@Inject BooksTableDao booksTableDao;
	@Inject Bus bus;
	@Inject MyBookHelper myBookHelper;
	@Inject AdsHttpRequest adsRequest;
	
	AdItemView adView;
	
	List<BooksTable> books = new ArrayList<BooksTable>();

	/**
	 * Injects View && Setup Here
	 */
	@AfterViews
	void setup(){
		activity = (MainActivity) getActivity();
		activity.getObjectGraph().inject(this);
		
		adView = AdItemView_.build(activity);
		adView.setDependencies(imageLoader, displayOptions, activity, adsHelper, adsRequest);
		// The header is added before setAdapter, the order older ListView versions require.
		listView.addHeaderView(adView);
		
		listView.setAdapter(adapter);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Registration lasts only while resumed, so removal events posted while paused are not
		// delivered here.
		bus.register(this);

		MobclickAgent.onPageStart("本地书架");

		loadBooks();
		loadTopAd();
	}

	@Override
	public void onPause() {
		super.onPause();

		bus.unregister(this);
		
		MobclickAgent.onPageEnd("本地书架");
	}

	@Background
	public void loadBooks() {
		QueryBuilder<BooksTable> qb = booksTableDao.queryBuilder();
		qb = qb.where(
				BooksTableDao.Properties.IsLocalBook.eq(true));
		if (qb != null) {
			// Sorted by read time descending, with HasUpdate breaking ties, so the most recently
			// read books come first.
			books = qb.orderDesc(BooksTableDao.Properties.Read_time).orderDesc(
					BooksTableDao.Properties.HasUpdate).list();
		}
		updateList();
	}

	@UiThread
	void updateList() {

		// The adapter's list is cleared and refilled on the UI thread, so the list view never sees
		// it change from a background thread.
		adapter.books.clear();

		if (books != null && books.size() > 0) {
			adapter.books.addAll(books);

			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			// With no local books the empty view replaces the list, which also hides the ad header
			// since it belongs to the list.
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

		adapter.notifyDataSetChanged();
	}
	
	@Subscribe
	public void removeBookEvent(RemoveBookEvent event){
		removeBook(event.bookId);
	}

	@Background
	void removeBook(long bookId) {
		myBookHelper.removeBook(bookId);
		loadBooks();
	}
	
	@Click
	public void openFileScan(){
		FileScanActivity_.intent(activity).start();
		//友盟统计信息
		MobclickAgent.onEvent(getActivity(), "ADDBOOK_ONLINE", "添加本地小说_书架");
	}

	@Background
	void loadTopAd(){
		// Offline, no request is made and the header keeps whatever it showed before.
		if(adsRequest.isNetworkAvailable(activity)){
			AdsBean ads = adsRequest.getAds("localtop");
			showAd(ads);
		}
	}

	@UiThread
	void showAd(AdsBean ads){
		adView.showAd(ads, "localtop");
	}

}
