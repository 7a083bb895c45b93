/*
 * Runs the book reading screen: it loads a chapter's text, splits it into pages with
 * BookPageHelper, draws pages into PageView and moves across chapter boundaries using a directory
 * list and caches of neighbouring chapters. loadCurrentChapter fetches and paginates the chosen
 * chapter off the UI thread and queues background loads of the next and previous available
 * chapters into chapterCache and chapterRowsCache; showChapter then draws the page on the UI
 * thread. Page turns from PageView callbacks, volume keys and auto-read read from those caches.
 * The reading position is written to the shelf table after each draw, and setupReader rebuilds
 * layout and content whenever the display settings, the font, the bottom ad or the incoming intent
 * change.
 */
package cn.mivolix.xs.ui.reader;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.base.SystemHelper;
import cn.mivolix.xs.base.ToastUtil;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.bean.ChapterContent;
import cn.mivolix.xs.database.BookContentTableDao;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.database.BooksMarkTable;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.database.FontTable;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.otto.event.AdReadingCloseEvent;
import cn.mivolix.xs.otto.event.AdReadingOpenEvent;
import cn.mivolix.xs.otto.event.ChapterChangeEvent;
import cn.mivolix.xs.otto.event.NextChapterEvent;
import cn.mivolix.xs.otto.event.PreChapterEvent;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.receiver.BatteryReceiver;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.request.ChapterContentHttpRequest;
import cn.mivolix.xs.request.ChapterDirHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.base.BaseHideExActivity;
import cn.mivolix.xs.ui.base.helper.ActivityHelper;
import cn.mivolix.xs.ui.base.helper.AlertDialogHelper;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.base.view.AdItemView;
import cn.mivolix.xs.ui.reader.CoverScrollread.CoverScrollreadView;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity_;
import cn.mivolix.xs.ui.reader.scrollread.ScrollReadView;
import cn.mivolix.xs.ui.reader.source.BookSourceActivity_;
import cn.mivolix.xs.ui.reader.view.BrightnessOptionItemView;
import cn.mivolix.xs.ui.reader.view.FastItemView;
import cn.mivolix.xs.ui.reader.view.FontOptionItemView;
import cn.mivolix.xs.ui.reader.view.PageView;
import cn.mivolix.xs.ui.reader.view.ReaderBgItemView;
import cn.mivolix.xs.ui.reader.view.ScrollReadSpeedSetItemView;
import cn.mivolix.xs.ui.reader.view.SpaceVerticalItemView;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * PageView calls back into onNextPage, onPreviousPage, onMenuToggle and onReloadClicked through
 * the CallBack interface.
 */
@EActivity
public class BookReaderActivity extends BaseHideExActivity implements PageView.CallBack {
	private static final String tag = "BookReaderActivity";
	@ViewById(R.id.t)
	ReaderBgItemView bgItem;
	@ViewById 
	ScrollReadView scrollView;// 滚屏
	@ViewById 
	public ScrollReadSpeedSetItemView speedSetView; // 自动阅读
	/**
	 * Looked up only when auto-read starts; the cover views are added to and removed from this
	 * layout.
	 */
	RelativeLayout container;
	ScrollReadListener scrollListener;
	CoverScrollreadView coverView;
	/**
	 * coverView and nextCoverView take turns as the auto-read surface, each holding a bitmap
	 * snapshot of one page.
	 */
	CoverScrollreadView nextCoverView;
	GestureDetector gestureDetector; // 自动阅读时的点击和滑动
	@ViewById
	SpaceVerticalItemView spaceView;// 行距
	@ViewById
	FontOptionItemView fontView; // 字体设置
	@Inject
	ProgressDialogHelper progressHelper;
	@Inject
	ChapterDirHttpRequest dirRequest;// 目录请求
	@ViewById
	PageView pageView; // 阅读界面
	BookPageHelper pageHelper; // 分页帮助类
	@ViewById
	BrightnessOptionItemView brightnessView; // 亮度 
	@ViewById 
	LinearLayout bottomBar; // 底部工具
	@ViewById
	LinearLayout toolBar; // 中间工具栏
	@Inject
	SystemHelper systemHelper;
	BooksMarkTable currentMark; // 当前页书签
	@ViewById
	ImageView nightImage; // 夜间模式按钮图标
	@ViewById
	TextView nightText;
	@Inject
	BookContentTableDao contentDao; 
	@ViewById
	FastItemView fastView; // 跳转书籍进度
	@Extra
	public int sort;
	@ViewById
	AdItemView adView; // 阅读页下方广告
	@Inject
	AdsHelper adsHelper;
	@Inject
	ImageLoader imageLoader;
	@Inject
	AdsHttpRequest adsRequest;
	@Inject
	DisplayImageOptions imageOptions;
	public ChapterContent chapter;
	@Inject
	FontTableDao fontDao;
	private long lastKeyTime;
	@Extra
	public int page;
	@Extra
	public Books books;
	@Extra
	public boolean updateAnimation;
	@Extra
	public boolean fullScreenChange;
	@Extra
	public int from;
	@ViewById
	ImageView tipImage;
	@Inject
	Bus bus;
	@ViewById
	ImageView markIcon;
	@ViewById
	ImageView coverImage;
	@ViewById
	TextView titleView;
	@ViewById(R.id.ct)
	LinearLayout topBar;
	BatteryReceiver batteryReceiver;
	@App
	MyApplication application;
	@Inject
	ChapterContentHttpRequest chapterContentRequest;
	@Pref
	public ReaderPref_ readerPref;
	@Inject
	BooksTableDao booksDao;
	@Inject
	BooksMarkTableDao markDao;
	@Inject
	public StatHttpRequest statRequest;
	@Inject
	MyBookHelper bookHelper;
	@Inject
	AlertDialogHelper alertHelper;
	private static final int requestPageMarker = 1;
	private static final int requestSortMarker = 2;
	boolean initialized = false;
	PowerManager.WakeLock wakeLock = null;
	/**
	 * Chapter sort currently shown; loadCurrentChapter clamps it between the book's first and last
	 * sort.
	 */
	public int currentSort = 1;// 当前章
	/**
	 * preSort and nextSort are filled by the background loaders; a value not above zero means no
	 * neighbour is known, and goPreChapter and goNextChapter then do nothing.
	 */
	int preSort = -1;// 上章
	int nextSort = -1;// 下章
	/**
	 * The cover now scrolling; pause, resume, speed and gesture scrolling all act on it, so
	 * setCoverOffset, toggleMenu and onScroll need auto-read to have created a cover.
	 */
	CoverScrollreadView currentCoverView = null;
	/**
	 * Filled lazily from dirRequest by whichever lookup first finds it empty, and always scanned
	 * in list order.
	 */
	public List<BookDirTable> dirList = new ArrayList<BookDirTable>(); // 目录列表
	boolean bookmarked = false;// 是否有书签
	boolean waitingForResult = false;// 等待字体选择的结果
	// 底部广告占用的高度
	private int adOffset = 0;
	/**
	 * Set once the ad opens or closes; after that, setupReader skips the loading dialog and calls
	 * loadCurrentChapter without its own dialog.
	 */
	private boolean adShown = false;
	/**
	 * Pages of the current chapter, each page a vector of its lines; set to null after a failed
	 * load, which showChapter treats as empty.
	 */
	Vector<Vector<String>> currentChapterRows = new Vector<Vector<String>>();
	/**
	 * Chapter text and its pagination, keyed by sort; the loaders write both maps under the
	 * chapterCache lock because they run in the background.
	 */
	HashMap<Integer, ChapterContent> chapterCache = new HashMap<Integer, ChapterContent>();
	HashMap<Integer, Vector<Vector<String>>> chapterRowsCache = new HashMap<Integer, Vector<Vector<String>>>();	
	/**
	 * Maps a chapter sort to the neighbour found when loading from it, e.g. {7 → 9} when chapter 8
	 * is unavailable, so a page turn can skip the directory scan.
	 */
	HashMap<Integer, Integer> preSortByPage = new HashMap<Integer, Integer>();
	HashMap<Integer, Integer> nextSortByPage = new HashMap<Integer, Integer>();

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null) {
			return;
		}
		// A missing extra gives -1, which matches no branch. 64 only reapplies the animation
		// and/or rebuilds the reader. 63, 8 and 9 replace the book and its position.
		from = intent.getIntExtra("extraFrom", -1);
		if (from == 64) {
			updateAnimation = intent.getBooleanExtra("extraIsUpdateAnimation",
					false);
			fullScreenChange = intent.getBooleanExtra(
					"extraIsFullScreenChange", false);
			if (updateAnimation) {
				applyPageAnimation();
			}
			if (fullScreenChange) {
				setupReader();
			}
		} else if (from == 63) {
			books = (Books) intent.getExtras().getSerializable("extraBooks");
			sort = intent.getIntExtra("extraSort", 1);
			page = intent.getIntExtra("extraPage", 1);
			pageHelper.setFirstChapter(books.first_sort);
			pageHelper.setChapterCount(books.last_sort);
			setupReader();
		} else if (from == 8) {
			books = (Books) intent.getExtras().getSerializable("extraBooks");
			sort = intent.getIntExtra("extraSort", 1);
			page = intent.getIntExtra("extraPage", 1);
			setupReader();
		} else if (from == 9) {
			books = (Books) intent.getExtras().getSerializable("extraBooks");
			sort = intent.getIntExtra("extraSort", 1);
			page = intent.getIntExtra("extraPage", 1);
			// Only this branch sets the page index on pageHelper before the rebuild.
			pageHelper.setPageIndex(page);
			setupReader();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		// The position is taken from pageHelper, which tracks the page actually shown, rather than
		// from the sort and page fields, which can still hold intent values.
		sort = pageHelper.getChapterIndex();
		page = pageHelper.getPageIndex();
		bundle.putInt("extraSort", sort);
		bundle.putInt("extraPage", page);
		super.onSaveInstanceState(bundle);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		sort = (Integer) savedInstanceState.get("extraSort");
		page = (Integer) savedInstanceState.get("extraPage");
		super.onRestoreInstanceState(savedInstanceState);
	}

	/** 阅读界面一直显示 */
	private void acquireWakeLock() {
		try {
			// The stored screen-off time picks the behaviour: 1 takes no lock, a positive value
			// keeps the screen bright for that many milliseconds, and zero or less keeps it bright
			// until releaseWakeLock.
			long screenOffTime = readerPref.getReadOptionScreenOffTime().get();
			if (screenOffTime != 1) {
				if (wakeLock == null) {
					PowerManager pm = (PowerManager) this
							.getSystemService(this.POWER_SERVICE);
					wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "BookReader");
					// Not reference-counted, so the acquire made on every onResume is undone by
					// the single release in onPause.
					wakeLock.setReferenceCounted(false);
				}
				if (screenOffTime > 0) {
					wakeLock.acquire(screenOffTime);
				} else {
					wakeLock.acquire();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取消阅读界面一直显示
	 */
	private void releaseWakeLock() {
		try {
			// Releases only while held; a timed lock that has already expired stays in the field
			// and is reused by the next acquire.
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
				wakeLock = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes first so that the @Inject fields are filled before the base onCreate and
		// the layout code below run.
		injectDependencies();
		lockOrientation(); // 按阅读设置切换为横屏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aG);
		// Runs in the background; the AdReadingOpenEvent and AdReadingCloseEvent handlers later
		// rerun setupReader with the new ad height.
		loadBottomAd();
		// Paired with unregisterReceiver in onDestroy.
		registerBatteryReceiver();
	}

	void lockOrientation() {
		// Only value 0 forces landscape; any other value leaves the requested orientation as it
		// is.
		int requested = readerPref.getPageOrientation().get();
		int currentOrientation = this.getRequestedOrientation();
		if (requested == 0) {
			if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}

	private void setFullScreen(boolean isShow) {
		// true hides the top, tool, bottom and fast bars, adding FLAG_FULLSCREEN when the
		// full-screen setting is on; false clears that flag and shows only the top bar and
		// toolbar, leaving bottomBar and fastView unchanged.
		boolean isFullScreen = readerPref.isReadIsFullScreen().get();
		if (isShow) {
			if (isFullScreen) {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				this.getWindow().setAttributes(lp);
			}
			topBar.setVisibility(View.GONE);
			toolBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			fastView.setVisibility(View.GONE);
			return;
		}

		if (isFullScreen) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.getWindow().setAttributes(lp);
		}
		topBar.setVisibility(View.VISIBLE);
		toolBar.setVisibility(View.VISIBLE);
	}

	/** 依赖注入 */
	private void injectDependencies() {
		// The field assignments are carried out by BookReaderActivity$$InjectAdapter once
		// BookReaderActivityModule is added to the application graph.
		application.getObjectGraph().plus(
				new BookReaderActivityModule(this)).inject(this);
	}

	/** 注册监听电池改变的广播接收者 */
	void registerBatteryReceiver() {
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		batteryReceiver = new BatteryReceiver();
		registerReceiver(batteryReceiver, localIntentFilter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		acquireWakeLock();
		// Bus subscriptions exist only between onResume and onPause, so chapter and ad events
		// posted while the screen is paused are not received here.
		bus.register(this);
		// Auto-read state lives in a stored preference, so the cover resumes only while that flag
		// is still set.
		if (readerPref.isReadIsAutoRead().get()) {
			resumeCover();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		releaseWakeLock();
		bus.unregister(this);
		if (readerPref.isReadIsAutoRead().get()) {
			pauseCover();
		}
	}

	@Override
	protected void onDestroy() {
		/** 取消电池修改监听 */
		super.onDestroy();
		unregisterReceiver(batteryReceiver);
	}

	public void setWaitingForResult(boolean waitingForResult) {
		this.waitingForResult = waitingForResult;
	}

	/** 处理返回键 */
	@Override
	public void onBackPressed() {
		// Back closes the first open item in this order: the speed panel (resuming auto-read),
		// auto-read itself, any menu bar, and only then the reader through exitIfOnShelf.
		if (speedSetView.getVisibility() == View.VISIBLE) {
			speedSetView.setVisibility(View.GONE);
			resumeCover();
		} else if (readerPref.isReadIsAutoRead().get()) {
			exitAutoRead();
		} else if (toolBar.getVisibility() == View.VISIBLE
				|| bottomBar.getVisibility() == View.VISIBLE
				|| fastView.getVisibility() == View.VISIBLE) {
			setFullScreen(true);
		} else {
			exitIfOnShelf();
		}
	}

	@Background
	void sendStat() {
		try {
			// Runs in the background with the book gid as a string; failures are only printed.
			statRequest.reportStat(this, 2, 6, from, 0, Long
					.toString(books.gid));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	void showConfirmDialog() {
		String title = getString(R.string.di);
		String message = getString(R.string.dg);
		alertHelper.setTitleAndMessage(title, message);
		alertHelper.setPositiveButton(getString(R.string.dh),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// addBook comes before saveReadProgress because saveReadProgress only
						// updates a shelf row that already exists.
						bookHelper.addBook(books);
						saveReadProgress();
						sendStat();
						ActivityHelper.getInstance().finishActivity(
								BookReaderActivity.this);
					}
				});
		alertHelper.setNegativeButton(getString(R.string.df),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						saveReadProgress();
						ActivityHelper.getInstance().finishActivity(
								BookReaderActivity.this);
					}
				});
	
		alertHelper.show();
	}

	/**
	 * 书架没该书则提示是否添加,图书列表提示关闭
	 */
	void exitIfOnShelf() {
		// The book is looked up on the shelf by gid: if it is present, progress is saved and the
		// screen closes directly; if it is absent, the user is asked first.
		List<BooksTable> tabList = booksDao.queryBuilder().where(
				BooksTableDao.Properties.Gid.eq(books.gid)).list();
		if (tabList != null && tabList.size() != 0) {
			saveReadProgress();
			ActivityHelper.getInstance().finishActivity(this);
		} else {
			showConfirmDialog();
		}
	}

	@Background
	void saveReadProgress() {
		try {
			// Only the first shelf row with this gid is updated; if there is none, nothing is
			// stored.
			List<BooksTable> tabList = booksDao.queryBuilder().where(
					BooksTableDao.Properties.Gid.eq(books.gid)).list();
			if (tabList != null && tabList.size() > 0) {
				BooksTable table = tabList.get(0);
				table.setRead_sort(currentSort);
				// An empty chapter name keeps the previously stored name.
				if (!TextUtils.isEmpty(chapter.chapter_name)) {
					table.setRead_chapter_name(chapter.chapter_name);
				}
				table.setRead_page(pageView.currentPageIndex);
				booksDao.update(table);
				DebugLog.d(tag, "saveReadSort current sort:" + currentSort + " page "+ pageView.currentPageIndex);
				
				// Copying the saved position back into sort and page lets a later setupReader
				// reopen at the same place.
				sort = currentSort;
				page = pageView.currentPageIndex;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@UiThread
	void showTipOnce() {
		// The tip is shown once and its flag is cleared at once; the click listener is set on
		// every call so a visible tip can always be dismissed.
		if (readerPref.isFirstReader().get()) {
			tipImage.setVisibility(View.VISIBLE);
			readerPref.isFirstReader().put(false);
		}
		tipImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tipImage.setVisibility(View.GONE);
			}
		});
	}

	@Click
	void onShelfClick() {
		exitIfOnShelf();
	}

	@Click
	void onOpenSourceClick() {
		MobclickAgent.onEvent(this, "READSOURCE_READBOOK", "原网页来源_看书");

		try {
			BookDirTable currentDir = null;
			// Uses the directory entry for the current chapter; when no entry matches or it has no
			// chapter URL, the book's site is opened with an http scheme instead.
			for (BookDirTable table : dirList) {
				if (table.getSort() == currentSort) {
					currentDir = table;
					break;
				}
			}
			String action = "";
			if (currentDir == null || TextUtils.isEmpty(currentDir.getCurl())) {
				action = "http://" + books.site;
			} else {
				action = currentDir.getCurl();
			}
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(action));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs after views are bound and again from onNewIntent, font selection and both ad events;
	 * each run rebuilds the pageHelper layout, reattaches the views and reloads the chapter at
	 * sort.
	 */
	@AfterViews
	void setupReader() {
		try {
			if (!adShown) {
				showLoading();
			}
			pageHelper = BookPageHelper.getInstance(this);
			// The page area loses adOffset for the ad, plus the status bar height when not full
			// screen; e.g. a 50 px status bar and a 100 px ad remove 150 px.
			if (readerPref.isReadIsFullScreen().get()) {
				pageHelper.updateLayout(adOffset);
			} else {
				int statusBarHeight = readerPref.getStatusBarHeight().get();
				pageHelper.updateLayout(statusBarHeight + adOffset);
			}
			pageHelper.setFirstChapter(books.first_sort);
			pageHelper.setChapterCount(books.last_sort);
			pageView.init(this, pageHelper);
			pageView.setCallBack(this);
			scrollView.init(this, pageHelper, readerPref);
			String fontname = readerPref.getReaderTextType().get();
			// A name equal to string resource R.string.R clears the font path; any other name is
			// looked up in the font table, and if no row is found the previous path stays.
			if (fontname.equals(getResources().getString(
					R.string.R))) {
				pageHelper.setFontPath(null);
			} else {
				List<FontTable> fontlist = fontDao.queryBuilder().where(
						FontTableDao.Properties.Fontname.eq(fontname)).list();
				if (fontlist != null && fontlist.size() > 0) {
					FontTable tab = fontlist.get(0);
					pageHelper.setFontPath(tab.getFontpath());
				}
			}
			pageView.setPageHelper(pageHelper);
			scrollView.setPageHelper(pageHelper);
			applyFullScreenLayout();
			showTipOnce();
			initFontView();
			initBgView();
			applyNightMode();
			initBrightnessOption();
			applyPageAnimation();
			initSpaceView();
			initFastView();
			// Must run before loadCurrentChapter, because it can replace sort and page with the
			// shelf values.
			restoreReadPosition();
			if (adShown) {
				loadCurrentChapter(true, false, sort);
			} else {
				loadCurrentChapter(true, true, sort);
			}
			adView.setDependencies(imageLoader, imageOptions, this, adsHelper,
					adsRequest);
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.d(tag, "exception " + e.getMessage());
		}
	}

	private void restoreReadPosition() {
		// Except when from is 8, the stored shelf position overrides the intent's; a null stored
		// sort falls back to the book's first sort and a null page to 1.
		if (from != 8) {
			List<BooksTable> booklist = booksDao.queryBuilder().where(
					BooksTableDao.Properties.Gid.eq(books.gid)).list();
			if (booklist != null && booklist.size() > 0) {
				BooksTable tab = booklist.get(0);
				sort = tab.getRead_sort() == null ? books.first_sort : tab.getRead_sort();
				page = tab.getRead_page() == null ? 1 : tab.getRead_page();
			}
		}
	}

	private void initFastView() {
		fastView.setActivity(this);
	}

	/** 设置 阅读界面 背景 */
	void initBgView() {
		bgItem.setup(pageView, this);
	}

	/** 设置阅读界面动画模式 */
	void applyPageAnimation() {
		int mode = readerPref.getReaderAnimation().get();
		pageView.setAnimationMode(mode);
	}
	/** 点击 自动阅读 */
	@Click
	void startAutoRead() {
		MobclickAgent.onEvent(this, "AUTOREAD_READBOOK", "自动阅读_看书");
		// The gesture listener, container and scroll callback are created here, so touch gestures,
		// speed changes and toggleMenu only work after auto-read has started once.
		gestureDetector = new GestureDetector(this, new onGestureListener());
		container = (RelativeLayout) this.findViewById(R.id.dp);
		scrollListener = new ScrollReadListener();
		// The current page is redrawn and snapshotted into a cover before pageView is hidden at
		// the end, since the snapshot is drawn from pageView.
		pageView.refreshPending = true;
		drawPageAt(pageHelper.getPageIndex());
		showCurrentCover(true);
		setFullScreen(true); // 自动阅读全屏展示
		readerPref.isReadIsAutoRead().put(true);
		pageView.setVisibility(View.GONE);
	}

	void showCurrentCover(boolean isNeedReset) {
		// Recycles the old cover's bitmaps, snapshots pageView into a page-sized RGB_565 bitmap,
		// and swaps the old view in its parent for a new one holding that bitmap; isNeedReset is
		// passed on to startScroll.
		if (coverView != null) {
			coverView.recycleBitmaps();
		}
		Bitmap coverBackBitmap = Bitmap.createBitmap(pageHelper.pageWidth,
				pageHelper.pageHeight, Bitmap.Config.RGB_565);
		Canvas coverBackCanvas = new Canvas(coverBackBitmap);
		pageView.draw(coverBackCanvas);
		if (coverView != null) {
			if (coverView.getParent() != null) {
				RelativeLayout parentLayout = ((RelativeLayout) coverView
						.getParent());
				parentLayout.removeView(coverView);
			}
		}
		coverView  = new CoverScrollreadView(this, coverBackBitmap, readerPref);
		coverView.setOnNextPageListener(scrollListener);
		container.addView(coverView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		currentCoverView = coverView;
		coverView.startScroll(isNeedReset);
	}
	
	/** 显示下一页(自动阅读用) */
	void showNextCover() {
		// Same steps as showCurrentCover for the other view, always starting without a reset; the
		// previous cover stays in the container until its own turn to be rebuilt.
		if (nextCoverView != null) {
			nextCoverView.recycleBitmaps();
		}
		Bitmap coverBackBitmap = Bitmap.createBitmap(pageHelper.pageWidth,
				pageHelper.pageHeight, Bitmap.Config.RGB_565);
		Canvas coverBackCanvas = new Canvas(coverBackBitmap);
		pageView.draw(coverBackCanvas);
		if (nextCoverView != null) {
			if (nextCoverView.getParent() != null) {
				RelativeLayout parentLayout = ((RelativeLayout) nextCoverView
						.getParent());
		
				parentLayout.removeView(nextCoverView);
			}
		}
		nextCoverView = new CoverScrollreadView(this, coverBackBitmap,readerPref);
		nextCoverView.setOnNextPageListener(scrollListener);
		container.addView(nextCoverView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		currentCoverView = nextCoverView;
		nextCoverView.startScroll(false);
	}
	
	/** 暂停自动阅读 */
	void pauseCover() {
		if (currentCoverView != null) {
			currentCoverView.stopScroll();
		}
	}
	/** 继续自动阅读 */
	void resumeCover() {
		if (currentCoverView != null) {
			currentCoverView.startScroll(false);
		}
	}
	/** 设置自动阅读速度 */
	public void setCoverOffset(int offset) {
		// Has no null check, so it requires auto-read to have created a cover.
		currentCoverView.setSpeed(offset);
	}
	/**
	 *  退出自动阅读
	 */
	
	public void exitAutoRead() {
		// Listeners are detached before the covers are removed and their bitmaps recycled, so
		// removed covers no longer call ScrollReadListener; pageView then comes back with
		// refreshPending set.
		pauseCover();
		readerPref.isReadIsAutoRead().put(false);
		if (nextCoverView != null) {
			if (nextCoverView.getParent() != null) {
				nextCoverView
						.setOnNextPageListener(null);
				RelativeLayout parentLayout = ((RelativeLayout) nextCoverView
						.getParent());
				parentLayout.removeView(nextCoverView);
				nextCoverView.recycleBitmaps();
			}
		}
		if (coverView != null) {
			if (coverView.getParent() != null) {
				coverView
						.setOnNextPageListener(null);
				RelativeLayout parentLayout = ((RelativeLayout) coverView
						.getParent());
				
				parentLayout.removeView(coverView);
				coverView.recycleBitmaps();
			}
		}
		ToastUtil.showToast(this, "退出自动阅读模式");
		pageView.refreshPending = true;
		pageView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		// During auto-read, touch down pauses and touch up resumes the cover; the detector turns a
		// tap into toggleMenu and a drag into scrolling, and the event is consumed. Otherwise
		// false is returned.
		if (readerPref.isReadIsAutoRead().get()) {
			if (evt.getAction() == MotionEvent.ACTION_DOWN) {
				pauseCover();
			} else if (evt.getAction() == MotionEvent.ACTION_UP) {
				resumeCover();
			}
			if (gestureDetector != null) {
				gestureDetector.onTouchEvent(evt);
			}
			return true;
		}
		return false;
	}

	/**
	 * 控制自动阅读速度设置 显示 或 隐藏
	 */
	public void toggleMenu() {
		// Opening the speed panel pauses scrolling and seeds the panel with the current speed;
		// closing it resumes scrolling.
		if (speedSetView.getVisibility() == View.GONE) {
			speedSetView.setup(this, currentCoverView.getSpeed());
			speedSetView.setVisibility(View.VISIBLE);
			pauseCover();
			speedSetView.bringToFront();
		} else {
			speedSetView.setVisibility(View.GONE);
			resumeCover();
		}
	}

	@UiThread
	void applyFullScreenLayout() {
		boolean isFullScreen = readerPref.isReadIsFullScreen().get();
		int statusBarHeight = readerPref.getStatusBarHeight().get();
		// Outside full screen the window lays out under the status bar, so the top bar is pushed
		// down by the stored status-bar height; in full screen those flags are cleared and the
		// margin is zero.
		if (!isFullScreen) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlParams.setMargins(0, statusBarHeight, 0, 0);
			topBar.setLayoutParams(rlParams);
		} else {
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlParams.setMargins(0, 0, 0, 0);
			topBar.setLayoutParams(rlParams);
		}
	}
	/** 设置 阅读界面 行间距 */
	void initSpaceView() {
		spaceView.setup(this, pageHelper);
	}
	/** 设置 阅读界面 字体 */
	void initFontView() {
		fontView.init(this, pageHelper);
	}

	/** 设置 阅读界面 颜色（夜间模式、日间模式） */
	void applyNightMode() {
		int mode = readerPref.getReaderMode().get();
		// Mode 2 selects night text colour and pageView theme 11; any other value selects day
		// colour and reapplies the chosen background.
		if (mode == 2) {
			pageHelper.setTextColor(getResources().getColor(
					R.color.au));
			pageView.setTheme(11);
			nightImage
					.setImageResource(R.drawable.fO);
			nightText.setText(getString(R.string.eh));
		} else {
			pageHelper.setTextColor(getResources().getColor(
					R.color.av));
			bgItem.applyBackground();
			nightImage
					.setImageResource(R.drawable.fN);
			nightText.setText(getString(R.string.eg));
		}
	}
	/**
	 * 读取上一章缓存
	 */
	@Background
	void loadPreChapter() {
		// The sort is copied once, so a chapter change on the UI thread during the fetch alters
		// neither the scan nor the key stored in preSortByPage.
		int currentSort = this.currentSort;
		if (dirList == null || dirList.size() == 0) {
			dirList = dirRequest.listChapterDirs(false, books.gid, books.nid, 0);
		}
		if (dirList != null) {
			// Scanning backwards picks the last entry in list order that has state 1 and a smaller
			// sort.
			for (int i = dirList.size() - 1; i >= 0; i--) {
				BookDirTable table = dirList.get(i);
				
				if (table.getSort() < currentSort
						&& table.getState() == 1) { // 找上一章
					preSort = table.getSort();
					break;
				}
			}
			// If nothing matched, preSort keeps its earlier value; it is reset to -1 only when
			// that value is not below the current sort.
			if (preSort >= currentSort) {
				preSort = -1;
			}
			
			if (preSort > 0) {
				int sort = preSort;
				ChapterContent content = chapterContentRequest.loadChapterContent(
						false, books.gid, books.nid,sort, books.last_sort);
				// Only chapters with non-empty text are cached; an empty result is just logged, so
				// a later backward turn into it shows the no-data toast.
				if (content != null && !TextUtils.isEmpty(content.content)) {
					if (TextUtils.isEmpty(content.chapter_name)) {
						content.chapter_name = findChapterName(sort);
					}
					Vector<Vector<String>> preRows = pageHelper.paginate(content);
					// Content, pages and the neighbour link are stored together under the lock.
					synchronized (chapterCache) {
						chapterCache.put(sort, content);
						chapterRowsCache.put(sort, preRows);
						preSortByPage.put(currentSort, sort);
					}
					DebugLog.d(tag, "loadPreChapter pre sort " + preSort);
				} else {
					DebugLog.e(tag, "loadPreChapter content null pre sort "
							+ preSort);
				}
			}
		}
	}

	/**
	 * 读取下一章
	 */
	@Background
	void loadNextChapter() {
		int currentSort = this.currentSort;
		if (dirList == null || dirList.size() == 0) {
			dirList = dirRequest.listChapterDirs(false, books.gid, books.nid, 0);
		}
		if (dirList != null) {
			// Mirrors loadPreChapter forward: the first entry in list order with state 1 and a
			// larger sort wins, e.g. sorts 7, 8 (state 0), 9 seen from 7 give 9.
			for (BookDirTable table : dirList) {
				if (table.getSort() > currentSort
						&& table.getState() == 1) {
					nextSort = table.getSort();
					break;
				}
			}
			if (nextSort <= currentSort) {
				nextSort = -1;
			}
			if (nextSort > 0 && nextSort > currentSort) {
				int sort = nextSort;
				ChapterContent content = chapterContentRequest.loadChapterContent(
						false, books.gid, books.nid, sort,	books.last_sort);
				if (content != null && !TextUtils.isEmpty(content.content)) {
					if (TextUtils.isEmpty(content.chapter_name)) {
						content.chapter_name = findChapterName(sort);
					}
					Vector<Vector<String>> nextRows = pageHelper
							.paginate(content);
					synchronized (chapterCache) {
						chapterCache.put(sort, content);
						chapterRowsCache.put(sort, nextRows);
						nextSortByPage.put(currentSort, sort);
					}
					DebugLog.d(tag, "loadNextChapter next sort " + nextSort);
				} else {
					DebugLog.e(tag, "loadNextChapter content null next sort "
							+ nextSort);
				}
			}
		}
	}
	
	/** 按章节序号查询章节名 */
	private String findChapterName(int sort) {
		// Returns null when no entry has this sort, leaving the chapter untitled.
		for (BookDirTable table : dirList) {
			if (table.getSort() == sort) {
				return table.getChapter_name();
			}
		}
		return null;
	}

	@UiThread
	void showLoading() {
		// Skipped while finishing or already visible, so repeated calls from setupReader and
		// loadCurrentChapter show one dialog.
		if (!isFinishing() && !progressHelper.isShowing()) {
			progressHelper.show();
		}
	}

	/**
	 * 取消加载中对话框
	 */
	@UiThread
	void hideLoading() {
		if (!isFinishing()) {
			progressHelper.dismiss();
		}
	}

	/**
	 * 读取当前章节缓存
	 */
	@Background
	void loadCurrentChapter(boolean isNeedHideMenu, boolean isShowDialog,
			int sort) {
		if (isShowDialog) {
			showLoading();
		}
		// resolveSort moves an unavailable chapter forward to an available one; the result is then
		// clamped: a value not above zero becomes first_sort (or 1 if that is not positive), and a
		// value above last_sort becomes last_sort. E.g. 0 with first_sort 3 gives 3.
		currentSort = resolveSort(sort);
		if (currentSort <= 0) {
			if (books.first_sort > 0) {
				currentSort = books.first_sort;
			} else {
				currentSort = 1;
			}
		}
		if(currentSort > books.last_sort){
			currentSort = books.last_sort;
		}
		// Only the lower bound is applied here; showChapter caps the page once the page count is
		// known.
		if (page <= 0) {
			page = 1;
		}
		chapter = chapterContentRequest.loadChapterContent(false,
				books.gid, books.nid, currentSort, books.last_sort);
		if (chapter != null && !TextUtils.isEmpty(chapter.content)) {
			if (TextUtils.isEmpty(chapter.chapter_name)) {
				chapter.chapter_name = findChapterName(currentSort);
			}
			currentChapterRows = pageHelper.paginate(chapter);
			synchronized (chapterCache) {
				chapterCache.put(currentSort, chapter);
				chapterRowsCache.put(currentSort, currentChapterRows);
			}
			DebugLog.d(tag, "loadCurrentChapter current sort " + currentSort);
		} else {
			// A failed load clears the old rows, so showChapter shows the empty or error view
			// instead of stale pages.
			currentChapterRows = null;
			DebugLog.e(tag, "loadCurrentChapter content null current sort "
					+ currentSort);
		}
		// Both loaders are @Background, so they are queued rather than awaited, and showChapter is
		// posted to the UI thread; the page can appear before its neighbours are cached.
		loadNextChapter();
		loadPreChapter();
		showChapter(isNeedHideMenu, isShowDialog);
	}

	@UiThread
	void showChapter(boolean isNeedHideMenu, boolean isShowDialog) {
		if (isNeedHideMenu) {
			setFullScreen(true);
		}
		// With no pages, the empty view is shown when the network is up and the error view when it
		// is not.
		if (currentChapterRows == null || currentChapterRows.size() <= 0) {
			if (chapterContentRequest.isNetworkAvailable(this)) { // 显示空页面
				showEmpty(true);
			} else { // 显示错误页面
				showError(true);
			}
		} else { // 显示正文
			showContent(true);
			if (page > 0) {
				// e.g. page 30 of a 12-page chapter opens page 12.
				if (page > currentChapterRows.size()) { // 最后一页
					page = currentChapterRows.size();
				}
				pageHelper.setPages(currentChapterRows, currentSort, page);
				drawPageAt(page);
			} else {
				pageHelper.setPages(currentChapterRows, currentSort, 1);
				drawPageAt(1);
			}
		}
		if (isShowDialog) {
			hideLoading();
		}
	}

	@Override
	public void onReloadClicked() {
		// Retries only with network, showing the loading dialog.
		if (chapterContentRequest.isNetworkAvailable(this)) {
			loadCurrentChapter(true, true, currentSort);
		}
	}

	/** 
	 * 接收到按键信号，进行相应的动作执行
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU: // 菜单键
			long currentTime = System.currentTimeMillis();
			// Menu-key events within 100 ms of the last accepted one are ignored, so a down and up
			// arriving close together toggle the menu once; the key is always consumed.
			if (currentTime - lastKeyTime > 100) {
				lastKeyTime = currentTime;
				onMenuToggle(true);
			}
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP: // 音量+
			// With volume paging on, both down and up are consumed so the volume does not change,
			// but the page turns only on up.
			if (readerPref.isReadIsVolumn().get()) {
				if (event.getAction() == KeyEvent.ACTION_UP) { // 执行
					pageView.turnToPrevPage();
				}
				return true;
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN: // 音量-
			if (readerPref.isReadIsVolumn().get()) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					pageView.turnToNextPage();
				}
				return true;
			}
			break;
		default:
			break;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onPageChanged(int pagesize) {
	}

	@Override
	public void onProgressChanged(int value) {
	}

	@Override
	public void onNextPage(boolean isPrev) {
		/**
		 * 滑到新的一章 需重新加载
		 */
		if (pageHelper.isOnLastPage()) {
			// The next chapter comes from nextSortByPage when known, else from findNextSort; it
			// must lie above currentSort and not past last_sort. A cached chapter opens at page 1,
			// otherwise only a toast shows, and the neighbours are reloaded either way. E.g.
			// current 7, map {7 → 9}, 9 cached → chapter 9, page 1.
			int sort;
			if (nextSortByPage.containsKey(currentSort)) {
				sort = nextSortByPage.get(currentSort);
			} else {
				sort = findNextSort();
			}
			if (sort > currentSort && sort <= books.last_sort) {
				ChapterContent content = chapterCache.get(sort);
				if (content != null) {
					currentSort = sort;
					chapter = content;
					Vector<Vector<String>> rows = chapterRowsCache
							.get(currentSort);
					pageHelper.setPages(rows, currentSort, 1);
					drawPage(1);
				} else {
					ToastUtil.showToast(this, "下章无数据，请检查是否有网络或联系管理员");
				}
				loadNextChapter();
				loadPreChapter();
			}
		} else {
			// Within a chapter, the following page is simply drawn.
			int pageIndex;
			pageIndex = pageHelper.getPageIndex();
			drawPage(pageIndex + 1);
		}
	}
	/**
	 * 滑到新的一章 查找上一章
	 */
	private int findPrevSort() {
		// Returns currentSort when no earlier available chapter exists or the directory cannot be
		// loaded, which fails the caller's sort < currentSort test, so no chapter change happens.
		if (dirList == null || dirList.size() == 0) {
			dirList = dirRequest.listChapterDirs(false, books.gid, books.nid, 0);
		}
		if (dirList != null) {
			for (int i = dirList.size() - 1; i >= 0; i--) {
				BookDirTable table = dirList.get(i);
				if (table.getSort() < currentSort
						&& table.getState() == 1) {
					return table.getSort();
				}
			}
			return currentSort;
		} else {
			return currentSort;
		}
	}

	/**
	 * 滑到新的一章 查找下一章
	 */
	private int findNextSort() {
		// Returns currentSort when nothing later is available, which fails the caller's sort >
		// currentSort test.
		if (dirList == null || dirList.size() == 0) {
			dirList = dirRequest.listChapterDirs(false, books.gid, books.nid, 0);
		}
		if (dirList != null) {
			for (BookDirTable table : dirList) {
				if (table.getSort() > currentSort
						&& table.getState() == 1) {
					return table.getSort();
				}
			}
			return currentSort;
		} else {
			return currentSort;
		}
	}

	@Override
	public void onPreviousPage(boolean isStart) {
		/**
		 * 滑到新的一章
		 */
		if (pageHelper.isOnFirstPage()) {
			int sort;
			// The previous chapter must be positive, below currentSort and not below first_sort;
			// when cached, it opens on its last page by setting pages at rows.size() and drawing
			// the page count.
			if (preSortByPage.containsKey(currentSort)) {
				sort = preSortByPage.get(currentSort);
			} else {
				sort = findPrevSort();
			}
			if (sort > 0 && sort < currentSort && sort >= books.first_sort) {
				ChapterContent content = chapterCache.get(sort);
				if (content != null) {
					currentSort = sort;
					chapter = content;
					Vector<Vector<String>> rows = chapterRowsCache
							.get(currentSort);
					if (rows != null) {
						pageHelper.setPages(rows, currentSort, rows.size());
					}
					drawPage(pageHelper.getPageCount());
				} else {
					ToastUtil.showToast(this, "上章无数据，请检查是否有网络或联系管理员");
					DebugLog.e(tag,
							"onPreviousPage content null current sort "
									+ currentSort + " pre sort " + sort);
				}
				loadPreChapter();
				loadNextChapter();
			}
		} else {
			int pageIndex;
			pageIndex = pageHelper.getPageIndex();
			drawPage(pageIndex - 1);
		}
	}

	void drawPage(int page) {
		// Used by the PageView turn callbacks: an out-of-range page (null lines) leaves the view
		// unchanged, but progress is saved and the bookmark state refreshed on every call.
		Vector<String> pageLines = pageHelper.getPage(page);
		if (pageLines != null) {
			LogUtils.c("drawNextPage sort " + currentSort + " page " + page);
			if (chapter != null) {
				pageView.setChapterTitle(chapter.chapter_name);
			}
			pageView.setPageLines(pageLines);
			pageHelper.setPageIndex(page);
			pageView.setCurrentPageIndex(page);
			pageView.redrawBack();
		}
		saveReadProgress();
		loadCurrentMark();// 查询当前页书签
	}
	void drawPageAt(int page) {
		// Unlike drawPage, this redraws the front buffer and leaves the bookmark state alone; with
		// no chapter loaded it returns before saving progress, while a drawing exception is
		// printed and the save still runs.
		LogUtils.c("drawNextPage sort " + currentSort + " page " + page);
		try {
			if(chapter==null){
				return;
			}
			pageView.setChapterTitle(chapter.chapter_name);
			pageView.setPageLines(pageHelper.getPage(page));
			pageView.setCurrentPageIndex(page);
			pageView.redrawFront();
			pageHelper.setPageIndex(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		saveReadProgress();
	}

	@Override
	public void onAnimationEnd() {
	}

	@Override
	public void onMenuToggle(boolean isKeyMenu) {
		// From the menu key, any visible bar means everything is hidden, otherwise the top and
		// tool bars are shown; any other caller always hides everything, because
		// setMenuVisible(true) hides.
		if (isKeyMenu) {
			if (toolBar.getVisibility() == View.VISIBLE
					|| bottomBar.getVisibility() == View.VISIBLE
					|| fastView.getVisibility() == View.VISIBLE) {
				setMenuVisible(true);
			} else {
				setMenuVisible(false);
			}
		} else {
			setMenuVisible(true);
		}
	}

	void initBrightnessOption() {
		brightnessView.initBrightness(systemHelper, this);
	}

	@UiThread
	void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/** 
	 * 点击 添加书签
	 */
	@Click
	public void onAddMarkClick() {
		MobclickAgent.onEvent(this, "ADDMARK_READBOOK", "增加书签_看书");
		// The bookmark state is refreshed first, so a duplicate is detected by gid, chapter and
		// page.
		loadCurrentMark();// 查询当前页书签
		if (bookmarked) { // 提示书签已存在
			ToastUtil.showToast(this, "书签已存在");
		} else {// 保存书签到数据库
			// The page's lines are stored as their Vector toString text, together with the chapter
			// and page index.
			BooksMarkTable mark = new BooksMarkTable( books.gid, books.name, 
					new Date(), pageHelper.getChapterIndex(), chapter.chapter_name, 
					pageHelper.getPage(pageHelper.getPageIndex())
							.toString(), pageHelper.getPageIndex());
			markDao.insert(mark);
			ToastUtil.showToast(this, "添加书签成功");
		}
	}
	/** 查询 当前页书签 */
	void loadCurrentMark() {
		// greenDAO combines the three conditions with AND.
		List<BooksMarkTable> marklist = markDao
				.queryBuilder()
				.where(
						BooksMarkTableDao.Properties.Gid.eq(books.gid),
						new WhereCondition[] {
						BooksMarkTableDao.Properties.Mark_sort.eq(pageHelper
								.getChapterIndex()),
						BooksMarkTableDao.Properties.Mark_page.eq(pageHelper
								.getPageIndex()) }).list();
		if (marklist != null && marklist.size() > 0) {
			bookmarked = true;
			currentMark = marklist.get(0);
		} else {
			bookmarked = false;
			currentMark = null;
		}
	}
	/** 是否有书签 */
	void setBookmarkIconVisible(Boolean isShow) {
		if (isShow) {
			markIcon.setVisibility(View.VISIBLE);
		} else {
			markIcon.setVisibility(View.GONE);
		}
	}

	/** 刷新被缓存的章 */
	@Background
	void refreshCachedChapters() {
		// Re-paginates the cached neighbours so their pages match the current layout; only the
		// rows are replaced and the text is kept.
		if (chapterCache.get(preSort) != null) {
			Vector<Vector<String>> preRows = pageHelper.paginate(chapterCache
					.get(preSort));
			synchronized (chapterCache) {
				chapterRowsCache.put(preSort, preRows);
			}
		}
		if (chapterCache.get(nextSort) != null) {
			Vector<Vector<String>> nextRows = pageHelper.paginate(chapterCache
					.get(nextSort));
			synchronized (chapterCache) {
				chapterRowsCache.put(nextSort, nextRows);
			}
		}
	}
	
	public void reloadCurrentPage() {
		// Keeps the relative position across a re-pagination: page 5 of 10 with 14 new pages gives
		// round(0.5 × 14) = 7, clamped to 1..new count; the neighbours are re-paginated
		// afterwards.
		if (chapter != null && !TextUtils.isEmpty(chapter.content)) {
			currentChapterRows = pageHelper.paginate(chapter);
			int pageNum = pageHelper.getPageIndex();
			// getPageCount still reports the old pagination here, because setPages has not been
			// called yet.
			double percent = (double) pageNum / (double) pageHelper.getPageCount();
			int newPageNum = (int) Math.round(percent
					* currentChapterRows.size());
			if (newPageNum <= 0) {
				newPageNum = 1;
			}
			if (newPageNum > currentChapterRows.size()) {
				newPageNum = currentChapterRows.size();
			}
			pageHelper.setPages(currentChapterRows, currentSort, newPageNum);
			drawPageAt(newPageNum);
			refreshCachedChapters();
		}
	}

	/** 
	 *  点击夜间模式按钮，重绘阅读界面 
	 */
	@Click
	void onNightModeClick() {
		MobclickAgent.onEvent(this, "CHAGENIGHT_READBOOK", "夜间模式_看书");
		try {
			int readmode = readerPref.getReaderMode().get();
			// Toggles between 2 and 1; any stored value other than 2 switches to 2.
			if (readmode == 2) {
				readerPref.getReaderMode()
						.put(1);
			} else {
				readerPref.getReaderMode().put(
						2);
			}
			applyNightMode();

			pageView.gotoCurrentPage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 点击菜单按钮 隐藏中间工具栏并显示底部工具栏 */
	@Click
	void onMenuClick() {
		toolBar.setVisibility(View.GONE);
		bottomBar.setVisibility(View.VISIBLE);
	}
	/** 点击中间工具栏 换源按钮 */
	@Click
	void onChangeSourceClick() {
		MobclickAgent.onEvent(this, "CHANGESOUCRC_READBOOK", "换源_看书");
		BookSourceActivity_.intentBuilder(this).setBooks(books).start();
	}
	/** 点击中间工具栏 查看目录书签按钮 */
	@Click
	void onDirClick() {
		MobclickAgent.onEvent(this, "DIR_READBOOK", "查看目录书签_看书");
		// The directory screen opens at the chapter currently shown.
		Mark_DirActivity_.intent(this).setBooks(books).setSort(currentSort)
				.start();
	}
	/** 点击中间工具栏 跳转书籍进度按钮 */
	@Click
	void onProgressClick() {
		MobclickAgent.onEvent(this, "BOOKPROGRESS_READBOOK", "跳转书籍进度_看书");
		toolBar.setVisibility(View.GONE);
		fastView.setVisibility(View.VISIBLE);
		fastView.refresh();
	}

	/** 用bus接收 上一章 通知 */
	@Subscribe
	public void preChapterEvent(PreChapterEvent event) {
		goPreChapter();
	}

	/**	用bus接收 下一章 通知 */
	@Subscribe
	public void nextChapterEvent(NextChapterEvent event) {
		goNextChapter();
	}

	/**	用bus接收 章节切换 通知 */
	@Subscribe
	public void chapterChangeEvent(ChapterChangeEvent event) {
		// Each subscriber defers to a @UiThread method, so the chapter switch runs on the UI
		// thread whatever thread posted the event.
		onChapterChange(event.chapter);
	}

	/** 本章可用则返回本章，否则返回目录中遇到的第一个其后的可用章节 */
	int resolveSort(int inputSort) {
		// Scans in list order and returns at the first entry with state 1 whose sort equals or
		// exceeds inputSort; if there is none, or the directory is unavailable, the input comes
		// back unchanged. E.g. entries 3 (state 0) and 4 (state 1) with input 3 give 4.
		if (dirList == null || dirList.size() == 0) {
			dirList = dirRequest.listChapterDirs(false, books.gid, books.nid, 0);
		}
		if (dirList != null) {
			for (BookDirTable table : dirList) {
				if (table.getSort() == inputSort && table.getState() == 1) {
					return inputSort;
				}
				if (table.getSort() > inputSort && table.getState() == 1) {
					return table.getSort();
				}
			}
		}
		return inputSort;
	}

	@UiThread
	void onChapterChange(int sort) {
		DebugLog.d(tag, "goChapterChange sort " + sort);
		// Starts at page 1 with the loading dialog and leaves the menus as they are.
		currentSort = sort;
		page = 1;
		loadCurrentChapter(false, true, currentSort);
	}

	@UiThread
	void goPreChapter() {
		// Acts only when a previous chapter was found; fastView refreshes at once, although the
		// load finishes later in the background.
		if (preSort > 0) {
			currentSort = preSort;
			page = 1;
			loadCurrentChapter(false, false, currentSort);
			fastView.refresh();
		}
	}

	@UiThread
	void goNextChapter() {
		if (nextSort > 0) {
			currentSort = nextSort;
			page = 1;
			loadCurrentChapter(false, false, currentSort);
			fastView.refresh();
		}
	}

	@Background
	void loadBottomAd() {
		// Without network no ad is requested and adOffset stays 0.
		if (adsRequest.isNetworkAvailable(this)) {
			AdsBean ads = adsRequest.getAds("readingbottom");
			showBottomAd(ads);
		}
	}

	@UiThread
	void showBottomAd(AdsBean ads) {
		adView.showAd(ads, "readingbottom");
	}

	@UiThread
	void onAdClose() {
		// Giving back the ad height and rerunning setupReader re-paginates the chapter for the
		// taller page area.
		adShown = true;
		adOffset = 0;
		setupReader();
	}

	@UiThread
	void onAdOpen() {
		// Only the first open reserves the ad height; repeated open events are ignored while an
		// offset is reserved, and setupReader then shrinks the page by that height.
		if (adOffset <= 0) {
			adShown = true;
			adOffset = getResources().getDimensionPixelSize(
					R.dimen.D);
			setupReader();
		}
	}

	@Subscribe
	public void adCloseEvent(AdReadingCloseEvent event) {
		onAdClose();
	}

	@Subscribe
	public void adOpenEvent(AdReadingOpenEvent event) {
		onAdOpen();
	}
	/** 
	 * 重新加载 当前页 
	 */
	public void refreshPage() {
		pageView.gotoCurrentPage();
	}
	/** 设置 中间工具栏 显示或隐藏 */
	private void setMenuVisible(boolean isShow) {
		// true hides all four bars; false shows only the top and tool bars.
		if (isShow) {
			topBar.setVisibility(View.GONE);
			toolBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			fastView.setVisibility(View.GONE);
		} else {
			topBar.setVisibility(View.VISIBLE);
			toolBar.setVisibility(View.VISIBLE);
		}
	}

	void turnToPage(int pagenum, boolean anim) {
		LogUtils.c("drawNextPage sort " + currentSort + " page " + pagenum);
		// refreshPending makes pageView redraw; with no chapter loaded the method returns before
		// saving progress.
		pageView.refreshPending = true;
		Vector<String> pageLines = pageHelper.getPage(pagenum);
		try {
			if(chapter==null){
				return;
			}
			pageView.setChapterTitle(chapter.chapter_name);
			pageView.setPageLines(pageLines);
			pageHelper.setPageIndex(pagenum);
			pageView.setCurrentPageIndex(pagenum);
			pageView.redrawFront();
		} catch (Exception e) {
			e.printStackTrace();
		}
		saveReadProgress();
	}
	
	public void turnPage(int offset, boolean anim) {
		// This crosses into the next chapter when the target index is past the end. Unlike
		// onNextPage, a next chapter that is not cached leaves the page unchanged and shows no
		// toast.
		if (pageHelper.isPageAfterEnd(pageHelper.getPageIndex() + offset)) {
			int sort;
			if (nextSortByPage.containsKey(currentSort)) {
				sort = nextSortByPage.get(currentSort);
			} else {
				sort = findNextSort();
			}
			if (sort > currentSort && sort <= books.last_sort) {
				ChapterContent content = chapterCache.get(sort);
				if (content != null) {
					currentSort = sort;
					chapter = content;
					Vector<Vector<String>> rows = chapterRowsCache
							.get(currentSort);
					pageHelper.setPages(rows, currentSort, 1);
					turnToPage(1, anim);
				}
				loadNextChapter();
				loadPreChapter();
			}
		} else {
			int pageIndex;
			pageIndex = pageHelper.getPageIndex();
			turnToPage(pageIndex + offset, anim);
		}
	}

	/**
	 * A Callback methods which will be called by start activity for result to
	 * get the information if the font have been changed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the request and result code must be 34. A non-empty name different from the stored
		// one is saved, the font path is set as in setupReader, and the reader is rebuilt, so
		// choosing the current font again does nothing.
		if (requestCode == 34 && resultCode == 34) {
			final String fontname = data.getStringExtra("fontname");
			LogUtils.c(data.getStringExtra("fontname"));
			if (!TextUtils.isEmpty(fontname)
					&& !readerPref.getReaderTextType().get().equals(fontname)) {
				readerPref.getReaderTextType().put(fontname);
				if (fontname.equals(getResources().getString(
						R.string.R))) {
					pageHelper.setFontPath(null);
				} else {
					List<FontTable> fontlist = fontDao.queryBuilder().where(
							FontTableDao.Properties.Fontname.eq(fontname)).list();
					if (fontlist != null && fontlist.size() > 0) {
						FontTable tab = fontlist.get(0);
						pageHelper.setFontPath(tab.getFontpath());
					}
				}
				setupReader();
			}
		}
	}

	/**
	 * 监听对自动阅读页面的点击和滑动事件
	 */
	class onGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent arg0) {
			// A tap opens or closes the speed panel.
			toggleMenu();
			return true;
		}
		
		@Override
		public boolean onScroll(MotionEvent arg0, MotionEvent arg1,
				float arg2, float arg3) {
			// Moves the current cover by the vertical scroll distance.
			currentCoverView.scrollBy(arg3);
			return true;
		}
	}
	
	/** 
	 * 阅读界面 自动阅读时 监听
	 */
	class ScrollReadListener implements CoverScrollreadView.onNextPageLisener {

		@Override
		public void onNextPage() {
			LogUtils.c("draw next");
			// At the book's last page auto-read ends with a toast. Otherwise the page advances by
			// one, this cover's listener is detached, and the other cover view is built from the
			// new page, so only the new cover triggers the next turn.
			if (pageHelper.isLastPageOfBook()) {
				ToastUtil.showToast(BookReaderActivity.this, 
						"该小说没有后续章节,去看看其他小说吧");
				exitAutoRead();
			} else {
				turnPage(1, true);
				if (currentCoverView == coverView) {
					coverView.setOnNextPageListener(null);
					showNextCover();
				} else {
					nextCoverView
							.setOnNextPageListener(null);
					showCurrentCover(false);
				}
			}
		}
	}
}
