/*
 * One row of the book list. bind fills the text and the cover, then checkInShelf queries the books
 * table off the UI thread and setShelfIcon updates the icon on the UI thread. A tap on the shelf
 * icon adds the book and reports a stat, and a tap on the detail area opens the book's detail
 * screen. The public collaborator fields must be set before bind, since bind and the handlers use
 * them without null checks.
 */
package cn.mivolix.xs.ui.books.over;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.base.helper.ActivityHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bm)
public class BooksOverItemView extends LinearLayout
{
    public MainActivity activity;
    public ImageLoader imageLoader;


    @ViewById TextView nameView;
    @ViewById TextView categoryView;
    @ViewById ImageView coverView;
    @ViewById ImageView shelfIcon;
    @ViewById TextView authorView;
    @ViewById TextView chapterCountView;
    @ViewById TextView subscribeCountView;
    @ViewById LinearLayout detailLayout;

    Books book;
    public BooksTableDao booksTableDao;
    public DisplayImageOptions displayOptions;
    public MyBookHelper bookHelper;
    public StatHttpRequest statRequest;
    /**
     * Kept so that sendStat can report the row's position.
     */
    int position;

    public BooksOverItemView(Context context)
    {
        super(context);
    }

    public BooksOverItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    void bind(Books book,int position)
    {
        this.book = book;
        this.position = position;
        // The image loader fetches the cover itself and sets it on coverView.
        imageLoader.displayImage(this.book.img_url,coverView,displayOptions);
        nameView.setText(this.book.name);
        subscribeCountView.setText(String.format(activity.getString(R.string.cO),(int) this.book.subscribe_count));

        authorView.setText(this.book.author);
        categoryView.setText(this.book.category);
        chapterCountView.setText(String.format(activity.getString(R.string.de),this.book.chapter_count));

        // The check runs asynchronously, so until it finishes a recycled row still shows the icon
        // from its previous book.
        checkInShelf();
    }

    @Background
    void checkInShelf()
    {
        // The book is captured before the slow query because the row can be rebound to another
        // book while the query runs. If book has changed by the time the query returns, the result
        // is dropped so a stale icon is not shown.
        Books current = book;
        List<BooksTable> books = booksTableDao.queryBuilder().where(BooksTableDao.Properties.Gid.eq(current.gid)).list();
        if (current != book)
        {
            return;
        }
        // Any row with a matching gid counts as shelved; a null or empty result counts as not
        // shelved.
        if (books != null && books.size() > 0)
        {
            setShelfIcon(true);
        }
        else
        {
            setShelfIcon(false);
        }
    }

    @UiThread
    void setShelfIcon(boolean inShelf)
    {
        if (inShelf)
        {
            shelfIcon.setImageResource(R.drawable.fm);

        }
        else
        {
            shelfIcon.setImageResource(R.drawable.fo);

        }
    }

    @Click
    void addToShelf()
    {
        // The icon is set to shelved right away instead of querying the table again.
        bookHelper.addBook(this.book);
        setShelfIcon(true);
        sendStat();
        MobclickAgent.onEvent(activity,"ADDBOOK_SHUCHENG","加入书架_书城");
    }

    @Background
    void sendStat()
    {
        // Any exception from the report is printed and swallowed, so a failed stat has no effect
        // on the add.
        try
        {
            statRequest.reportStat(activity, 2, 4, 4, position, Long.toString(book.gid));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Click
    void onDetailClick()
    {
        // Failures from opening the detail screen or logging the analytics event are printed
        // instead of propagating out of the click.
        try
        {
            openDetail();
            MobclickAgent.onEvent(activity,"DETAIL_SHUCHENG","书籍详情_书城");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void openDetail()
    {
        ActivityHelper.getInstance().openDetail(activity, book, 4);
    }
}
