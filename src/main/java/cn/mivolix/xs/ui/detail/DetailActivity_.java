package cn.mivolix.xs.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.otto.event.DownloadEvent;
import cn.mivolix.xs.ui.base.view.PagerSlidingTabStrip;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass used as the real activity: it reads intent extras, binds views and click listeners, and
 * moves the overridden methods onto the main thread or a background executor.
 */
public final class DetailActivity_
    extends DetailActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_BOOKS = "extraBooks";
    public final static String EXTRA_SOURCE = "extraSource";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is installed only while super.onCreate runs, so a setContentView
        // there binds views into this activity; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so application, books and source are already set when the
        // parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getAppInstance();
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call rebinds all fields and listeners and runs initViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the first key-down of this code, not auto-repeats, is routed to
        // onBackPressed; super.onKeyDown still handles the event afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews) {
        // A view missing from the current layout leaves its field null.
        coverView = ((ImageView) hasViews.findViewById(R.id.bb));
        viewPager = ((android.support.v4.view.ViewPager) hasViews.findViewById(R.id.ia));
        titleView = ((TextView) hasViews.findViewById(R.id.eB));
        authorView = ((TextView) hasViews.findViewById(R.id.ef));
        countView = ((TextView) hasViews.findViewById(R.id.ec));
        favoriteIcon = ((ImageView) hasViews.findViewById(R.id.aG));
        statusView = ((TextView) hasViews.findViewById(R.id.eN));
        sizeView = ((TextView) hasViews.findViewById(R.id.eE));
        lastUpdateView = ((TextView) hasViews.findViewById(R.id.eo));
        readLayout = ((LinearLayout) hasViews.findViewById(R.id.br));
        descriptionView = ((TextView) hasViews.findViewById(R.id.ed));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.de));
        commentLayout = ((LinearLayout) hasViews.findViewById(R.id.bI));
        chapterCountView = ((TextView) hasViews.findViewById(R.id.eT));
        {
            View view = hasViews.findViewById(R.id.br);
            // A listener is attached only when the layout contains the view.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openReader();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.bI);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openComments();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ch);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        toggleFavorite();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.cl);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        shareBook();
                    }

                }
                );
            }
        }
        // Runs last, so initViews sees every bound field and listener.
        initViews();
    }

    private void readIntentExtras() {
        // Called on create and again from setIntent; a missing key leaves the current field value
        // untouched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_BOOKS)) {
                // A value under this key that is not a Books throws ClassCastException.
                books = ((Books) extras_.getSerializable(EXTRA_BOOKS));
            }
            if (extras_.containsKey(EXTRA_SOURCE)) {
                // A non-int value under this key yields 0 from getInt.
                source = extras_.getInt(EXTRA_SOURCE);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readIntentExtras();
    }

    @Subscribe
    public void downloadProgressEvent(DownloadEvent downloadEvent) {
        super.downloadProgressEvent(downloadEvent);
    }

    @Override
    public void refreshDetails() {
        // UI updates are posted to the main looper: callers on any thread return at once, and the
        // update runs later even when called from the main thread.
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.refreshDetails();
            }

        }
        );
    }

    @Override
    public void refreshBookInfo() {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.refreshBookInfo();
            }

        }
        );
    }

    @Override
    public void refreshComments() {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.refreshComments();
            }

        }
        );
    }

    @Override
    public void refreshRecommend() {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.refreshRecommend();
            }

        }
        );
    }

    @Override
    public void onDownloadStart() {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.onDownloadStart();
            }

        }
        );
    }

    @Override
    public void showMessage(final String message) {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.showMessage(message);
            }

        }
        );
    }

    @Override
    public void hideMenu() {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.hideMenu();
            }

        }
        );
    }

    @Override
    public void setFavorite(final boolean isFavorite) {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.setFavorite(isFavorite);
            }

        }
        );
    }

    @Override
    public void dismissDialog() {
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                DetailActivity_.super.dismissDialog();
            }

        }
        );
    }

    @Override
    public void loadData() {
        // Runs off the main thread with no delay; callers return before the work finishes, and
        // results must reach the UI through the posted methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailActivity_.super.loadData();
                } catch (Throwable e) {
                    // Failures go to the default uncaught exception handler so they are reported
                    // instead of ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void reloadRecommend() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailActivity_.super.reloadRecommend();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void syncProgress() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailActivity_.super.syncProgress();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadChapter(final int source) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailActivity_.super.loadChapter(source);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadCover() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailActivity_.super.loadCover();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void saveBookmarks() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DetailActivity_.super.saveBookmarks();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DetailActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, since its activity is the context for the intent.
            super(fragment.getActivity(), DetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting from the fragment sends the result to the fragment's onActivityResult
            // instead of the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Stored under EXTRA_BOOKS, the same key readIntentExtras reads back with getSerializable.
         */
        public IntentBuilder_ extraBooks(Books extraBooks) {
            return super.extra(EXTRA_BOOKS, extraBooks);
        }

        public IntentBuilder_ extraSource(int extraSource) {
            return super.extra(EXTRA_SOURCE, extraSource);
        }

    }

}
