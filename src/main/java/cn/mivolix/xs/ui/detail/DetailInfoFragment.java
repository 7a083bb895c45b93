/*
 * Shows a book's chapter count, latest chapter and description inside DetailActivity, takes its
 * helpers from that activity's object graph, and fetches a banner ad on every resume. The
 * view-binding subclass calls init once the views exist. Its overrides of loadBannerAd and
 * showBannerAd move the ad request onto a background task and the display back to the main thread.
 * Two click handlers log an analytics event and open either the chapter list or the reader.
 */
package cn.mivolix.xs.ui.detail;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.ui.base.view.AdItemView;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;
import cn.mivolix.xs.ui.reader.dir.BookDirActivity_;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_detail_info)
public class DetailInfoFragment extends Fragment {
	@ViewById
	TextView countView;
	@ViewById
	TextView lastChapterView;
	@ViewById
	TextView descriptionView;
	DetailActivity activity;
	@Inject
	AdsHttpRequest adsRequest;

	@Inject
	DisplayImageOptions imageOptions;

	@Inject
	ImageLoader imageLoader;
	@Inject
	AdsHelper adsHelper;
	
	@ViewById
	AdItemView adItemView;

	@AfterViews
	void init() {
		// The cast requires the host to be DetailActivity; injection happens here, so the injected
		// fields stay null until the views are bound.
		activity = (DetailActivity) getActivity();
		activity.getObjectGraph().inject(this);
		// With no book detail yet, the three text views keep their layout text, but the ad view
		// still receives its dependencies.
		if (activity.bookDetail != null) {
			lastChapterView.setText(getString(R.string.detail_last_chapter, activity.bookDetail.last_chapter_name));
			// Four non-breaking spaces indent the first line of the HTML-rendered description.
			descriptionView.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;" + activity.bookDetail.description));
			countView.setText(String.format(getString(R.string.detail_chapter_count), activity.bookDetail.chapter_count));
		}
		adItemView.setDependencies(imageLoader, imageOptions, activity, adsHelper, adsRequest);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadBannerAd();
	}
	@Background
	void loadBannerAd() {
		// Without network no request is made and the ad view is left as it was.
		if (adsRequest.isNetworkAvailable(activity)) {
			AdsBean ad = adsRequest.getAds("detailbanner");
			showBannerAd(ad);
		}
	}
	@UiThread
	void showBannerAd(AdsBean ad) {
		adItemView.showAd(ad, "detailbanner");
	}
	@Click
	void openDirectory() {
		MobclickAgent.onEvent(getActivity(), "READDIR_DETAIL", "查看目录_书籍详情");
		// Example: a first sort of 0 or -3 is raised to 1 before it is passed to the chapter list.
		int sortPosition = activity.book.first_sort;
		// sort numbers start at 1
		if (sortPosition <= 0) {
			sortPosition = 1;
		}
		BookDirActivity_.createIntentBuilder(this).withBooks(activity.book).withSort(sortPosition).withIsFromDetail(true).start();
	}

	@Click
	void openNewestChapter() {
		MobclickAgent.onEvent(getActivity(), "READBOOK_NEW_DETAIL", "看最新章节_书籍详情");
		// Same clamp on the detail's last sort position, so the reader opens at the newest
		// chapter, or at sort 1 when the value is 0 or less.
		int sortPosition = activity.bookDetail.last_sort;
		if (sortPosition <= 0) {
			sortPosition = 1;
		}
		BookReaderActivity_.intent(this).setBooks(activity.book).setSort(sortPosition).start();
	}
}
