/*
 * Shows a book's chapter list and its bookmarks as two swipeable tabs, with menu items that call
 * the current tab's fragment with 0 or 1. The generated subclass Mark_DirActivity_ fills app and
 * the extras before this onCreate runs, and binds viewPager and tabStrip when the layout is set.
 * onCreate builds a child object graph from the application's graph, which injects
 * progressDialogHelper. initViews creates both fragments and hands them to Mark_DirPageAdapter.
 * showProgress and hideProgress are reached through the subclass, which posts them to the main
 * thread.
 */
package cn.mivolix.xs.ui.reader.mark_dir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.ui.base.BaseExActivity;
import cn.mivolix.xs.ui.base.helper.ProgressDialogHelper;
import cn.mivolix.xs.ui.base.view.PagerSlidingTabStrip;
import cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment;
import cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment_;
import cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment;
import cn.mivolix.xs.ui.reader.mark_dir.mark.BookMarkFragment_;

import com.umeng.analytics.MobclickAgent;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class Mark_DirActivity extends BaseExActivity {
    @Inject
    ProgressDialogHelper progressDialogHelper;
    @App
    MyApplication app;
    @Extra
    public Books books;
    @Extra
    public int sort;
    @Extra
    public boolean isFromDetail;

    @ViewById
    ViewPager viewPager;
    @ViewById
    PagerSlidingTabStrip tabStrip;

    Mark_DirPageAdapter pageAdapter;

    public BookDirFragment dirFragment;
    public BookMarkFragment markFragment;

    /**
     * These tab indices must match TAB_DIR and TAB_MARK in Mark_DirPageAdapter, because selectPage
     * compares them with viewPager's current item.
     */
    private final int dirPosition = 0;
    private final int markPosition = 1;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg);
        // Must run before anything reads progressDialogHelper; it depends on app having been set
        // by the subclass before this onCreate runs.
        initObjectGraph();
        if (books != null && !TextUtils.isEmpty(books.name)) {
            setTitle(books.name);
        }
        initViews();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.bg, null);
    }

    @AfterViews
    void initViews() {
        // The adapter returns these instances from getItem, so both must be assigned to it before
        // setAdapter is called.
        dirFragment = BookDirFragment_.builder().build();
        markFragment = BookMarkFragment_.builder().build();
        pageAdapter = new Mark_DirPageAdapter(getSupportFragmentManager());
        pageAdapter.dirFragment = dirFragment;
        pageAdapter.markFragment = markFragment;
        viewPager.setAdapter(pageAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTypeface(null, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent; the subclass's setIntent override then reads the extras
        // again, so the fields reflect the newest launch, but the views are not rebuilt.
        setIntent(intent);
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
            finish();
        } else if (item.getItemId() == R.id.cL) {
            selectPage(viewPager.getCurrentItem(), dirPosition);
        } else if (item.getItemId() == R.id.cJ) {
            selectPage(viewPager.getCurrentItem(), markPosition);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The current tab picks the fragment and the requested position picks the argument. For
     * example, on the bookmark tab (1) with position 0 requested, loadMarks(0) runs. Any current
     * item other than 0 goes to the mark fragment.
     */
    void selectPage(int currentItem, int position) {
        switch (currentItem) {
            case dirPosition:
                if (position == dirPosition) {
                    dirFragment.loadChapters(0, false);
                } else {
                    dirFragment.loadChapters(1, false);
                }
                break;
            default:
                if (position == dirPosition) {
                    markFragment.loadMarks(0);
                } else {
                    markFragment.loadMarks(1);
                }
                break;
        }
    }

    @UiThread
    public void showProgress() {
        // The isFinishing check keeps the dialog from being shown on an activity that is already
        // closing.
        if (!isFinishing())
            progressDialogHelper.show();
    }

    @UiThread
    public void hideProgress() {
        if (!isFinishing())
            progressDialogHelper.dismiss();
    }

    private void initObjectGraph() {
        // plus layers this module over the application graph, so the activity's graph can also
        // resolve bindings from the application's modules.
        objectGraph = app.getObjectGraph().plus(new Mark_DirAcitivityModule(this, getSupportFragmentManager()));
        objectGraph.inject(this);
    }

    private ObjectGraph objectGraph;

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }
}
