/*
 * Backs the hot-books list by exposing the public books list by position and rendering each entry
 * as a HotItemView. getView builds those item views itself rather than through the object graph,
 * so the six dependencies injected into the adapter are handed on to each view it creates.
 */
package cn.mivolix.xs.ui.books.hot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

public class HotAdapter extends BaseAdapter {

	@Inject
	MainActivity activity;
	@Inject
	ImageLoader imageLoader;
	@Inject
	BooksTableDao booksTableDao;
	@Inject
	DisplayImageOptions displayOptions;
	@Inject
	MyBookHelper bookHelper;
	@Inject
	StatHttpRequest statRequest;

	public ArrayList<Books> books = new ArrayList<Books>();

	@Inject
	public HotAdapter(Context context) {
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int i) {
		return getBook(i);
	}

	public Books getBook(int i) {
		return books.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is simply the position; nothing from the book itself is used.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		HotItemView sectionView;
		// A null view means there is nothing to recycle. A non-null one is taken to be a
		// HotItemView made here earlier, which keeps the dependencies set on creation and only
		// needs rebinding.
		if (view == null) {
			sectionView = HotItemView_.build(activity);
			sectionView.activity = activity;
			sectionView.imageLoader = imageLoader;
			sectionView.booksTableDao = booksTableDao;
			sectionView.displayOptions = displayOptions;
			sectionView.bookHelper = bookHelper;
			sectionView.statRequest = statRequest;
		} else {
			sectionView = (HotItemView) view;
		}
		sectionView.bind(getBook(i), i);
		return sectionView;
	}
}
