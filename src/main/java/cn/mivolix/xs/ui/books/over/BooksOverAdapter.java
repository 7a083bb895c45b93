/*
 * ListView adapter over a public list of Books that the caller fills directly. getView creates a
 * new BooksOverItemView, or reuses a recycled one. A new row gets the injected collaborators
 * copied into it, and every row is then bound to the book at its position.
 */
package cn.mivolix.xs.ui.books.over;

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

public class BooksOverAdapter extends BaseAdapter
{
    /**
     * Callers change this list directly, so they must call notifyDataSetChanged afterwards for the
     * ListView to see the change.
     */
    public ArrayList<Books> books = new ArrayList<Books>();

    @Inject MainActivity activity;
    @Inject    ImageLoader          imageLoader;
    @Inject BooksTableDao booksTableDao;
    @Inject DisplayImageOptions displayOptions;
    @Inject   MyBookHelper         bookHelper;
    @Inject StatHttpRequest statRequest;

    @Inject
    public BooksOverAdapter(Context context)
    {

    }



    @Override public int getCount()
    {
        return books.size();
    }

    @Override public Object getItem(int position)
    {
        return getBook(position);
    }



    public Books getBook(int position)
    {
        // A position outside the list throws IndexOutOfBoundsException from ArrayList.get.
        return books.get(position);
    }

    @Override public long getItemId(int position)
    {
        // The id is the position, so an id moves to another book whenever the list changes.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        BooksOverItemView bookView;
                if (convertView == null)
                {
                    // Collaborators are copied only into new rows; a recycled view already got
                    // them when it was created here.
                    bookView = BooksOverItemView_.build(activity);


                    bookView.activity = activity;
                    bookView.imageLoader = imageLoader;

                    bookView.booksTableDao = booksTableDao;
                    bookView.displayOptions = displayOptions;
                    bookView.bookHelper = bookHelper;
                    bookView.statRequest = statRequest;
                }
                else
                {
                    bookView = (BooksOverItemView) convertView;
                }
                // Binding runs for new and recycled views alike, which replaces whatever book a
                // recycled row showed before.
                bookView.bind(getBook(position),position);
                return bookView;
    }



}
