/*
 * Extends DetailActivity to fill in its fields and move its work onto the right threads. onCreate
 * installs a view notifier, then reads the intent extras into book and sourceType and sets
 * myApplication before the parent's onCreate runs. The parent's setContentView then triggers
 * onViewChanged, which looks up the views, attaches click listeners and finally calls initViews.
 * Overridden UI methods are posted to the main looper and data methods run on BackgroundExecutor,
 * each delegating to the parent version. IntentBuilder_ writes the same extra keys that
 * injectExtras_ reads.
 */
package cn.mivolix.xs.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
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
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass used as the real activity: it reads the intent extras, binds views and click listeners,
 * and moves the overridden methods onto the main thread or a background executor.
 */
public final class DetailActivity_
    extends DetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_, which writes them, and injectExtras_, which reads them.
     * Changing one side only would silently leave the field at its previous value.
     */
    public final static String BOOK_EXTRA = "book";
    public final static String SOURCE_TYPE_EXTRA = "sourceType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread. A post always
     * queues, even when made from the UI thread, so the change takes effect after the caller
     * returns.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before super.onCreate, so view lookups triggered by the
        // parent's setContentView reach this activity. The previous notifier is restored
        // afterwards, so the static notifier is not left pointing here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so book, sourceType and myApplication are already set when
        // any of the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_, installed just before in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        myApplication = MyApplication_.getAppInstance();
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the layout is set, so findViewById in
        // onViewChanged sees the new hierarchy. Calling setContentView again rebinds every field
        // and listener.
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
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null rather than failing here.
        bookshelfLayout = ((LinearLayout) hasViews.findViewById(R.id.bookshelfLayout));
        bookshelfText = ((TextView) hasViews.findViewById(R.id.bookshelfText));
        bookshelfStatusView = ((TextView) hasViews.findViewById(R.id.bookshelfStatusView));
        downloadStatusView = ((TextView) hasViews.findViewById(R.id.downloadStatusView));
        bookshelfIcon = ((ImageView) hasViews.findViewById(R.id.bookshelfIcon));
        authorView = ((TextView) hasViews.findViewById(R.id.authorView));
        categoryView = ((TextView) hasViews.findViewById(R.id.categoryView));
        nameView = ((TextView) hasViews.findViewById(R.id.nameView));
        updateView = ((TextView) hasViews.findViewById(R.id.updateView));
        siteView = ((TextView) hasViews.findViewById(R.id.siteView));
        coverView = ((ImageView) hasViews.findViewById(R.id.coverView));
        downloadButton = ((LinearLayout) hasViews.findViewById(R.id.downloadButton));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.tabStrip));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        {
            // A listener is attached only when its view exists, so a layout without one of these
            // ids simply has no listener for it and raises no error.
            View view = hasViews.findViewById(R.id.authorView);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        DetailActivity_.this.onAuthorClick();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.downloadButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        DetailActivity_.this.onDownloadClick();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.bookshelfLayout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        DetailActivity_.this.onAddBookshelfClick();
                    }
                }
                );
            }
        }
        {
            // The status text has its own listener, onReadClick, separate from the
            // onAddBookshelfClick action on bookshelfLayout.
            View view = hasViews.findViewById(R.id.bookshelfStatusView);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        DetailActivity_.this.onReadClick();
                    }
                }
                );
            }
        }
        // Called last, so the parent's setup finds every view field and click listener already in
        // place. It runs again each time the content view is replaced.
        initViews();
    }

    private void injectExtras_() {
        // Both keys are optional. If the intent has no extras, or lacks a key, the matching field
        // keeps its current value; for example, an intent carrying only the book key leaves
        // sourceType untouched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(BOOK_EXTRA)) {
                // Read with getSerializable and cast, so whatever is stored under this key must be
                // a Books.
                book = ((Books) extras_.getSerializable(BOOK_EXTRA));
            }
            if (extras_.containsKey(SOURCE_TYPE_EXTRA)) {
                sourceType = extras_.getInt(SOURCE_TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras after the intent is replaced lets book and sourceType follow any
        // intent later passed to setIntent. Nothing on screen is refreshed by this method itself.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    @Subscribe
    public void downloadProgressEvent(DownloadEvent event) {
        super.downloadProgressEvent(event);
    }

    @Override
    void showCancelState() {
        // Posted rather than run directly, so callers on background threads can request UI
        // changes. The parent method always executes later, on the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showCancelState();
            }
        }
        );
    }

    @Override
    void showDownloadState() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showDownloadState();
            }
        }
        );
    }

    @Override
    void showSuccessState() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showSuccessState();
            }
        }
        );
    }

    @Override
    void updateBookshelfStatus() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.updateBookshelfStatus();
            }
        }
        );
    }

    @Override
    void showLoading() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showLoading();
            }
        }
        );
    }

    /**
     * showLoading and hideLoading queue on the same handler, so a show posted before a hide is
     * also applied before it.
     */
    @Override
    void hideLoading() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.hideLoading();
            }
        }
        );
    }

    @Override
    void showDetail() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showDetail();
            }
        }
        );
    }

    @Override
    void updateBookmarkButton(final boolean isInBookshelf) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.updateBookmarkButton(isInBookshelf);
            }
        }
        );
    }

    @Override
    void showToast(final String text) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                DetailActivity_.super.showToast(text);
            }
        }
        );
    }

    @Override
    void refreshDownloadState() {
        // The parent method runs on an executor thread, so it must not touch views directly. It
        // can reach the UI through the posting methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DetailActivity_.super.refreshDownloadState();
                } catch (Throwable e) {
                    // Any Throwable, including errors, is handed to the default uncaught handler
                    // for the current thread. A failure thus takes the same path as a crash
                    // instead of being swallowed inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void loadLocalBook() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    // As with every background method here, the call returns to its caller
                    // immediately. Results appear only through what the parent method does
                    // afterwards.
                    DetailActivity_.super.loadLocalBook();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void loadDetail() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DetailActivity_.super.loadDetail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void fetchDownloadBeanInBackgound() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DetailActivity_.super.fetchDownloadBeanInBackgound();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void recordStat(final int actionType) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DetailActivity_.super.recordStat(actionType);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void refreshBookmarkState() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    DetailActivity_.super.refreshBookmarkState();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Builds the intent for this activity. Setting extras through book and sourceType keeps the
     * keys in step with injectExtras_.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DetailActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment has to be attached to
            // an activity when the builder is made.
            super(fragment.getActivity(), DetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's onActivityResult
            // rather than the host activity's. Builders made from a Context take the parent path
            // instead.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public IntentBuilder_ book(Books book) {
            return super.extra(BOOK_EXTRA, book);
        }

        /**
         * Stored as an int, matching the getInt read in injectExtras_.
         */
        public IntentBuilder_ sourceType(int sourceType) {
            return super.extra(SOURCE_TYPE_EXTRA, sourceType);
        }

    }

}
