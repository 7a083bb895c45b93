/*
 * Generated subclass that carries out the annotations on Mark_DirActivity. It reads intent extras
 * into fields, looks up views once content is set, runs the progress methods on the main thread
 * and offers a builder for launch intents. onCreate swaps in this activity's notifier, runs
 * initState and then the parent onCreate. The parent's setContentView triggers onViewChanged,
 * which binds tabStrip and viewPager and calls initViews; the previous notifier is restored
 * afterwards. Callers launch the activity through intent(...) so that the extras use the keys
 * defined here.
 */
package cn.mivolix.xs.ui.reader.mark_dir;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.ui.base.view.PagerSlidingTabStrip;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Mark_DirActivity_
  extends Mark_DirActivity
  implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_SORT = "extraSort";
    public final static String EXTRA_BOOKS = "extraBooks";

    public final static String EXTRA_IS_FROM_DETAIL = "extraIsFromDetail";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must surround initState so that registerOnViewChangedListener attaches
        // this activity to its own notifier rather than the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Runs before super.onCreate so that app and the extras are already set when the parent
        // reads books and builds the object graph.
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initState(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getAppInstance();
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies the listeners, so the views are bound whichever
        // overload the parent uses.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static Mark_DirActivity_.IntentBuilder_ intent(Context context) {
        return new Mark_DirActivity_.IntentBuilder_(context);
    }

    public static Mark_DirActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new Mark_DirActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on platform versions below 5, where the system does not dispatch onBackPressed,
        // back presses are routed to it by hand; repeated key events are ignored.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in the layout the parent sets; a missing id leaves the field null
        // before initViews uses it.
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.Y));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.X));
        initViews();
    }

    private void injectExtras() {
        Bundle bundle_ = getIntent().getExtras();
        // Only keys present in the bundle overwrite fields, so missing extras keep their previous
        // values, and a null bundle changes nothing.
        if (bundle_ != null) {
            if (bundle_.containsKey(EXTRA_BOOKS)) {
                books = ((Books) bundle_.getSerializable(EXTRA_BOOKS));
            }
            if (bundle_.containsKey(EXTRA_SORT)) {
                sort = ((int) bundle_.getInt(EXTRA_SORT));
            }
            if (bundle_.containsKey(EXTRA_IS_FROM_DETAIL)) {
                isFromDetail = ((boolean) bundle_.getBoolean(EXTRA_IS_FROM_DETAIL));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void hideProgress() {
        // Always posts, even when already on the main thread, so the dialog change happens on a
        // later pass of the loop rather than immediately.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Mark_DirActivity_.super.hideProgress();
            }
        });

    }

    @Override
    public void showProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Mark_DirActivity_.super.showProgress();
            }
        });

    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<Mark_DirActivity_.IntentBuilder_> {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, Mark_DirActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context; startForResult then launches through
            // the fragment so that the result reaches the fragment's onActivityResult.
            super(fragment.getActivity(), Mark_DirActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        public Mark_DirActivity_.IntentBuilder_ setBooks(Books books) {
            return super.extra(EXTRA_BOOKS, books);
        }

        public Mark_DirActivity_.IntentBuilder_ setSort(int sort) {
            return super.extra(EXTRA_SORT, sort);
        }

        public Mark_DirActivity_.IntentBuilder_ setIsFromDetail(boolean isFromDetail) {
            return super.extra(EXTRA_IS_FROM_DETAIL, isFromDetail);
        }
    }
}
