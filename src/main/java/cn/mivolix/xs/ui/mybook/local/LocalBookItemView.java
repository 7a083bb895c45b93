/*
 * Shows one locally stored book as a list row and reacts to its clicks. bind stores the entity and
 * position, loads the cover, sets the name, the last-read chapter line and the expanded or
 * collapsed state. Clicks toggle the detail area, remove the book and its bookmarks, open the
 * reader at the saved chapter and page, or open the directory and bookmark screen. The
 * collaborators (activity, DAOs, helper, image loader, requests) are plain fields that the methods
 * dereference, so they must be assigned before bind or any click.
 */
package cn.mivolix.xs.ui.mybook.local;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.MyBookHelper;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.RemoveBookEvent;
import cn.mivolix.xs.request.DownloadHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity_;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.be)
public class LocalBookItemView extends LinearLayout {

    private static final String TAG = "MyBookItemView";

    /**
     * Used for string lookup, toasts, analytics events and as the context for starting both reader
     * screens.
     */
    public MainActivity activity;

    @ViewById
    TextView nameView;

    @ViewById
    TextView chapterView;

    @ViewById
    ImageView coverView;

    @ViewById
    LinearLayout detailLayout;

    @ViewById
    LinearLayout headerLayout;

    @ViewById
    ImageView expandIcon;

    @ViewById
    ImageView readIcon;


    public LocalBookItemView(Context context) {
        super(context);
    }

    public LocalBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Persists the cleared update flag and the new read time in openReader.
     */
    BooksTableDao bookDao;

    public MyBookHelper bookHelper;

    public ImageLoader imageLoader;

    public DisplayImageOptions imageOptions;


    public StatHttpRequest statRequest;

    public DownloadHttpRequest downloadRequest;

    public MyDownloadManager downloadManager;

    /**
     * Used only in removeBook to bulk-delete the bookmarks of this book's gid.
     */
    BooksMarkTableDao markDao;


    /**
     * List index of the row, sent with reportStat.
     */
    int position;

    /**
     * The same entity object the list holds; toggleExpand writes isExpand onto it, so a recycled
     * row shows the right state again on the next bind.
     */
    BooksTable book;

    void bind(BooksTable book, int position) {
        // Any exception, for example from an unset field, is printed and swallowed, which can
        // leave the row only partly filled.
        try {

            this.book = book;
            this.position = position;

            imageLoader.displayImage(this.book.getImg_url(), coverView, imageOptions);

            nameView.setText(this.book.getName());

            updateChapterText();
            updateExpandState();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void updateChapterText() {
        String read_chapter_name = book.getRead_chapter_name();
        // A null or empty chapter name shows the fallback string; otherwise the prefix string is
        // joined with the name.
        if (!TextUtils.isEmpty(read_chapter_name)) {
            chapterView.setText(activity.getString(R.string.cL) + read_chapter_name);
        } else {
            chapterView.setText(activity.getString(R.string.cQ));
        }
    }

    void updateExpandState() {

        // isExpand drives the read icon, the detail area and the arrow drawable together, so they
        // never disagree.
        if (book.isExpand) {
            readIcon.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.fu);
        } else {
            readIcon.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.fs);
        }
    }

    @Click
    void toggleExpand() {
        // Derived from what is on screen, not from the stored flag: a GONE detail area means the
        // row is now expanded.
        book.isExpand = detailLayout.getVisibility() == View.GONE;
        updateExpandState();
    }

    @UiThread
    void showToast(String toast_i) {
        Toast.makeText(activity, toast_i, Toast.LENGTH_SHORT).show();
    }


    @Background
    void reportStat(int action) {
        try {
            // The gid is sent as a decimal string, so 42 becomes "42".
            statRequest.reportStat(activity,
                                   action,
                                   1,
                                   1,
                                   position,
                                   Long.toString(book.getGid()));
        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    @Click
    void removeBook() {
        // Posts the removal event first so subscribers can drop the book; the bookmark delete that
        // follows runs on the calling UI thread and leaves already loaded entities in memory.
        BusProvider.getInstance().getBus().post(new RemoveBookEvent(book.getGid()));

        markDao.queryBuilder()
                .where(BooksMarkTableDao.Properties.Gid.eq(book.getGid()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        MobclickAgent.onEvent(activity, "REMOVEBOOK", "移除书籍_书架");
    }

    @Click
    void openReader() {
        try {
            MobclickAgent.onEvent(activity, "READBOOK", "看书_书架");
            // getHasUpdate returns a Boolean, and the null check comes before unboxing to avoid a
            // NullPointerException.
            if (null != book.getHasUpdate() && book.getHasUpdate()) {
                book.setHasUpdate(false);
                bookDao.update(book);
            }

            // The row is written again with the new read time, so a book flagged as updated gets
            // two updates.
            book.setRead_time(System.currentTimeMillis());
            bookDao.update(book);

            Books book_copy = bookHelper.toBooks(book);


            int sort = 1;
            int page = 1;

            // Takes read_sort when it is above 0, else first_sort when it is present, else 1, and
            // then clamps to at least 1. Example: read_sort 0 and first_sort 5 give 5; read_sort
            // null and first_sort -2 give 1.
            if (null != book.getRead_sort() && book.getRead_sort() > 0) {
                sort = book.getRead_sort();
            } else if (null != book.getFirst_sort()) {
                sort = book.getFirst_sort();
            }
            if (sort <= 0) {
                sort = 1;
            }

            // A null or non-positive read_page becomes 1, so a stored 0 opens page 1.
            if (null == book.getRead_page()) {
                page = 1;
            } else {
                page = book.getRead_page();
            }
            if (page <= 0) {
                page = 1;
            }

            BookReaderActivity_.
                    intent(activity).
                    setBooks(book_copy).
                    setSort(sort).
                    setPage(page).
                    setFrom(1).
                    start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void openMarkDir() {
        MobclickAgent.onEvent(activity, "READBOOKDIR", "查看目录和书签_书架");
        Books book_copy = bookHelper.toBooks(book);

        int sort = 1;

        // Same chapter rule as openReader; this screen takes no page.
        if (null != book.getRead_sort() && book.getRead_sort() > 0) {
            sort = book.getRead_sort();
        } else if (null != book.getFirst_sort()) {
            sort = book.getFirst_sort();
        }
        if (sort <= 0) {
            sort = 1;
        }


        Mark_DirActivity_.
                intent(activity).
                setBooks(book_copy).
                setSort(sort).
                start();
    }

}
