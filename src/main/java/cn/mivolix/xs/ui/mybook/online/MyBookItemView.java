/*
 * Shows one shelved book as a list row: cover, name, latest chapter, reading progress, update
 * badge and an expandable action panel. The owner must set the public collaborators before calling
 * bind, which stores the book and row position and then refreshes each part. Download state is
 * read on a background thread and drawn by one of three UI-thread methods. Each of those also tags
 * downloadButton, and onDownloadClick reads that tag to choose between pausing and starting a
 * download. Other clicks open the detail, reader, source or bookmark/directory screens, share, or
 * remove the book; most of them also log an analytics event.
 */
package cn.mivolix.xs.ui.mybook.online;

import android.content.Context;
import android.content.Intent;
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
import cn.mivolix.xs.bean.DownloadBean;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.RemoveBookEvent;
import cn.mivolix.xs.request.DownloadHttpRequest;
import cn.mivolix.xs.request.StatHttpRequest;
import cn.mivolix.xs.ui.MainActivity;
import cn.mivolix.xs.ui.detail.DetailActivity_;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity_;
import cn.mivolix.xs.ui.reader.source.BookSourceActivity_;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.supportdownloadmanager.xjz.DownloadService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bk)
public class MyBookItemView extends LinearLayout
{
    private static final String LOG_TAG = "MyBookItemView";
    /**
     * These three values are stored as downloadButton's tag to record which action the next click
     * performs.
     */
    private static final String DOWNLOAD_TAG = "download";
    private static final String SUCCESS_TAG = "success";
    private static final String CANCEL_TAG = "cancel";

    /**
     * Public collaborators that bind and the click handlers dereference directly; they must be
     * assigned before the first bind.
     */
    public MainActivity activity;
    public ImageLoader imageLoader;
    public DisplayImageOptions imageOptions;
    public MyDownloadManager downloadManager;
    public DownloadHttpRequest downloadRequest;
    public StatHttpRequest statRequest;
    public MyBookHelper bookHelper;

    @ViewById
    ImageView coverImage;
    @ViewById
    TextView nameText;
    @ViewById
    TextView statusText;
    @ViewById
    TextView chapterText;
    @ViewById
    TextView readChapterText;
    @ViewById
    TextView updateBadge;
    @ViewById
    ImageView expandIcon;
    @ViewById
    ImageView detailIcon;
    @ViewById
    LinearLayout expandedPanel;
    @ViewById
    LinearLayout actionPanel;
    @ViewById
    LinearLayout downloadButton;
    @ViewById
    TextView actionText;

    /**
     * The book currently shown. refreshDownloadState compares against it to detect a rebind that
     * happens during its background read.
     */
    BooksTable book;
    BooksTableDao booksDao;
    BooksMarkTableDao markDao;
    /**
     * Row index, sent along with the gid in reportStat.
     */
    int position;

    public MyBookItemView(Context context) {
        super(context);
    }

    public MyBookItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The book is stored before any update runs because every helper reads this.book.
     * refreshDownloadState returns at once and draws later, so the download status may appear
     * after the other fields.
     */
    void bind(BooksTable book, int position) {
        try {
            this.book = book;
            this.position = position;
            imageLoader.displayImage(this.book.getImg_url(), coverImage, imageOptions);
            nameText.setText(this.book.getName());
            chapterText.setText(String.format(activity.getString(R.string.cF), this.book.getLast_chapter_name()));
            refreshDownloadState();
            updateReadChapter();
            updateUpdateBadge();
            updateExpandState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void updateUpdateBadge() {
        // A null Boolean counts as "no update", the same as false.
        if (book.getHasUpdate() != null && book.getHasUpdate()) {
            updateBadge.setVisibility(View.VISIBLE);
        } else {
            updateBadge.setVisibility(View.GONE);
        }
    }

    void updateReadChapter() {
        String readChapterName = book.getRead_chapter_name();
        // Both null and empty chapter names fall back to the not-yet-read string.
        if (!TextUtils.isEmpty(readChapterName)) {
            readChapterText.setText(activity.getString(R.string.cL) + readChapterName);
        } else {
            readChapterText.setText(activity.getString(R.string.cQ));
        }
    }

    void updateExpandState() {
        // The flag lives on the book object rather than the view, so the expanded state follows
        // the book when a view is rebound to another row.
        if (book.isExpand) {
            detailIcon.setVisibility(View.VISIBLE);
            expandedPanel.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.fu);
        } else {
            detailIcon.setVisibility(View.GONE);
            expandedPanel.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.fs);
        }
    }

    @Click
    void toggleExpand() {
        // Derived from what is on screen: a GONE panel becomes true (expand), any other visibility
        // becomes false (collapse).
        book.isExpand = (expandedPanel.getVisibility() == View.GONE);
        updateExpandState();
    }

    @Click
    void openDetail() {
        Books books = bookHelper.toBooks(book);
        DetailActivity_.intentBuilder(activity)
                .book(books)
                .start();
        MobclickAgent.onEvent(activity, "READBOOKDETAIL", "查看书籍详情_书架");
    }

    @UiThread
    void startDownloadService() {
        Intent service = new Intent(activity, DownloadService.class);
        activity.startService(service);
    }

    @Background
    void downloadBook() {
        // A null result ends the method quietly: no download is handled and no stat is sent.
        DownloadBean download = downloadRequest.fetchDownload(false, book.getGid(), book.getNid());
        if (download != null) {
            Books books = bookHelper.toBooks(book);
            bookHelper.handleDownload(download, books);
            reportStat(3);
        }
    }

    @UiThread
    void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    @Click
    void onDownloadClick() {
        try {
            // Without network the click does nothing and gives no feedback.
            if (downloadRequest.isNetworkAvailable(activity)) {
                // CANCEL_TAG is set only by showDownloading, so a click during a download pauses
                // it; any other tag starts a download.
                if (downloadButton.getTag().equals(CANCEL_TAG)) {
                    // Looks up the stored row by gid and resets download_status to 0 on the first
                    // match before pausing the job.
                    List<BooksTable> list = booksDao.queryBuilder()
                            .where(BooksTableDao.Properties.Gid.eq(book.getGid()))
                            .list();
                    if (list != null && list.size() > 0) {
                        BooksTable curBook = list.get(0);
                        curBook.setDownload_status(0);
                        booksDao.update(curBook);
                    }
                    downloadManager.pauseDownload(book.getGid());
                    MobclickAgent.onEvent(activity, "DOWNLOADBOOK", "下载书籍_书架");
                    // Re-reads the state so the button and status text reflect the pause.
                    refreshDownloadState();
                } else {
                    downloadBook();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    void reportStat(int type) {
        try {
            statRequest.reportStat(activity, type, 1, 1, position, Long.toString(book.getGid()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    void refreshDownloadState() {
        try {
            BooksTable current = book;
            // A null status is treated as 0.
            int status = current.getDownload_status()==null ? 0 : current.getDownload_status();
            // The array holds progress, total, job state and error code in that order, unpacked
            // below.
            long[] data = downloadManager.getDownloadBytes(current.getGid());
            long downloadPercent = data[0];
            long downloadTotal = data[1];
            long jobStatus = data[2];
            long errorCode = data[3];
            // If bind switched to another book while the bytes were read, the stale result is
            // dropped so the row doesn't show another book's state.
            if (current != book) {
                return;
            }
            // job states 1 and 2 are in progress, 8 is finished
            if ((status == 2) || (jobStatus == 2L) || (jobStatus == 1L)) {
                if (status == 2) {
                    showDownloading(current.getDownload_sort()==null ? 0 : current.getDownload_sort(), current.getChapter_count());
                } else {
                    showDownloading(downloadPercent, downloadTotal);
                }
            } else if ((status == 1) || (jobStatus == 8L)) {
                showDownloaded();
            } else {
                showDownloadFailed(errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void showDownloading(long downloadPercent, long downloadTotal) {
        // The status string is prefixed to the percentage that getProgressPercent computes from
        // the two values.
        statusText.setText(activity.getString(R.string.dK)
                + downloadManager.getProgressPercent(downloadPercent,
                downloadTotal));
        statusText.setTextColor(activity.getResources().getColor(
                R.color.ae));
        actionText.setText(activity.getString(R.string.dG));
        downloadButton.setBackgroundResource(R.drawable.eD);
        downloadButton.setTag(CANCEL_TAG);
        downloadButton.setClickable(true);
    }

    @UiThread
    void showDownloadFailed(long errorCode) {
        // Three specific error codes each get their own message; every other code, 0 included,
        // gets the generic one.
        if (errorCode == 1001L) {
            statusText
                    .setText(activity
                            .getString(R.string.dJ));
        } else if (errorCode == 1007L) {
            statusText
                    .setText(activity
                            .getString(R.string.dH));
        } else if (errorCode == 1000L) {
            statusText.setText(activity
                    .getString(R.string.dM));
        } else {
            statusText.setText(activity
                    .getString(R.string.dL));
        }
        statusText
                .setTextColor(activity.getResources().getColor(
                        R.color.ad));
        actionText.setText(activity.getString(R.string.dF));
        downloadButton.setBackgroundResource(R.drawable.eF);
        // DOWNLOAD_TAG makes the next click start the download again.
        downloadButton.setTag(DOWNLOAD_TAG);
        downloadButton.setClickable(true);
    }

    @UiThread
    void showDownloaded() {
        statusText.setText(activity
                .getString(R.string.dI));
        statusText.setTextColor(activity.getResources().getColor(
                R.color.ae));
        actionText
                .setText(activity.getString(R.string.dI));
        downloadButton.setBackgroundResource(R.drawable.eD);
        downloadButton.setTag(SUCCESS_TAG);
        // The button is made non-clickable, so a finished download can't be restarted from it.
        downloadButton.setClickable(false);
    }

    @Click
    void removeBook() {
        // Only bookmark rows are deleted here; removing the book itself is left to RemoveBookEvent
        // subscribers such as the fragment's removeBookEvent. The delete runs as a query and
        // leaves any entities already loaded in memory as they are.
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
            // Clearing the badge flag and stamping read_time each call update, so a book with an
            // update is written twice.
            if (book.getHasUpdate() != null && book.getHasUpdate()) {
                book.setHasUpdate(false);
                booksDao.update(book);
            }
            book.setRead_time(System.currentTimeMillis());
            booksDao.update(book);
            Books books = bookHelper.toBooks(book);
            // The start chapter is read_sort when it is positive, otherwise first_sort, and it is
            // clamped to at least 1. For example, read_sort 0 with first_sort 5 gives 5, and
            // read_sort null with first_sort -2 gives 1.
            int sort = 1;
            if (book.getRead_sort() != null && book.getRead_sort() > 0) {
                sort = book.getRead_sort();
            } else if (book.getFirst_sort() != null) {
                sort = book.getFirst_sort();
            }
            if (sort <= 0) {
                sort = 1;
            }
            // A null or non-positive saved page opens on page 1.
            int page = 1;
            if (book.getRead_page() != null) {
                page = book.getRead_page();
            }
            if (page <= 0) {
                page = 1;
            }
            BookReaderActivity_.intent(activity)
                    .setBooks(books)
                    .setSort(sort)
                    .setPage(page)
                    .setFrom(1)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void shareBook() {
        // The share text is the name wrapped in << >> followed directly by the description, with
        // no separator.
        String text = "<<" + book.getName() + ">>" + book.getDescription();
        String targetUrl = "http://d.books.example/dpages/20150212";
        activity.openShareDialog(text, targetUrl);
        MobclickAgent.onEvent(activity, "SHAREBOOK", "分享小说_书架");
    }

    @Click
    void openSource() {
        MobclickAgent.onEvent(activity, "OTHERSOURCE", "其他来源_书架");
        Books books = bookHelper.toBooks(book);
        BookSourceActivity_.intentBuilder(activity)
                .setBooks(books)
                .start();
    }

    @Click
    void openMarkDir() {
        MobclickAgent.onEvent(activity, "READBOOKDIR", "查看目录和书签_书架");
        Books books = bookHelper.toBooks(book);
        // Uses the same chapter choice as openReader but passes no page.
        int sort = 1;
        if (book.getRead_sort() != null && book.getRead_sort() > 0) {
            sort = book.getRead_sort();
        } else if (book.getFirst_sort() != null) {
            sort = book.getFirst_sort();
        }
        if (sort <= 0) {
            sort = 1;
        }
        Mark_DirActivity_.intent(activity)
                .setBooks(books)
                .setSort(sort)
                .start();
    }
}
