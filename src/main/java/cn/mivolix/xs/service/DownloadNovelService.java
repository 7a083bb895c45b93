/*
 * Downloads all of a book's chapters, or a range of newly added ones, and writes each chapter to
 * its own file on external storage. onHandleIntent picks the path by action: a download runs
 * downloadNovel on a new thread, and an update runs updateNovelContent on the service's worker
 * thread. Both paths send chapter numbers in comma-joined batches of BATCH_SIZE to
 * requestAndSaveChapters. During a download, the status and last sort are kept in the books table,
 * a progress notification is refreshed, and DownloadEvent is posted on the bus.
 */
package cn.mivolix.xs.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.bean.ChapterContent;
import cn.mivolix.xs.bean.ChapterContentList;
import cn.mivolix.xs.database.BookContentTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.DownloadEvent;
import cn.mivolix.xs.otto.event.UpdateMyBookListEvent;
import cn.mivolix.xs.request.ChapterContentHttpRequest;
import cn.mivolix.xs.ui.MainActivity_;

import com.squareup.otto.Bus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.inject.Inject;

public class DownloadNovelService extends IntentService {

	public static final  int STATUS_IDLE=0;
	public static final  int STATUS_FINISHED=1;
	public static final  int STATUS_DOWNLOADING=2;
	private static final String TAG = "DownloadNovelService";
	public static final String DOWNLOAD_ACTION = "com.00ki.download.novel.action";
	public static final String UPDATE_ACTION = "com.00ki.update.novel.action";
	public static final String EXTRA_BOOKS = "books";

	public static final String EXTRA_GID = "gid";
	public static final String EXTRA_NID = "nid";
	public static final String EXTRA_OLD_SORT = "old_sort";
	public static final String EXTRA_NEW_SORT = "new_sort";
	private static final int BATCH_SIZE = 10;
	private static final int NOTIFICATION_ID = 101;
	@Inject
	BookContentTableDao bookContentTableDao;
	@Inject
	Context context;
	@Inject
	ChapterContentHttpRequest chapterContentRequest;
	@Inject
	Bus bus;
	@Inject
	BooksTableDao booksTableDao;
	@Inject
	ExternalStorageHelper externalStorageHelper;
	/**
	 * Built on the first update and then reused, so each progress update replaces the same
	 * notification under NOTIFICATION_ID.
	 */
	private NotificationCompat.Builder notificationBuilder;
	NotificationManager notificationManager;
	/**
	 * One event instance is created on first need and posted again for every later change.
	 */
	DownloadEvent downloadEvent;

	public DownloadNovelService() {
		super("DownloadNovelService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MyApplication app = (MyApplication) getApplication();
		// Injection must happen here, before any intent is handled, because both work paths read
		// the injected fields.
		app.getObjectGraph().inject(this);

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null && intent.getAction().equals(DOWNLOAD_ACTION)) {
			Books book = (Books) intent.getSerializableExtra(EXTRA_BOOKS);
			// A download needs a book with at least one chapter; the work runs on a new thread, so
			// this call returns at once.
			if (book != null  && book.chapter_count>0) {
				new Thread(new DownloadTask(this, book)).start();
			}
		} else if (intent != null && intent.getAction().equals(UPDATE_ACTION)) {
			long gid = intent.getLongExtra(EXTRA_GID, -1);
			long nid = intent.getLongExtra(EXTRA_NID, -1);
			int old_sort = intent.getIntExtra(EXTRA_OLD_SORT, -1);
			int new_sort = intent.getIntExtra(EXTRA_NEW_SORT, -1);
			// Each extra must be present (the -1 default marks a missing one) and the new sort
			// must be larger, so at least one chapter gets requested.
			if (gid != -1 && nid != -1 && old_sort != -1 && new_sort != -1 && new_sort > old_sort) {
				updateNovelContent(gid, nid, old_sort, new_sort);
			}
		}
	}

	/**
	 * A book with no row, or a row whose status is null, reads as STATUS_IDLE (0).
	 */
	int queryDownloadStatus(long gid){
		List<BooksTable> list =  booksTableDao.queryBuilder().where(BooksTableDao.Properties.Gid.eq(gid)).list();
		if(list !=null && list.size()!=0){
			return list.get(0).getDownload_status()==null?0:list.get(0).getDownload_status().intValue();
		}
		return STATUS_IDLE;
	}

	private void updateNovelContent(long gid, long nid, int old_sort, int new_sort) {
		DebugLog.d(TAG, "updateNovelContent gid " + gid + " nid " + nid + " old_sort " + old_sort + " new_sort " + new_sort);
		String sort_list = "";
		int request_count = 0;
		// Chapters old_sort to new_sort inclusive are batched: the loop covers old_sort to
		// new_sort-1, and new_sort is appended after it. E.g. old 1, new 12: "1,...,10" is sent
		// when the count hits 10, then "11," remains and becomes "11,12". If the count hits 10 on
		// the last pass, the final request holds only new_sort.
		for (int i = old_sort ; i < new_sort; i++) {
			request_count++;
			sort_list += i;
			if (request_count == BATCH_SIZE) {
				//  request
				if(chapterContentRequest.isNetworkAvailable(context)){
					requestAndSaveChapters(gid, nid, sort_list);
				}
				sort_list = "";
				request_count = 0;
			} else {
				sort_list += ",";
			}
		}
		sort_list += new_sort;
		// The last batch is sent without a network check.
		requestAndSaveChapters(gid, nid, sort_list);
		DebugLog.d(TAG, "updateNovelContent end");
	}

	void downloadNovel(Books book) {

		String sort_list = "";
		int request_count = 0;
		DebugLog.d(TAG, "startDownloadNovelContent");
		if(chapterContentRequest.isNetworkAvailable(context)) {
			updateDownloadStatus(book.gid,0,STATUS_DOWNLOADING);
			BusProvider.getInstance().getBus().post(new UpdateMyBookListEvent());
			// Chapters 1 to chapter_count-1 are walked here and chapter_count is appended after
			// the loop, with the same batching as updateNovelContent.
			int lastSort=1;
			for (int i = lastSort; i < book.chapter_count ; i++) {
				request_count++;
				sort_list += i;
				updateNotification(i,book);
				if(downloadEvent == null){
					downloadEvent=new DownloadEvent();
				}
				BusProvider.getInstance().getBus().post(downloadEvent);

				if (request_count == BATCH_SIZE) {

					if (chapterContentRequest.isNetworkAvailable(context)) {
						// The status is read back from the table before each batch. If it reads
						// STATUS_IDLE, the download stops at this batch boundary; if it reads
						// STATUS_DOWNLOADING, the sort reached is stored before the request.
						// STATUS_FINISHED sends nothing for this batch, but the list is still
						// reset.
						int status=queryDownloadStatus(book.gid);
						if (status==STATUS_DOWNLOADING) {
							updateDownloadStatus(book.gid, i,STATUS_DOWNLOADING);
							requestAndSaveChapters(book.gid, book.nid, sort_list);
						}else if(status==STATUS_IDLE){
							if (downloadEvent == null) {
								downloadEvent = new DownloadEvent();
							}
							BusProvider.getInstance().getBus().post(downloadEvent);
							cancelNotification();
							DebugLog.d(TAG, "startDownloadNovelContent DOWNLOAD_IDEL " + STATUS_IDLE);
							return;
						}
						sort_list = "";
						request_count = 0;
					}else{
						// A lost network mid-download resets the row to idle; sort 0 leaves the
						// stored download_sort unchanged.
						updateDownloadStatus(book.gid, 0,STATUS_IDLE);
						if (downloadEvent == null) {
							downloadEvent = new DownloadEvent();
						}
						BusProvider.getInstance().getBus().post(downloadEvent);
						cancelNotification();

						DebugLog.d(TAG, "startDownloadNovelContent DOWNLOAD_IDEL " + STATUS_IDLE);
						return;
					}
				} else {
					sort_list += ",";
				}
			}

			sort_list +=  book.chapter_count;

			if(chapterContentRequest.isNetworkAvailable(context)){
				requestAndSaveChapters(book.gid,book.nid,sort_list);

				// Passing chapter_count as progress switches the notification to its finished text
				// and icon.
				updateNotification(book.chapter_count, book);
				updateDownloadStatus(book.gid, book.chapter_count,STATUS_FINISHED);
			}else{
				cancelNotification();
				// -1 keeps the stored sort, so the row still holds the last value recorded for a
				// batch.
				updateDownloadStatus(book.gid, -1,STATUS_IDLE);
			}

			if (downloadEvent == null) {
				downloadEvent = new DownloadEvent();
			}
			BusProvider.getInstance().getBus().post(downloadEvent);
			DebugLog.d(TAG, "startDownloadNovelContent end");

		}
	}

	/**
	 * Only the first row matching gid is updated, and with no row nothing changes. sort is written
	 * only when positive, so callers pass 0 or -1 to keep the old value.
	 */
	void updateDownloadStatus(long gid, int sort,int status) {
		List<BooksTable> list =  booksTableDao.queryBuilder().where(BooksTableDao.Properties.Gid.eq(gid)).list();
		if(list !=null && list.size()>0){
			BooksTable bookTable = list.get(0);
			bookTable.setDownload_status(status);

			if(sort>0) {
				bookTable.setDownload_sort(sort);
			}
			booksTableDao.update(bookTable);
		}
	}

	void requestAndSaveChapters(long gid, long nid, String sort_list) {
		DebugLog.d(TAG, " requestAndSaveToLocal gid " + gid + " nid " + nid + " sort_list " + sort_list);
		// A null or empty answer is retried once; a second such answer drops the batch without
		// error.
		ChapterContentList chapter_content_list = chapterContentRequest.fetchChapterList(gid, nid, sort_list);
		if(chapter_content_list==null || chapter_content_list.matches.size()==0) {
			chapter_content_list = chapterContentRequest.fetchChapterList(gid, nid, sort_list);
			if(chapter_content_list==null || chapter_content_list.matches.size()==0){
				return;
			}
		}
		for (int index = 0; index < chapter_content_list.matches.size(); index++) {
			ChapterContent chapter = chapter_content_list.matches.get(index);
			//写入本地
			String file_path =  externalStorageHelper.getNestedDir(chapter.gid, chapter.nid) + "/" + chapter.sort;
			File value_file_path = new File(file_path);
			if (!value_file_path.exists()) {
				writeFile(value_file_path, chapter.content);
				DebugLog.d(TAG, "requestAndSaveToLocal add " + file_path);
			} else {
				DebugLog.d(TAG, "requestAndSaveToLocal exists " + file_path);
			}
		}
	}

	/**
	 * 写入内容到本地sd文件
	 *
	 * @param file
	 * @param value
	 */
	private void writeFile(File file, String value) {
		// Write errors are printed, and the partly written file is removed.
		try {
			FileOutputStream os = new FileOutputStream(file);
			try {
				os.write(value.getBytes("utf-8"));
			} finally {
				os.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			file.delete();
		}

	}


	/**
	 * cur_progress equal to chapter_count marks completion; any other value shows the downloading
	 * text and the system download icon, with a bar and a percent from formatPercent.
	 */
	void updateNotification(int cur_progress, Books book) {
		if(notificationBuilder == null) {
			notificationBuilder = new NotificationCompat.Builder(context);
		}

		if (!TextUtils.isEmpty(book.name)) {
			notificationBuilder.setContentTitle(book.name);
		}
		if(cur_progress == book.chapter_count) {
			notificationBuilder.setContentText("下载完成");
			notificationBuilder.setSmallIcon(R.drawable.eA);
			notificationBuilder.setLargeIcon( BitmapFactory.decodeResource(context.getResources(), R.drawable.eA));
		} else {
			notificationBuilder.setContentText("下载中...");
			notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
			notificationBuilder.setLargeIcon( BitmapFactory.decodeResource(context.getResources(), android.R.drawable.stat_sys_download));
		}
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setProgress( book.chapter_count, cur_progress, false);
		notificationBuilder.setContentInfo(formatPercent(book.chapter_count, cur_progress));
		notificationBuilder.setContentIntent(createContentIntent(context));
		notificationManager.notify(NOTIFICATION_ID,  notificationBuilder.build());
	}

	void cancelNotification() {
		if(notificationManager != null) {
			notificationManager.cancel(NOTIFICATION_ID);
		}
	}

	private PendingIntent createContentIntent(Context context) {
		Intent intent = MainActivity_.intent(context)
				.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.withItem(0)
				.get();
		// With request code NOTIFICATION_ID and FLAG_ONE_SHOT, the returned PendingIntent can be
		// sent only once.
		return PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT);
	}

	/**
	 * value1 is the total and value2 the progress; e.g. 8 and 3 give 300/8 = 37 by integer
	 * division, so "37%". A non-positive total gives an empty string instead of a division by
	 * zero.
	 */
	private String formatPercent(long value1, long value2) {
		if (value1 <= 0) return "";
		final long percent = 100L * value2 / value1;
		return String.valueOf(percent) + "%";
	}

	/**
	 * Holds the service and the book so that downloadNovel can run off the IntentService worker
	 * thread.
	 */
	static class DownloadTask
		implements Runnable
	{

		@Override
		public void run()
		{
			service.downloadNovel(book);
		}

		DownloadTask(DownloadNovelService downloadnovelservice, Books book1)
		{
			this.service = downloadnovelservice;
			this.book = book1;
		}
		final DownloadNovelService service;
		final Books book;
	}
}
