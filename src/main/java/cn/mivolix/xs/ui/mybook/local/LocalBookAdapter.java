/*
 * List adapter for the local bookshelf that turns each BooksTable entry in its public books list
 * into a LocalBookItemView. Its injected helpers are not used by the adapter itself but copied
 * onto each newly built row view, which needs them when binding. The constructor takes a Context
 * only to be injectable and ignores it.
 */
package cn.mivolix.xs.ui.mybook.local;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.request.DownloadHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

public class LocalBookAdapter extends BaseAdapter {

	@Inject MainActivity activity;
	@Inject ImageLoader imageLoader;
	@Inject DisplayImageOptions displayOptions;
	@Inject BooksTableDao booksTableDao;
	@Inject BooksMarkTableDao booksMarkTableDao;
	@Inject MyDownloadManager downloadManager;
	@Inject DownloadHttpRequest downloadRequest;
	@Inject MyBookHelper myBookHelper;
	@Inject StatHttpRequest statRequest;

	/**
	 * Filled by the owning fragment; after changing it, notifyDataSetChanged must be called, since
	 * getCount reads its size directly.
	 */
	public ArrayList<BooksTable> books = new ArrayList<BooksTable>();

	@Inject
	public LocalBookAdapter(Context context) {
		super();
	}

	@Override
	public int getCount() {
		return books.size();
	}

	public BooksTable getBook(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when books are removed or reordered.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getBook(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocalBookItemView bookView = null;
		// Dependencies are set only when a row is first built; recycled rows keep the ones they
		// got then, and bind refreshes just the book and position.
		if (convertView == null) {
			bookView = LocalBookItemView_.build(activity);
			//dependencies
			bookView.activity =  activity;
			bookView.imageLoader = imageLoader;
			bookView.imageOptions = displayOptions;
			bookView.bookDao = booksTableDao;
			bookView.markDao = booksMarkTableDao;
			bookView.downloadManager = downloadManager;
			bookView.downloadRequest = downloadRequest;
			bookView.bookHelper = myBookHelper;
			bookView.statRequest = statRequest;
		} else {
			bookView = (LocalBookItemView) convertView;
		}
		BooksTable book = getBook(position);
		bookView.bind(book, position);

		return bookView;
	}
}
