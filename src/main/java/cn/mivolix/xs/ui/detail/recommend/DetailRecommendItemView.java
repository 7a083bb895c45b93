/*
 * One row of the recommendation list. It shows a book's cover, name, subscriber count, author,
 * category and last chapter, plus an icon telling whether the book is already on the shelf. The
 * adapter sets the public collaborator fields and then calls bind for each position. bind fills
 * the views and starts checkInShelf, which queries the database in the background and passes the
 * answer to updateShelfIcon on the UI thread. Tapping the shelf icon adds the book and reports a
 * stat, and tapping the detail area opens the book's detail page.
 */
package cn.mivolix.xs.ui.detail.recommend;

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
import cn.mivolix.xs.ui.base.helper.ActivityHelper;
import cn.mivolix.xs.ui.detail.DetailActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aV)
public class DetailRecommendItemView extends LinearLayout {

    @ViewById
    TextView nameView;
    @ViewById
    TextView countView;
    @ViewById
    TextView authorView;
    @ViewById
    TextView categoryView;
    @ViewById
    TextView lastChapterView;
    @ViewById
    ImageView coverView;
    @ViewById
    LinearLayout detailLayout;
    @ViewById
    ImageView shelfIcon;
    public DetailActivity activity;
    public ImageLoader imageLoader;
    public BooksTableDao booksTableDao;
    public DisplayImageOptions displayOptions;
    public MyBookHelper bookHelper;
    public StatHttpRequest statRequest;
    Books book;
    int position;

    public DetailRecommendItemView(Context context) {
        super(context);
    }

    public DetailRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * position is kept for reportStat. subscribe_count is cast to int before it is formatted into
     * the count text.
     */
    void bind(Books book, int position) {
        this.book = book;
        this.position = position;
        imageLoader.displayImage(this.book.img_url, coverView, displayOptions);
        nameView.setText(this.book.name);
        countView.setText(String.format(activity.getString(R.string.cO),
                                        (int)this.book.subscribe_count));
        authorView.setText(this.book.author);
        categoryView.setText(this.book.category);
        lastChapterView.setText(String.format(activity.getString(R.string.cF),
                                              this.book.last_chapter_name));
        checkInShelf();
    }

    @Background
    void checkInShelf() {
        // The book is captured first because a recycled row can be rebound while the query runs.
        // If book has changed by then, the stale result is dropped rather than setting the icon
        // for the wrong book.
        Books current = book;
        List<BooksTable> tables = booksTableDao.queryBuilder().where(BooksTableDao.Properties.Gid.eq(current.gid)).list();
        if (current != book) {
            return;
        }
        // Any row with a matching gid counts as on the shelf. A null or empty result shows the
        // off-shelf icon.
        if (tables != null && tables.size() > 0) {
            updateShelfIcon(true);
        }
        else {
            updateShelfIcon(false);
        }
    }

    @UiThread
    void updateShelfIcon(boolean inShelf) {
        if (inShelf) {
            shelfIcon.setImageResource(R.drawable.fm);
        }
        else {
            shelfIcon.setImageResource(R.drawable.fo);
        }
    }

    @Click
    void addToShelf() {
        bookHelper.addBook(book);
        // The icon switches at once, without querying the database again. The stat report then
        // runs in the background.
        updateShelfIcon(true);
        reportStat();
        MobclickAgent.onEvent(activity     // 当前页面实例的引用
                                            ,"ADDBOOK_DETAIL_TUIJIAN"      // 事件Id
                                            ,"加入书架_书籍详情_相关推荐"                // 标签
                                            );
    }

    @Background
    void reportStat() {
        // Failures are printed and swallowed, so a failed report does not undo or block the shelf
        // add.
        try {
            statRequest.reportStat(activity,
                                   2,
                                   7,
                                   7,
                                   position,
                                   Long.toString(book.gid));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void openDetail() {
        MobclickAgent.onEvent(activity     // 当前页面实例的引用
                ,"READDETAIL_DETAIL_TUIJIAN"      // 事件Id
                ,"查看书籍详情_书籍详情_相关推荐"                // 标签
                );
        // Errors from opening the detail page are printed and swallowed. The analytics event has
        // already been sent by then.
        try {
            openBook();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openBook() {
        ActivityHelper.getInstance().openDetail(activity,
                                                book,
                                                7);
    }
}
