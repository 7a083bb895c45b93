/*
 * Backs the recommendation list with a public ArrayList of Books that the fragment fills and
 * clears directly. getView builds RecommendItemView rows, hands each new row the adapter's
 * injected services, and binds one book to each row.
 */
package cn.mivolix.xs.ui.books.recommend;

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

public class RecommendAdapter extends BaseAdapter {



    @Inject
    MainActivity activity;

    @Inject
    ImageLoader imageLoader;

    @Inject
    BooksTableDao booksDao;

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

    /**
     * The Context argument is needed for injection but is not stored.
     */
    @Inject
    public RecommendAdapter(Context context) {
        super();
    }

    public int getCount() {
        return books.size();
    }

    public Books getBook(int position) {
        // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so a row's id changes whenever books are added or removed
        // ahead of it.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        RecommendItemView view = null;
        if (convertView == null) {
            // Item views are not injected themselves, so each new row gets the adapter's
            // dependencies copied in; recycled rows already carry them from when they were built.
            view = RecommendItemView_.build(activity);
            view.activity = activity;
            view.imageLoader = imageLoader;
            view.booksDao = booksDao;
            view.displayOptions = displayOptions;
            view.bookHelper = bookHelper;
            view.statRequest = statRequest;
        } else {
            view = (RecommendItemView) convertView;
        }
        Books book = getBook(position);
        ((RecommendItemView) view).bind(book, position);
        return view;
    }
}
