/*
 * Renders one hot book as a list row and handles its two actions. bind fills the text and cover,
 * then starts an off-thread lookup of whether the book is already stored; that lookup ends in
 * updateAddIcon choosing the icon on the main thread. Tapping add stores the book, switches the
 * icon and sends a statistic in the background, while tapping the detail area opens the book's
 * detail screen. The adapter sets the shared services as public fields before the first bind.
 */
package cn.mivolix.xs.ui.books.hot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.helper.ActivityHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bc)
public class HotItemView extends LinearLayout {

	public HotItemView(Context context) {
		super(context);
	}

	public HotItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 初始数据,启动时一次设置
	public MainActivity activity;
	public ImageLoader imageLoader;
	public BooksTableDao booksTableDao;
	public DisplayImageOptions displayOptions;
	public MyBookHelper bookHelper;
	public StatHttpRequest statRequest;

	// 每次绑定数据要设置
	Books book;
	/**
	 * Kept for the click handlers and the statistics report, which run after bind returns.
	 */
	int position;

	// 自带控件
	@ViewById
	ImageView coverView;
	@ViewById
	TextView titleView;
	@ViewById
	TextView subscribeCountView;
	@ViewById
	TextView authorView;
	@ViewById
	TextView categoryView;
	@ViewById
	TextView lastChapterView;
	@ViewById
	ImageView addButton;
	@ViewById
	LinearLayout detailLayout;

	void bind(Books mbook, int pos) {
		book = mbook;
		position = pos;

		imageLoader.displayImage(book.img_url, coverView, displayOptions);

		titleView.setText(book.name);

		// The subscriber count is cast to int before it is formatted into the string resource
		// pattern.
		subscribeCountView.setText(String.format(
				activity.getString(R.string.cO),
				(int) (book.subscribe_count)));

		authorView.setText(book.author);
		categoryView.setText(book.category);

		lastChapterView.setText(String.format(
				activity.getString(R.string.cF),
				book.last_chapter_name));

		queryBookStatus();
	}

	@Background
	void queryBookStatus() {
		// Captures the book first, because the row may be rebound to another book while the query
		// runs. The comparison afterwards drops a stale result rather than showing another book's
		// icon on a recycled row.
		Books current = book;
		List<BooksTable> list = booksTableDao.queryBuilder().where(
				BooksTableDao.Properties.Gid.eq(current.gid)).list();
		if (current != book) {
			return;
		}

		// 加入书架
		if (list != null && list.size() > 0) {
			updateAddIcon(true);
		}
		else {
			updateAddIcon(false);
		}

	}

	@UiThread
	void updateAddIcon(boolean visible) {
		if (visible) {
			addButton.setImageResource(R.drawable.fm);
		} else {
			addButton.setImageResource(R.drawable.fo);
		}
	}

	@Click
	void addBook() {
		bookHelper.addBook(book);
		updateAddIcon(true);
		sendStat();

		MobclickAgent.onEvent(activity, "ADDBOOK_SHUCHENG", "加入书架_书城");
	}

	@Background
	void sendStat() {
		try {
			statRequest.reportStat(activity, 2,
					3, 3, position, Long.toString(book.gid));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Click
	void openDetail() {
		// Exceptions from opening the detail screen are caught and printed. The analytics event is
		// only recorded when the open returns normally.
		try {
			openBookDetail();
			MobclickAgent.onEvent(activity, "DETAIL_SHUCHENG", "书籍详情_书城");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void openBookDetail() {
	    ActivityHelper.getInstance().openDetail(activity, book, 3);
	}
}
