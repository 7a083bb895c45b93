/*
 * Shows one book's details and drives its shelf, download, reading and share actions. The book
 * extra arrives first and is overwritten with server data once the background detail request
 * returns. Its gid then keys every database query and download lookup. Background methods query
 * the database or network and pass results to UiThread methods that update the views. The download
 * button's state is rebuilt from the books table and the download manager. This happens at start,
 * on every change the content observer reports, and on each DownloadEvent from the bus, which is
 * registered only between onResume and onPause.
 */
package cn.mivolix.xs.ui.detail;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.FormatHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.base.UmengSocialHelper;
import cn.mivolix.xs.bean.BookDetail;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.bean.DownloadBean;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.otto.event.DownloadEvent;
import cn.mivolix.xs.request.BookDetailHttpRequest;
import cn.mivolix.xs.request.DownloadHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity_;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.base.view.PagerSlidingTabStrip;
import cn.mivolix.xs.ui.detail.recommend.DetailRecommendFragment;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.supportdownloadmanager.xjz.Downloads;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;

import dagger.ObjectGraph;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class DetailActivity extends BaseExActivity {

    /**
     * These strings are stored as the download button's view tag. onDownloadClick compares the tag
     * to choose between cancelling and starting a download.
     */
    private static final String TAG_DOWNLOAD = "download";
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUCCESS = "success";
    /**
     * A child of the application's graph, built in injectDependencies and handed out by
     * getObjectGraph.
     */
    private ObjectGraph objectGraph;
    
	/**
	 * Its gid and nid identify the book in every request and query. copyDetailToBook replaces its
	 * fields with the server's values.
	 */
	@Extra public Books book;
	/**
	 * Passed through unchanged as an argument of every stat report.
	 */
	@Extra public int sourceType;
    @Inject FormatHelper formatHelper;
    @Inject BooksTableDao booksTableDao;
    @Inject BooksMarkTableDao bookmarkDao;
    @ViewById LinearLayout bookshelfLayout;
    @ViewById TextView bookshelfText;
    @ViewById TextView bookshelfStatusView;
    @ViewById TextView downloadStatusView;
    @ViewById ImageView bookshelfIcon;
	@Inject Bus eventBus;
	@Inject UmengSocialHelper socialHelper;
	@Inject MyBookHelper bookHelper;
	@Inject MyDownloadManager downloadManager;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private DownloadChangeObserver downloadObserver;
	@App MyApplication myApplication;
	@ViewById TextView authorView;
	@ViewById TextView categoryView;
	@ViewById TextView nameView;
	@ViewById TextView updateView;
	@ViewById TextView siteView;
	@ViewById ImageView coverView;
	@Inject ImageLoader imageLoader;
	@Inject BookDetailHttpRequest detailRequest;

    @ViewById LinearLayout downloadButton;
    DetailPagerAdapter pagerAdapter;
    @ViewById PagerSlidingTabStrip tabStrip;
    @ViewById ViewPager viewPager;
    @Inject DetailInfoFragment infoFragment;
    @Inject DetailRecommendFragment recommendFragment;
    @Inject ProgressDialogHelper progressHelper;
    /**
     * Stays null until loadDetail returns, and stays null if the request yields nothing. Sharing
     * is skipped while it is null.
     */
    public BookDetail bookDetail;

    @Inject StatHttpRequest statRequest;
    @Inject DownloadHttpRequest downloadRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The graph injects before super.onCreate, so the injected fields are already set when the
		// base class runs its creation code.
		injectDependencies();

		super.onCreate(savedInstanceState);		
		// From here on, any change under the downloads URI calls refreshDownloadState, even before
		// the views exist.
		registerDownloadObserver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterDownloadObserver();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_share:
    		// Sharing is offered only once details have loaded. Example: name "X" and description
    		// "Y" give the text "<<X>>Y". The service is kept so that onBackPressed can reach it.
    		if (bookDetail != null) {
    			String content = "<<" + bookDetail.name + ">>" + bookDetail.description;
    			umengService = socialHelper.share(this, content, "http://downloads.example/dpages/20150212");
    			umengService.a(this, false);
    		}
            break;
        default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While umengService exists and its b() returns true, back calls its a() instead of
        // leaving the activity.
        if (umengService != null && umengService.b()) {
        	umengService.a();
        } else {
        	super.onBackPressed();
        }
    }

	void registerDownloadObserver() {
		downloadObserver = new DownloadChangeObserver(new Handler());
		// Passing true also reports changes to URIs below this one, so any row change under it
		// triggers a refresh.
		getContentResolver().registerContentObserver(Downloads.Impl.h, true, downloadObserver );
	}

	void unregisterDownloadObserver() {
		getContentResolver().unregisterContentObserver(downloadObserver);
	}
	
	/**
	 * Built with a Handler created in onCreate, so onChange is delivered on that thread.
	 * refreshDownloadState then does its queries off the main thread.
	 */
	class DownloadChangeObserver extends ContentObserver {
		public DownloadChangeObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			refreshDownloadState();
		}
	}

	private void injectDependencies() {
		// plus adds DetailActivityModule, bound to this activity, on top of the application graph.
		// inject then fills every @Inject field, including those of the superclass.
		objectGraph = myApplication.getObjectGraph().plus(new DetailActivityModule(this));
		objectGraph.inject(this);
	}

	public ObjectGraph getObjectGraph() {
		return objectGraph;
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater) {
		// Inflated without a parent and returned to the base class, which places it.
		return inflater.inflate(R.layout.activity_detail, null);
	}
	
	/**
	 * Otto delivers this only while the activity is registered with the bus, that is, between
	 * onResume and onPause.
	 */
	@Subscribe
	public void downloadProgressEvent(DownloadEvent event) {
		refreshDownloadState();
	}

    /**
     * Merges two sources into one of three button states. The books table gives download_status,
     * where a missing row or a null value counts as 0. The download manager gives a status code
     * for the gid. Cancel wins first: table 2, or manager 1 or 2. Success is next: table 1 or
     * manager 8. Anything else means download. Example: table 1 with manager 2 shows cancel,
     * because cancel is checked before success.
     */
    @Background
    void refreshDownloadState() {
    	String downloadStatus;
    	int dbDownloadStatus = 0;
        long localDownloadStatus;
        List<BooksTable> localBooks = booksTableDao.queryBuilder()
				.where(BooksTableDao.Properties.Gid.eq(book.gid))
				.list();
        // A null or empty result leaves dbDownloadStatus at 0.
        if (localBooks != null && localBooks.size() > 0) {
        	BooksTable localBook = localBooks.get(0);
        	dbDownloadStatus = localBook.getDownload_status() == null ? 0 : localBook.getDownload_status();
        }
        
        // element 2 holds the download manager's status code
        long [] bytesAndStatus = downloadManager.getDownloadBytes(book.gid);
        localDownloadStatus = bytesAndStatus[2];
        
    	if (dbDownloadStatus == 2 || localDownloadStatus == 2 || localDownloadStatus == 1) {
    		downloadStatus = TAG_CANCEL;
    	} else if (dbDownloadStatus == 1 || localDownloadStatus == 8) {
    		downloadStatus = TAG_SUCCESS;
    	} else {
    		downloadStatus = TAG_DOWNLOAD;
    	}
    	
    	// The chosen state is applied on the UI thread by one of the three show methods.
    	if (downloadStatus.equals(TAG_CANCEL)) {
    		showCancelState();
    	} else if (downloadStatus.equals(TAG_DOWNLOAD)) {
    		showDownloadState();
    	} else {
    		showSuccessState();
    	}    	
    }
    
    /**
     * The cancel tag makes the next click call cancelDownload.
     */
    @UiThread
    void showCancelState() {
	    downloadStatusView.setText(getString(R.string.cancel_download));
	    downloadButton.setBackgroundResource(R.drawable.detail_button_gray_bg);
	    downloadButton.setTag(TAG_CANCEL);
	    downloadButton.setClickable(true);
    }

    @UiThread
    void showDownloadState() {
	    downloadStatusView.setText(getString(R.string.download_book));
	    downloadButton.setBackgroundResource(R.drawable.detail_button_bg);
	    downloadButton.setTag(TAG_DOWNLOAD);
	    downloadButton.setClickable(true);    	
    }

    /**
     * The button becomes unclickable, so a finished download can't be started again from here.
     */
    @UiThread
    void showSuccessState() {
	    downloadStatusView.setText(getString(R.string.download_finished));
	    downloadButton.setBackgroundResource(R.drawable.detail_button_gray_bg);
	    downloadButton.setTag(TAG_SUCCESS);
	    downloadButton.setClickable(false);
    }

    /**
     * Runs once the views are bound. The pager is set up first on the UI thread. The three loads
     * after it run off the main thread, and each posts its own view update.
     */
    @AfterViews
    void initViews() {
    	setTitle(book.name);
        setupViewPager();
        loadDetail();
        refreshDownloadState();
        loadLocalBook();
    }

    void setupViewPager() {
        // The adapter pages the two injected fragments. The tab strip reads its tabs from the
        // pager, so the adapter must be set first.
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        pagerAdapter.infoFragment = infoFragment;
        pagerAdapter.recommendFragment = recommendFragment;
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Click
    void onAuthorClick() {
    	// A non-empty author opens MainActivity_ with the author as its key and logs an event. An
    	// empty author does nothing.
    	String authorKey = this.bookDetail.author;
    	if (!TextUtils.isEmpty(authorKey)) {
    		MainActivity_.intent(this).withKey(authorKey).start();
    		MobclickAgent.onEvent(this, "SEARCH_DETAIL", "查找该书籍_书籍详情");
    	}
    }
    
    private UMSocialService umengService = null;
    
    /**
     * Filled by loadLocalBook with the first row for the book's gid. It stays null when no row
     * exists. It decides the start/continue label and where onReadClick opens the reader.
     */
    private BooksTable localBook = null;
    
    @Background
    void loadLocalBook() {
    	List<BooksTable> localBooks = booksTableDao.queryBuilder()
				.where(BooksTableDao.Properties.Gid.eq(book.gid))
				.list();
        if (localBooks != null && localBooks.size() > 0) {
        	localBook = localBooks.get(0);
        }
        // Posts the label change to the UI thread once the query has finished.
        updateBookshelfStatus();
    }
    
    @UiThread
    void updateBookshelfStatus() {
    	if (localBook == null) {
    		bookshelfStatusView.setText(getString(R.string.start_reading));
    	} else {
    		bookshelfStatusView.setText(getString(R.string.continue_reading));
    	}
    }

    @UiThread
    void showLoading() {
        progressHelper.show();
    }
    
    @UiThread
    void hideLoading() {
    	// Skips dismissing the dialog if the activity is already finishing.
    	if (!isFinishing()) {
    		progressHelper.dismiss();
    	}
    }

    @Background
    void loadDetail() {
        // The dialog is posted to the UI thread while the request blocks this background thread.
        // Shelf state and the detail view are refreshed only after the request returns.
        showLoading();
        bookDetail = detailRequest.getBookDetail(false, book.gid, book.nid);
        refreshBookmarkState();
        showDetail();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
		// Registration is paired with the unregister in onPause. Shelf state is read again on
		// every resume, so shelf changes made while the activity was in the background show up.
		eventBus.register(this);
		refreshBookmarkState();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
        eventBus.unregister(this);
    }
    
	@Background
	void recordStat(int actionType) {
		try {
			// Sends actionType, sourceType and the gid as a string. Any exception is printed and
			// dropped, so a failed report never reaches the caller.
			statRequest.reportStat(this, actionType, 7, sourceType, 0, Long.toString(book.gid));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the caller's thread, the main thread when reached from onDownloadClick. It resets
	 * the stored download_status to 0 if a row exists, pauses the gid's download, then rebuilds
	 * the button state.
	 */
	void cancelDownload() {
		//取消下载
    	List<BooksTable> localBooks = booksTableDao.queryBuilder()
				.where(BooksTableDao.Properties.Gid.eq(book.gid))
				.list();
        if (localBooks != null && localBooks.size() > 0) {
        	BooksTable localBook = localBooks.get(0);
        	localBook.setDownload_status(0);
        	booksTableDao.update(localBook);
        }
        downloadManager.pauseDownload(book.gid);		
        refreshDownloadState();
	}
	
	/**
	 * The book is put on the shelf before its download starts, so a table row for the gid exists.
	 * Then the shelf button is refreshed and the download data is fetched off the main thread.
	 */
	void fetchDownloadBean() {
		//下载书籍
		MobclickAgent.onEvent(this, "DOWNLAODBOOK_DETAIL", "下载书籍_书籍详情");
		bookHelper.addBook(book);
		refreshBookmarkState();
		
		fetchDownloadBeanInBackgound();
	}
	
    @Click
    void onDownloadClick() {
    	// Nothing happens without a network. A cancel tag cancels. Any other tag starts a
    	// download, which in practice means download, since the success state is unclickable.
    	// Exceptions are printed and ignored.
    	try {
	        if (downloadRequest.isNetworkAvailable(this)) {
	        	if (downloadButton.getTag().equals(TAG_CANCEL)) {
	        		cancelDownload();
	        	} else {
	        		fetchDownloadBean();
		            recordStat(2);
	        	}
	        }
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
    }

    @Background
    void fetchDownloadBeanInBackgound() {
    	// A null result stops here: nothing is handed to the helper and no stat 3 is sent.
    	DownloadBean downloadBean = downloadRequest.fetchDownload(false, book.gid, book.nid);
    	if (downloadBean != null) {
    		bookHelper.handleDownload(downloadBean, book);
            recordStat(3);
    	}
    }
    
    @UiThread
    void showDetail() {
        hideLoading();
        if (bookDetail != null) {
        	copyDetailToBook();
            showContent(true);
        	imageLoader.displayImage(bookDetail.img_url, coverView);
        	nameView.setText(bookDetail.name);
        	authorView.setText(String.format(getString(R.string.detail_author_format), bookDetail.author));
        	categoryView.setText(String.format(getString(R.string.detail_category_format), bookDetail.category));
        	siteView.setText(String.format(getString(R.string.detail_site_format), bookDetail.site));
        	if (bookDetail.status == 2) {
        		updateView.setText(String.format(getString(R.string.detail_update_format), getString(R.string.detail_status_completed)));
        	} else {
                updateView.setText(String.format(getString(R.string.detail_update_format), formatHelper.formatTimeAgo(bookDetail.last_update)));
        	}
        } else {
            if (detailRequest.isNetworkAvailable(this)) {
                showEmpty(true);
            } else {
                showError(true);
            }
        }
    }
    
    @Override
    public void onReloadClicked() {
        // Reload is ignored while the network is unavailable, so the error view stays on screen.
        if (detailRequest.isNetworkAvailable(this)) {
            loadDetail();
        }
    }
    
    @Background
    void refreshBookmarkState() {
    	List<BooksTable> localBooks = booksTableDao.queryBuilder()
				.where(BooksTableDao.Properties.Gid.eq(book.gid))
				.list();
        if (localBooks != null && localBooks.size() > 0) {
        	updateBookmarkButton(true);
        } else {
        	updateBookmarkButton(false);
        }
    }
    
    @UiThread
    void updateBookmarkButton(boolean isInBookshelf) {
    	if (isInBookshelf) {
    		bookshelfText.setText(getString(R.string.in_bookshelf));	
            bookshelfLayout.setBackgroundResource(R.drawable.detail_button_gray_bg);
            bookshelfIcon.setBackgroundResource(R.drawable.ic_bookshelf_added);
    	} else {
    		bookshelfText.setText(getString(R.string.add_to_bookshelf));
            bookshelfLayout.setBackgroundResource(R.drawable.detail_button_bg);
            bookshelfIcon.setBackgroundResource(R.drawable.ic_bookshelf_add);
    	}
    }

    @UiThread
    void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toggles shelf membership on the main thread. If a row exists, the book is removed through
     * the helper and every bookmark row for that gid is deleted. Otherwise the book is added and
     * stat 2 is reported. The button is re-read from the table afterwards either way.
     */
    @Click
    void onAddBookshelfClick() {
        MobclickAgent.onEvent(this, "ADDBOOK_DETAIL", "加入书架_书籍详情");
    	List<BooksTable> localBooks = booksTableDao.queryBuilder()
				.where(BooksTableDao.Properties.Gid.eq(book.gid))
				.list();
        if (localBooks != null && localBooks.size() > 0) {
        	BooksTable localBook = localBooks.get(0);
        	bookHelper.removeBook(localBook.getGid());
            bookmarkDao.queryBuilder()
            	.where(BooksMarkTableDao.Properties.Gid.eq(localBooks.get(0).getGid()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        } else {
        	bookHelper.addBook(book);
            recordStat(2);
        }
        refreshBookmarkState();
    }

    @Click
    void onReadClick() {
        MobclickAgent.onEvent(this, "READBOOK_DETAIL", "看书_书籍详情");
    	int readSort;
    	int readPage;
        // With no stored row, a non-positive first_sort becomes 1 and the page is 1. With a stored
        // row, a null read_sort gives 1. A non-positive read_sort falls back to first_sort, or 1
        // if that is null. Example: read_sort 0 and first_sort -3 give 1. A null or non-positive
        // page gives 1.
        if (localBook == null) {
        	readSort = book.first_sort;
        	if (readSort <= 0) readSort = 1;
        	readPage = 1;
        } else {
        	readSort = localBook.getRead_sort() == null ? 1 : localBook.getRead_sort();       
            if (readSort <= 0) {
            	readSort = localBook.getFirst_sort() == null ? 1 : localBook.getFirst_sort();
            	if (readSort <= 0) readSort = 1;
            }
        	readPage = localBook.getRead_page() == null ? 1 : localBook.getRead_page();
        	if (readPage <= 0) readPage = 1;
        }
    	// Opens the reader on the book at the chapter sort and page chosen above.
    	BookReaderActivity_.intent(this)
        	.setBooks(book)
        	.setSort(readSort)
        	.setPage(readPage)
        	.setFrom(7)
            .start();

    }
    
    /**
     * Overwrites the extra with server values, including gid and nid, so later queries, downloads
     * and stats use the server's ids. first_sort is also read by onReadClick when no row is
     * stored.
     */
    void copyDetailToBook() {
    	book.gid = bookDetail.gid;
    	book.nid = bookDetail.nid;
    	book.name = bookDetail.name;
    	book.status = bookDetail.status;
    	book.category = bookDetail.category;
    	book.author = bookDetail.author;
    	book.img_url = bookDetail.img_url;
    	book.subscribe_count = bookDetail.subscribe_count;
    	book.chapter_count = bookDetail.chapter_count;
    	book.site = bookDetail.site;
    	book.last_sort = bookDetail.last_sort;
    	book.last_chapter_name = bookDetail.last_chapter_name;
    	book.last_update = bookDetail.last_update;
    	book.first_sort = bookDetail.first_sort;
    }
}
