/*
 * Converts books between the Books bean and the BooksTable database row, keeps the shelf table in
 * step through BooksTableDao, and starts the app's background services with action intents for
 * downloading, updating and removing books and their chapter directories. Table changes are
 * announced on the Otto bus so lists can reload, and user messages are shown as toasts through the
 * injected Handler. handleDownload picks between a file download through MyDownloadManager and the
 * novel download service.
 */
package cn.mivolix.xs.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.bean.DownloadBean;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.otto.event.UpdateBooksListEvent;
import cn.mivolix.xs.otto.event.UpdateMyBookListEvent;

import com.squareup.otto.Bus;
import com.supportdownloadmanager.xjz.DownloadService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MyBookHelper {
	@Inject
	Context context;
	@Inject
	Handler handler;
	@Inject
	BooksTableDao booksTableDao;
	@Inject
	MyDownloadManager downloadManager;
	@Inject
	Bus bus;

	/**
	 * Null wrapper fields become defaults: 0 for numbers, "" for text and 1 for first_sort. name,
	 * author and img_url are copied even when null.
	 */
	public Books toBooks(BooksTable bt) {

		Books books = new Books();

		books.gid = bt.getGid() == null ? 0 : bt.getGid();
		books.nid = bt.getNid() == null ? 0 : bt.getNid();
		books.name = bt.getName();
		books.status = bt.getStatus() == null ? 0 : bt.getStatus();
		books.category = bt.getCategory() == null ? "" : bt.getCategory();
		books.author = bt.getAuthor();
		books.img_url = bt.getImg_url();
		books.subscribe_count = bt.getSubscribe_count() == null ? 0 : bt
				.getSubscribe_count();
		books.chapter_count = bt.getChapter_count() == null ? 0 : bt
				.getChapter_count();
		books.site = bt.getSite() == null ? "" : bt.getSite();
		books.last_sort = bt.getLast_sort() == null ? 0 : bt.getLast_sort();
		books.last_chapter_name = bt.getLast_chapter_name() == null ? "" : bt
				.getLast_chapter_name();
		books.last_update = bt.getLast_update() == null ? 0 : bt
				.getLast_update();
		books.first_sort = bt.getFirst_sort() == null ? 1 : bt.getFirst_sort();

		return books;
	}

	/**
	 * A new shelf row always starts with hasUpdate false, download_status 0 and read_time set to
	 * now; missing text fields become "".
	 */
	public BooksTable toBooksTable(Books book) {
		BooksTable booksTable = new BooksTable();
		booksTable.setGid(book.gid);
		booksTable.setNid(book.nid);
		booksTable.setName(book.name);
		booksTable.setStatus(book.status);
		booksTable.setCategory(book.category == null ? "" : book.category);
		booksTable.setAuthor(book.author == null ? "" : book.author);
		booksTable.setDescription(book.description == null ? "" : book.description);
		booksTable.setImg_url(book.img_url == null ? "" : book.img_url);
		booksTable.setSubscribe_count(book.subscribe_count);
		booksTable.setChapter_count(book.chapter_count);
		booksTable.setSite(book.site);
		booksTable.setFirst_sort(book.first_sort);
		booksTable.setLast_sort(book.last_sort);
		booksTable.setLast_chapter_name(book.last_chapter_name == null ? ""
				: book.last_chapter_name);
		booksTable.setLast_update(book.last_update);
		booksTable.setHasUpdate(false);
		booksTable.setRead_time(System.currentTimeMillis());
		booksTable.setDownload_status(0);
		booksTable.setDownload_type(book.download_type);
		return booksTable;
	}

	public void startDownloadService(Books books) {
		// setPackage limits the intent to this app's own package, so only its own service receives
		// the action.
		Intent intent = new Intent("com.00ki.download.novel.action").setPackage(context.getPackageName());
		intent.putExtra("books", books);
		context.startService(intent);
	}

	void showToast(final String msg) {
		// The toast runs on the handler's thread, so this can be called from a worker thread when
		// the handler belongs to the main looper.
		handler.post(new ShowToast(this, msg));
	}

	public void addBook(Books books) {

		// Gid is the duplicate key: if a row with it already exists, only a toast is shown and
		// nothing is inserted or posted.
		List<BooksTable> rs = booksTableDao.queryBuilder()
				.where(BooksTableDao.Properties.Gid.eq(books.gid)).list();
		if (rs != null && rs.size() > 0) {
			showToast(context.getString(R.string.dC));
		} else {
			BooksTable booksTable = toBooksTable(books);
			long rowId = booksTableDao.insert(booksTable);
			// The list-refresh event is posted only when insert reports a positive row id.
			if (rowId > 0) {
				showToast(context.getString(R.string.dD));
				bus.post(new UpdateMyBookListEvent());
			}

		}

	}

	public void removeBook(long gid) {
		List<BooksTable> ls = booksTableDao.queryBuilder()
				.where(BooksTableDao.Properties.Gid.eq(gid)).list();
		if (ls != null && ls.size() > 0) {
			// Every row with this gid is deleted, and each gets its own remove-directory request
			// with its stored gid and nid; nothing happens when no row matches.
			for (BooksTable bks : ls) {
				booksTableDao.delete(bks);
				startRemoveDir(bks.getGid(), bks.getNid());
			}
			downloadManager.restartDownload(gid);
			bus.post(new UpdateBooksListEvent());
		}
	}

	public void startDownloadDir(long gid, long nid) {
		Intent intent = new Intent("com.00ki.download.dir.action").setPackage(context.getPackageName());
		intent.putExtra("gid", gid);
		intent.putExtra("nid", nid);
		context.startService(intent);
	}

	public void startUpdateDir(long gid, long nid, int old_sort, int new_sort) {
		Intent intent = new Intent("com.00ki.update.dir.action").setPackage(context.getPackageName());
		intent.putExtra("gid", gid);
		intent.putExtra("nid", nid);
		intent.putExtra("old_sort", old_sort);
		intent.putExtra("new_sort", new_sort);
		context.startService(intent);
	}

	public void startUpdateNovel(long gid, long nid, int old_sort, int new_sort) {
		Intent intent = new Intent("com.00ki.update.novel.action").setPackage(context.getPackageName());
		intent.putExtra("gid", gid);
		intent.putExtra("nid", nid);
		intent.putExtra("old_sort", old_sort);
		intent.putExtra("new_sort", new_sort);
		context.startService(intent);
	}

	void startRemoveDir(long gid, long nid) {
		Intent intent = new Intent("com.00ki.remove.dir.action").setPackage(context.getPackageName());
		intent.putExtra("gid", gid);
		intent.putExtra("nid", nid);
		context.startService(intent);

	}

	public void handleDownload(final DownloadBean obj, final Books books) {
		// obj.type must not be null. A download already known for this gid is removed and
		// DownloadService is started rather than queuing the book again; otherwise an empty url
		// returns at once, which also skips the update check below.
		if (obj.type.equals("file")) {
			long downloadId=downloadManager.getDownloadId(books.gid);
			if(downloadId!=-1){
				downloadManager.removeDownload(downloadId);
				context.startService(new Intent(context,DownloadService.class));
			}else{
				if(TextUtils.isEmpty(obj.url)){
					return;
				}
				showToast(context.getString(R.string.dw));
				downloadManager.downloadBook(obj, books);
				startDownloadDir(books.gid, books.nid);
			}
			
			// When the file covers chapters only up to obj.end and the book has more, e.g. end 100
			// and last_sort 120, an update request from 100 to 120 is sent.
			if (obj.end < obj.last_sort) {
				startUpdateNovel(books.gid, books.nid, obj.end, obj.last_sort);
			}

		} else {
			showToast(context.getString(R.string.dw));
			startDownloadService(books);
			startDownloadDir(books.gid, books.nid);
		}
	}

	/**
	 * Holds the helper itself, so the toast uses the helper's injected context when it runs.
	 */
	static class ShowToast implements Runnable {
		final MyBookHelper helper;
		final String message;

		ShowToast(MyBookHelper helper, final String message) {
			this.helper=helper;
			this.message=message;
		}

		public void run() {
			Toast.makeText(helper.context, message, Toast.LENGTH_SHORT).show();
		}
	}
}
