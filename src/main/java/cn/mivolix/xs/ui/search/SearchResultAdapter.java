/*
 * List adapter for book search results. SearchFragment appends pages to the public books list and
 * then notifies the adapter. getView builds or reuses one SearchResultItemView per row and binds
 * it to the book at that position. The injected activity, image loader and options are handed to
 * each new row view by hand.
 */
package cn.mivolix.xs.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.ui.MainActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchResultAdapter extends BaseAdapter {

    @Inject
    MainActivity activity;

    @Inject
    ImageLoader imageLoader;

    @Inject
    DisplayImageOptions displayOptions;

    /**
     * Owned and changed by SearchFragment, which clears it on a new search and appends to it for
     * each page.
     */
    public ArrayList<Books> books = new ArrayList<Books>();

    @Inject
    public SearchResultAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int index) {
        return getBook(index);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids refer to a different book after a new search.
        return position;
    }

    public Books getBook(int index) {
        return books.get(index);
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        SearchResultItemView resultItemView;

        // Only new views receive the dependencies; a recycled view already got them when it was
        // created.
        if (convertView == null) {
            resultItemView = SearchResultItemView_.create(activity);
            resultItemView.activity = activity;
            resultItemView.imageLoader = imageLoader;
            resultItemView.displayOptions = displayOptions;
        } else {
            resultItemView = (SearchResultItemView) convertView;
        }

        resultItemView.bind(getBook(index));

        return resultItemView;
    }

}
