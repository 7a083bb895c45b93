/*
 * Shows the other sources for one book and lets the user switch the book to a chosen source before
 * opening the reader. On creation the activity extends the application object graph with its own
 * module and injects itself. Once views exist, setupViews binds the current source as a header,
 * attaches the adapter and starts a background load; updateList then pushes the result into the
 * adapter. Picking a source stores it and asks for confirmation, and confirming rewrites the
 * stored book row and the in-memory books, launches the reader and closes this screen.
 */
package cn.mivolix.xs.ui.reader.source;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.bean.BookSource;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BooksTable;
import cn.mivolix.xs.database.BooksTableDao;
import cn.mivolix.xs.download.MyDownloadManager;
import cn.mivolix.xs.request.BookSourceHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.AlertDialogHelper;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.reader.BookReaderActivity_;

import com.costum.android.widget.LoadMoreListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BookSourceActivity extends BaseExActivity {
    private static final String TAG = BookSourceActivity.class.getSimpleName();
    @ViewById
    BookSourceItemView sourceItemView;
    @Inject
    BookSourceAdapter adapter;
    @App
    MyApplication app; //without this there will be null pointer exception which cause activity not inject

    @ViewById
    LoadMoreListView listView;
    @Extra
    public Books books;
    @Inject
    BookSourceHttpRequest httpRequest;
    @Inject
    AlertDialogHelper alertDialogHelper;
    @Inject
    BooksTableDao booksTableDao;

    @Inject
    MyDownloadManager downloadManager;
    @Inject
    ExternalStorageHelper storageHelper;
    @Inject
    ProgressDialogHelper progressDialogHelper;

    private BookSource source;
    ArrayList<BookSource> sources = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate because setupViews, which runs once a content view
        // is set, reads adapter and starts loadSources, which uses httpRequest. The subclass
        // assigns app before this point.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.ek));
    }

    private void injectDependencies() {
        // The added module supplies this activity and its Context, which is how the injected
        // BookSourceAdapter receives its activity reference.
        app.getObjectGraph().plus(new BookSourceActivityModule(this)).inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aH, null);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both back and the home button only finish the activity, and the item is still passed on
        // to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            close();
        }
        return super.onOptionsItemSelected(item);
    }

    void close() {
        finish();
    }

    @AfterViews
    void setupViews() {
        // bindSourceView is posted to the main thread, so it runs after setAdapter and after
        // loadSources has been queued.
        bindSourceView();
        listView.setAdapter(adapter);
        loadSources(false);
    }

    @UiThread
    void bindSourceView() {
        // The header reuses the item view by copying the book's current source fields into a
        // BookSource. Its clicks are disabled so the current source cannot be picked as a
        // replacement.
        BookSource bookSource = new BookSource();
        bookSource.gid = books.gid;
        bookSource.nid = books.nid;
        bookSource.last_chapter_name = books.last_chapter_name;
        bookSource.site = books.site;
        bookSource.chapter_count = books.chapter_count;
        sourceItemView.activity = this;
        sourceItemView.bindSource(bookSource);
        sourceItemView.disableClick();
    }

    @UiThread
    void updateList() {
        hideProgress();
        // New results replace the adapter's list as a whole. A null or empty result leaves any
        // earlier list on screen. Only when the adapter is also empty does the screen show the
        // empty state (network up) or the error state (network down).
        if (sources != null && sources.size() > 0) {
            showContent(true);
            adapter.sources.clear();
            adapter.sources.addAll(sources);
            adapter.notifyDataSetChanged();
        } else if (adapter.sources.size() <= 0) {
            if (httpRequest.isNetworkAvailable(this)) {
                showEmpty(true);
            } else {
                showError(true);
            }
        }
    }

    @Override
    public void onReloadClicked() {
        // Without network the reload click does nothing; with network it forces a fresh fetch.
        if (httpRequest.isNetworkAvailable(this)) {
            loadSources(true);
        }
    }

    @UiThread
    void showProgress() {
        progressDialogHelper.show();
    }

    @UiThread
    void hideProgress() {
        progressDialogHelper.dismiss();
    }

    @Background
    void loadSources(boolean forceUpdate) {
        showProgress();
        // With no books extra, sources keeps its previous list, which starts empty, so updateList
        // falls into the empty or error branch.
        if (books != null) {
            sources = httpRequest.getBookSources(forceUpdate, books.gid);
        }
        updateList();
    }

    @UiThread
    void showRetryDialog() {
        String title = getString(R.string.dq);
        String content = getString(R.string.do__2);
        alertDialogHelper.setTitleAndMessage(title, content);
        // Only the positive button acts; the negative one has no listener.
        alertDialogHelper.setPositiveButton(getString(R.string.dp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applySourceAndOpen();
            }
        });
        alertDialogHelper.setNegativeButton(getString(R.string.dn), null);
        alertDialogHelper.show();
    }

    @Background
    void applySourceAndOpen() {
        // The show and hide calls are posted to the main thread. The table update, the in-memory
        // change and the reader launch all run here on the background thread, in that order.
        showProgress();
        updateBookTable();
        applySourceToBook();
        hideProgress();
        openReader();
    }

    private void updateBookTable() {
        // Only the first row with the book's gid is considered. A book with no row is switched
        // only in memory, by applySourceToBook.
        List<BooksTable> tables = booksTableDao.queryBuilder().where(BooksTableDao.Properties.Gid.eq(books.gid)).list();
        if (tables != null && tables.size() > 0) {
            BooksTable table = tables.get(0);
            // The row is rewritten only for a different, non-zero source nid. A null source, nid 0
            // or an unchanged nid leaves the row and its download alone. On a change, the download
            // status is reset to 0 and the download for that gid is restarted.
            if (source != null && source.nid != 0 && table.getNid() != source.nid) {
                table.setNid(source.nid);
                table.setSite(source.site);
                table.setStatus(source.status);
                table.setLast_sort(source.last_sort);
                table.setLast_update(source.last_update);
                table.setChapter_count(source.chapter_count);
                table.setLast_chapter_name(source.last_chapter_name);
                table.setDownload_status(0);
                booksTableDao.update(table);
                downloadManager.restartDownload(table.getGid());
            }
        }
    }

    private void applySourceToBook() {
        // This uses the same guard as the table update but compares against the in-memory nid, so
        // the two can disagree. For example, with row nid 5, books nid 7 and source nid 7, the row
        // is updated but books is left as it is.
        if (source != null && source.nid != 0 && source.nid != books.nid) {
            books.nid = source.nid;
            books.site = source.site;
            books.status = source.status;
            books.last_sort = source.last_sort;
            books.last_update = source.last_update;
            books.chapter_count = source.chapter_count;
            books.last_chapter_name = source.last_chapter_name;
        }
    }

    private void openReader() {
        // The reader starts at sort 1 and page 1. finish removes this screen, so backing out of
        // the reader does not return here.
        BookReaderActivity_.intent(BookSourceActivity.this)
                .setBooks(books)
                .setSort(1)
                .setPage(1)
                .setFrom(63)
                .start();
        finish();
    }

    public void setSelectedSource(BookSource source) {
        // source is written here and read later by applySourceAndOpen on a background thread.
        this.source = source;
        showRetryDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent's resume call is paired with the pause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
