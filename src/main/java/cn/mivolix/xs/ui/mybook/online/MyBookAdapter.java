/*
 * ListView adapter that turns the public books list into MyBookItemView rows. Each newly built row
 * receives the nine collaborators that were injected into the adapter, and then every row, new or
 * recycled, is bound to the book at its position. The owning fragment fills books and calls
 * notifyDataSetChanged; the adapter never loads data itself.
 */
package cn.mivolix.xs.ui.mybook.online;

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

public class MyBookAdapter extends BaseAdapter{

    @Inject
    MainActivity mainActivity;

    @Inject
    ImageLoader imageLoader;

    @Inject
    DisplayImageOptions displayOptions;

    @Inject
    BooksTableDao booksTableDao;

    @Inject
    BooksMarkTableDao booksMarkTableDao;

    @Inject
    MyDownloadManager downloadManager;

    @Inject
    DownloadHttpRequest downloadHttpRequest;

    @Inject
    MyBookHelper myBookHelper;

    @Inject
    StatHttpRequest statHttpRequest;


    public ArrayList<BooksTable> books = new ArrayList<BooksTable>();

    /**
     * The Context is accepted only so Dagger can construct the adapter. It is not stored, and rows
     * are built from the injected mainActivity instead.
     */
    @Inject
    public MyBookAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return getBook(position);
    }

    /**
     * A position outside 0 to size minus 1 makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public BooksTable getBook(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is reloaded in a
        // different order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBookItemView view ;
        // Only a freshly built row gets its dependencies. A recycled convertView is cast on the
        // assumption that it is a MyBookItemView this adapter built, so it already carries them
        // and only bind is repeated.
        if (convertView == null) {
            view = MyBookItemView_.build(mainActivity);
            view.activity = mainActivity;
            view.imageLoader = imageLoader;
            view.imageOptions = displayOptions;
            view.booksDao = booksTableDao;
            view.markDao = booksMarkTableDao;
            view.downloadManager = downloadManager;
            view.downloadRequest = downloadHttpRequest;
            view.bookHelper = myBookHelper;
            view.statRequest = statHttpRequest;
        } else {
            view = (MyBookItemView) convertView;
        }
        BooksTable bean = getBook(position);
        view.bind(bean, position);
        return view;
    }
}
