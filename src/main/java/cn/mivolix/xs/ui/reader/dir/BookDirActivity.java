/*
 * Lists the chapters of the book passed in as an extra, loading them in the background through
 * ChapterDirHttpRequest and showing them through BookDirAdapter. Dagger fills request and
 * progressHelper from the application graph extended with BookDirActivityModule. BookDirActivity_
 * supplies app, the extras and the views, and runs the @Background and @UiThread methods on their
 * threads. Menu items switch between ascending and descending order; in ascending order the list
 * scrolls to the chapter whose sort value equals the sort extra.
 */
package cn.mivolix.xs.ui.reader.dir;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.request.ChapterDirHttpRequest;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;

import com.costum.android.widget.LoadMoreListView;
import com.umeng.analytics.MobclickAgent;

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
public class BookDirActivity extends BaseExActivity {

    /**
     * Order codes passed to listChapterDirs as its last argument.
     */
    private static final int SORT_ASC = 0;
    private static final int SORT_DESC = 1;

    @App
    MyApplication app;

    @ViewById
    LoadMoreListView listView;

    @Inject
    ChapterDirHttpRequest request;
    @Extra
    public boolean fromDetail;
    @Extra
    public Books books;
    @Inject
    ProgressDialogHelper progressHelper;

    /**
     * The background load writes this list and updateList reads it on the UI thread.
     */
    public List<BookDirTable> chapters;

    BookDirAdapter adapter;
    /**
     * Index of the chapter whose getSort equals the sort extra; it starts at 0 and keeps its last
     * value when no chapter matches.
     */
    int sortPosition = 0;
    @Extra
    public int sort;

    int sortMode = SORT_ASC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before the base onCreate, so request and progressHelper are already set
        // when it runs. Injection needs app, which BookDirActivity_ assigns before it calls this
        // method.
        this.injectDependencies();
        super.onCreate(savedInstanceState);
        if (books != null && !TextUtils.isEmpty(books.name)) {
            setTitle(books.name);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aC, null);
    }

    private void injectDependencies() {
        // Extends the application graph with a module that offers this activity as Context and as
        // BookDirActivity, then fills the @Inject fields.
        app.getObjectGraph().plus(new BookDirActivityModule(this)).inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
        } else if (item.getItemId() == R.id.cL) {
            sortMode = SORT_ASC;
            // Both sort items reload without forcing a refresh.
            loadChapters(sortMode, false);
        } else if (item.getItemId() == R.id.cJ) {
            sortMode = SORT_DESC;
            loadChapters(sortMode, false);
        }
        return super.onOptionsItemSelected(item);
    }

    @AfterViews
    void initViews() {
        adapter = new BookDirAdapter(this);
        listView.setAdapter(adapter);
        loadChapters(sortMode, false);
    }


    @UiThread
    void updateList() {
        // showProgress dismisses the dialog that hideProgress raised at the start of loadChapters.
        showProgress();
        if (chapters != null && chapters.size() > 0) {
            this.showContent(true);
            adapter.items.clear();
            adapter.items.addAll(chapters);
            adapter.notifyDataSetChanged();
            // Only ascending order uses the remembered position; descending order always starts at
            // the top.
            if (sortMode == SORT_ASC) {
                listView.setSelection(sortPosition);
            } else {
                listView.setSelection(0);
            }
        } else {
            // With no chapters, the empty view is shown when the network is reachable, and the
            // error view when it is not.
            if (request.isNetworkAvailable(this)) {
                showEmpty(true);
            } else {
                showError(true);
            }
        }
    }


    @Override
    public void onBackPressed() {
        this.closeActivity();
    }

    void closeActivity() {
        this.finish();
    }

    @UiThread
    void hideProgress() {
        // Shows progressHelper's dialog unless the activity is finishing.
        if (!this.isFinishing())
            progressHelper.show();
    }

    @Override
    public void onReloadClicked() {
        // Without network a reload click does nothing; with network the load forces a refresh.
        if (request.isNetworkAvailable(this)) {
            loadChapters(sortMode, true);
        }
    }

    @UiThread
    void showProgress() {
        if (!this.isFinishing())
            progressHelper.dismiss();
    }

    @Background
    void loadChapters(final int order, final boolean forceRefresh) {
        hideProgress();
        // This call blocks on the request. books must be non-null, so the books extra is required.
        // The check below reads sortMode, which each caller in this class also passes as order.
        chapters = request.listChapterDirs(forceRefresh, books.gid, books.nid, order);
        if (sortMode == SORT_ASC) {
            if (chapters != null && chapters.size() > 0) {
                // remember the position of the chapter passed in as extra
                for (int i = 0; i < chapters.size(); i++) {
                    int id = chapters.get(i).getSort();
                    if (id == sort) {
                        sortPosition = i;
                        break;
                    }
                }
            }
        }

        updateList();
    }
}
