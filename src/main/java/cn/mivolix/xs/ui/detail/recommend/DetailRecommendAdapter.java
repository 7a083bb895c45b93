/*
 * List adapter that shows a book list as DetailRecommendItemView rows. setBooks refills the single
 * books list, and getCount and getItem read from it. getView either builds a new row or reuses a
 * recycled one, then binds the book at that position. Newly built rows receive the injected
 * collaborators by hand.
 */
package cn.mivolix.xs.ui.detail.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.detail.DetailActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

public class DetailRecommendAdapter extends BaseAdapter {

    @Inject
    DetailActivity activity;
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

    @Override
    public Object getItem(int position) {
        return getBook(position);
    }

    public void setBooks(ArrayList<Books> books) {
        // The same list object is cleared and refilled rather than replaced, and callers still
        // have to call notifyDataSetChanged. A null argument throws in addAll after the clear,
        // which leaves the list empty.
        this.books.clear();
        this.books.addAll(books);
    }

    @Override
    public int getCount() {
        return books.size();
    }

    public Books getBook(int i) {
        return books.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay attached to a book across setBooks
        // calls.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup vg) {
        DetailRecommendItemView v;
        if (convertView == null) {
            v = DetailRecommendItemView_.create(activity);
            // New rows get these fields only here. bind uses activity, imageLoader and
            // displayOptions at once, so a row without them would throw NullPointerException.
            // Recycled rows already carry them.
            v.activity = activity;
            v.imageLoader = imageLoader;
            v.booksTableDao = booksTableDao;
            v.displayOptions = displayOptions;
            v.bookHelper = bookHelper;
            v.statRequest = statRequest;
        }
        else {
            v = (DetailRecommendItemView)convertView;
        }

        v.bind(getBook(i), i);
        return v;
    }
}
