/*
 * The class the intent builder launches. It reads intent extras into the parent's fields, looks up
 * the list view once content is set and then calls initViews. It reroutes updateList, hideProgress
 * and showProgress to the main thread, and loadChapters to a background executor. onCreate assigns
 * app and the extras before the parent's onCreate runs, because the parent's injection and title
 * use them. IntentBuilder_ writes the same extra keys that injectExtras reads.
 */
package cn.mivolix.xs.ui.reader.dir;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;

import com.costum.android.widget.LoadMoreListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDirActivity_
        extends BookDirActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by IntentBuilder_ and injectExtras; renaming one side breaks the other.
     */
    public static final String EXTRA_IS_FROM_DETAIL = "extraIsFromDetail";
    public static final String EXTRA_BOOKS = "extraBooks";
    public static final String EXTRA_SORT = "extraSort";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main Looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current, so the registration in initialize lands on it;
        // the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getAppInstance();
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the listeners, which triggers onViewChanged.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder_ createIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists from API level 5; below that, the back key is routed to it by hand,
        // and the default key handling still runs.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up only after content is set, and initViews then starts the first load.
        listView = ((LoadMoreListView) hasViews.findViewById(R.id.cv));
        initViews();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite the fields, so missing extras leave false, null and
        // 0.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_IS_FROM_DETAIL)) {
                fromDetail = extras_.getBoolean(EXTRA_IS_FROM_DETAIL);
            }
            if (extras_.containsKey(EXTRA_BOOKS)) {
                books = (Books) extras_.getSerializable(EXTRA_BOOKS);
            }
            if (extras_.containsKey(EXTRA_SORT)) {
                sort = extras_.getInt(EXTRA_SORT);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extras so the fields follow the new intent.
        super.setIntent(intent);
        injectExtras();
    }

    @Override
    public void updateList() {
        // Posting means the parent method runs later on the main thread, never inline, even when
        // called from that thread.
        handler.post(new Runnable() {

            @Override
            public void run() {
                BookDirActivity_.super.updateList();
            }
        });
    }

    @Override
    public void hideProgress() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                BookDirActivity_.super.hideProgress();
            }
        });
    }

    @Override
    public void showProgress() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                BookDirActivity_.super.showProgress();
            }
        });
    }

    @Override
    public void loadChapters(final int order, final boolean forceRefresh) {
        // The parent's load runs on BackgroundExecutor, and any Throwable is passed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    BookDirActivity_.super.loadChapters(order, forceRefresh);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, BookDirActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BookDirActivity_.class);
            this.fragment = fragment;
        }

        /**
         * When the builder was made from a Fragment, the request goes through that fragment, so
         * the result comes back to the fragment's onActivityResult.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Each with-method stores one extra and returns the builder for chaining.
         */
        public IntentBuilder_ withIsFromDetail(boolean isFromDetail) {
            return super.extra(EXTRA_IS_FROM_DETAIL, isFromDetail);
        }

        public IntentBuilder_ withBooks(Books books) {
            return super.extra(EXTRA_BOOKS, books);
        }

        public IntentBuilder_ withSort(int sort) {
            return super.extra(EXTRA_SORT, sort);
        }
    }
}
