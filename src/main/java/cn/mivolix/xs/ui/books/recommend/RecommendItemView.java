/*
 * Shows one row of the recommendation list: a book's cover, title, description, status, and
 * whether it is already on the shelf. bind fills the texts and the image, then starts
 * checkInShelf, which queries the local books table by gid and sets the shelf icon through
 * updateShelfIcon. addToShelf adds the book, marks the icon at once and sends a stat report on a
 * worker thread. onDetailClick opens the book's detail screen. Whoever creates the row must set
 * the public service fields before bind is called.
 */
package cn.mivolix.xs.ui.books.recommend;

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

@EViewGroup(R.layout.bv)
public class RecommendItemView extends LinearLayout {

    @ViewById
    TextView titleView;

    @ViewById
    TextView descView;

    @ViewById
    TextView statusView;

    @ViewById
    ImageView coverView;

    @ViewById
    ImageView shelfIcon;

    @ViewById
    LinearLayout container;

    public MainActivity activity;

    public ImageLoader imageLoader;

    public DisplayImageOptions displayOptions;

    public MyBookHelper bookHelper;

    Books book;

    public BooksTableDao booksDao;

    int position;

    public StatHttpRequest statRequest;

    public RecommendItemView(Context context) {
        super(context);
    }

    public RecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void bind(Books book, int position) {
        this.book = book;
        // The position is kept for the stat report sent when the book is added to the shelf.
        this.position = position;

        imageLoader.displayImage(this.book.img_url, coverView, displayOptions);
        titleView.setText(this.book.name);
        descView.setText(this.book.description);
        // Only status 1 selects R.string.cS; every other value, 0 included, selects R.string.cR.
        if (this.book.status == 1) {
            statusView.setText(activity.getString(R.string.cS));
        } else {
            statusView.setText(activity.getString(R.string.cR));
        }

        checkInShelf();
    }

    @Background
    void checkInShelf() {

        // The book is read once up front, because the query is marked @Background and the row may
        // be rebound to another book before the query returns.
        Books current = this.book;
        List<BooksTable> booksList = this.booksDao.queryBuilder()
                .where(BooksTableDao.Properties.Gid.eq(Long.valueOf(current.gid)))
                .list();
        // If bind ran again in the meantime, this result belongs to an earlier book, so it is
        // dropped rather than overwrite the newer row's icon.
        if (current != this.book) {
            return;
        }
        // One or more matching rows count as being on the shelf.
        if (booksList != null && booksList.size() > 0) {
            updateShelfIcon(true);
        } else {
            updateShelfIcon(false);
        }
    }

    @UiThread
    void updateShelfIcon(boolean inShelf) {
        if (inShelf) {
            shelfIcon.setImageResource(R.drawable.fm);
        } else {
            shelfIcon.setImageResource(R.drawable.fo);
        }
    }

    @Click
    void addToShelf() {
        bookHelper.addBook(book);
        // The icon is set right away instead of waiting for a fresh query of the table.
        updateShelfIcon(true);

        // for stat
        sendAddStat();

        MobclickAgent.onEvent(activity, "ADDBOOK_SHUCHENG", "加入书架_书城");
    }

    @Background
    void sendAddStat() {
        // Any exception from the report is only printed, so it never reaches the worker thread's
        // caller.
        try {
            statRequest.reportStat(activity, 2, 2, 2, position, Long.toString(book.gid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void onDetailClick() {

        // If opening the detail screen throws, the exception is printed and the analytics event
        // that follows is skipped.
        try {
            openDetail();
            MobclickAgent.onEvent(activity, "DETAIL_SHUCHENG", "加入书架_书城");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openDetail() {
        ActivityHelper
                .getInstance()
                .openDetail(activity, book, 2);
    }
}
