/*
 * Concrete activity that connects BookSourceActivity to its views and threads. onCreate swaps in
 * its own view-change notifier, registers itself, sets app, reads the books extra, runs the
 * parent's onCreate and then restores the previous notifier. Any later setContentView triggers
 * onViewChanged, which looks up the two views and calls setupViews. UI-thread methods are always
 * posted to a main-looper handler and background methods are handed to BackgroundExecutor, so a
 * caller never waits for either.
 */
package cn.mivolix.xs.ui.reader.source;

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

public final class BookSourceActivity_ extends BookSourceActivity
    implements HasViews, OnViewChangedListener {

    public final static String EXTRA_BOOKS = "extraBooks";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around init_ and the parent's onCreate, so view changes in
        // that window reach this activity; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app must be set before super.onCreate, because injectDependencies reads it there.
        app = MyApplication_.getAppInstance();
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the view is set, so onViewChanged and setupViews run on
        // each setContentView call, not only the first.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static BookSourceActivity_.IntentBuilder_ intentBuilder(
            Context context) {
        return new BookSourceActivity_.IntentBuilder_(context);
    }

    public static BookSourceActivity_.IntentBuilder_ intentBuilder(
            Fragment supportFragment) {
        return new BookSourceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is back mapped here to onBackPressed, and only on the first key-down of
        // a press (repeat count 0). The event still goes to the superclass either way.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sourceItemView = (BookSourceItemView) hasViews.findViewById(R.id.v);
        listView = (LoadMoreListView) hasViews.findViewById(R.id.cv);
        // Views must be assigned before setupViews, which uses listView at once and sourceItemView
        // in a posted call.
        setupViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves books unchanged, which is null on first creation.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_BOOKS)) {
                this.books = ((Books)(extras_.getSerializable(EXTRA_BOOKS)));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads the extra and replaces books, but the views are not rebound.
        injectExtras_();
    }

    /**
     * Posting happens even when the caller is already on the main thread, so the body runs after
     * the current message rather than inline.
     */
    @Override
    public void updateList() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BookSourceActivity_.super.updateList();
            }
        });
    }

    @Override
    public void showRetryDialog() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BookSourceActivity_.super.showRetryDialog();
            }
        });
    }

    @Override
    public void bindSourceView() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BookSourceActivity_.super.bindSourceView();
            }
        });
    }

    @Override
    public void showProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BookSourceActivity_.super.showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BookSourceActivity_.super.hideProgress();
            }
        });
    }

    @Override
    public void loadSources(final boolean forceUpdate) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookSourceActivity_.super.loadSources(forceUpdate);
                } catch (Throwable e) {
                    // A failure in the task is passed, with the current thread, to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void applySourceAndOpen() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookSourceActivity_.super.applySourceAndOpen();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<BookSourceActivity_.IntentBuilder_> {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BookSourceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BookSourceActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A builder made from a fragment starts the activity through that fragment so the
            // result is delivered to it. Otherwise the base builder's context path is used.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public BookSourceActivity_.IntentBuilder_ setBooks(Books books) {
            // This key matches EXTRA_BOOKS, which injectExtras_ reads back as a Serializable.
            return super.extra("extraBooks", books);
        }

    }

}
