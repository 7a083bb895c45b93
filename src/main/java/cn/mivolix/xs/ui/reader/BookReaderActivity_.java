/*
 * Opens the book reader screen and connects it to its inherited reading logic. The static intent
 * builders put extras under the EXTRA_ keys, and readIntentExtras copies them back into inherited
 * fields before the inherited onCreate runs. When a layout is set, onViewChanged looks up the
 * widgets, attaches click handlers and then calls setupReader. The UI methods are reposted to the
 * main looper through uiHandler. The loading, saving and stats methods run their inherited bodies
 * on BackgroundExecutor threads.
 */
package cn.mivolix.xs.ui.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.MyApplication_;
import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.bean.Books;
import cn.mivolix.xs.otto.event.AdReadingCloseEvent;
import cn.mivolix.xs.otto.event.AdReadingOpenEvent;
import cn.mivolix.xs.otto.event.ChapterChangeEvent;
import cn.mivolix.xs.otto.event.NextChapterEvent;
import cn.mivolix.xs.otto.event.PreChapterEvent;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.base.view.AdItemView;
import cn.mivolix.xs.ui.reader.scrollread.ScrollReadView;
import cn.mivolix.xs.ui.reader.view.BrightnessOptionItemView;
import cn.mivolix.xs.ui.reader.view.FastItemView;
import cn.mivolix.xs.ui.reader.view.FontOptionItemView;
import cn.mivolix.xs.ui.reader.view.PageView;
import cn.mivolix.xs.ui.reader.view.ReaderBgItemView;
import cn.mivolix.xs.ui.reader.view.ScrollReadSpeedSetItemView;
import cn.mivolix.xs.ui.reader.view.SpaceVerticalItemView;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookReaderActivity_
    extends BookReaderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_ (which writes them) and readIntentExtras (which reads
     * them), so a key changed on one side must be changed on the other.
     */
    public final static java.lang.String EXTRA_SORT = "extraSort";
    public final static java.lang.String EXTRA_BOOKS = "extraBooks";
    public final static java.lang.String EXTRA_FROM = "extraFrom";
    public final static java.lang.String EXTRA_PAGE = "extraPage";
    public final static java.lang.String EXTRA_IS_UPDATE_ANIMATION = "extraIsUpdateAnimation";
    public final static java.lang.String EXTRA_IS_FULL_SCREEN_CHANGE = "extraIsFullScreenChange";
    /**
     * Notifier owned by this instance; onViewChanged is registered on it in init_ and fired from
     * each setContentView override.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every Runnable posted through it runs on the UI thread whatever
     * thread calls the wrapper.
     */
    private Handler uiHandler;

    {
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Installs this instance's notifier for the duration of onCreate so that init_ registers
     * onViewChanged on it, then restores the previous one. init_ runs before the inherited
     * onCreate, so readerPref, application and the intent extras are already set when that code
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Sets the dependencies before any view is bound: the preferences wrapper, the listener
     * registration on the notifier currently installed by onCreate, the application instance and
     * the intent fields.
     */
    private void init_(Bundle savedInstanceState) {
        readerPref = new ReaderPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getAppInstance();
        readIntentExtras();
    }

    /**
     * Each setContentView overload lets the inherited code inflate the layout first, then fires
     * onViewChanged so fields are bound against the new hierarchy; setting content twice rebinds
     * every field and runs setupReader again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * On SDK levels below 5 the Back key is turned into an onBackPressed call. Only the first
     * press counts: a held key repeats with getRepeatCount() of 1, 2 and so on, and those repeats
     * are ignored. The event is still passed to the inherited handler in all cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds widget fields by id against the current layout. A missing id leaves the field null,
     * and each click handler below is attached only to a non-null view. setupReader is called
     * last, after every field and listener is in place.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        topBar = ((LinearLayout) hasViews.findViewById(R.id.ct));
        pageView = ((PageView) hasViews.findViewById(R.id.cR));
        brightnessView = ((BrightnessOptionItemView) hasViews.findViewById(R.id.u));
        toolBar = ((LinearLayout) hasViews.findViewById(R.id.bC));
        nightText = ((TextView) hasViews.findViewById(R.id.eO));
        nightImage = ((ImageView) hasViews.findViewById(R.id.bc));
        bgItem = ((ReaderBgItemView) hasViews.findViewById(R.id.t));
        coverImage = ((ImageView) hasViews.findViewById(R.id.bj));
        fontView = ((FontOptionItemView) hasViews.findViewById(R.id.ao));
        adView = ((AdItemView) hasViews.findViewById(R.id.cC));
        scrollView = ((ScrollReadView) hasViews.findViewById(R.id.cD));
        fastView = ((FastItemView) hasViews.findViewById(R.id.am));
        spaceView = ((SpaceVerticalItemView) hasViews.findViewById(R.id.dS));
        tipImage = ((ImageView) hasViews.findViewById(R.id.aR));
        speedSetView = ((ScrollReadSpeedSetItemView) hasViews.findViewById(R.id.dy));
        bottomBar = ((LinearLayout) hasViews.findViewById(R.id.bS));
        markIcon = ((ImageView) hasViews.findViewById(R.id.bi));
        titleView = ((TextView) hasViews.findViewById(R.id.dx));
        {
            // Each block looks its view up once and attaches the click handler only if the layout
            // has that id, so a layout without one of them still binds.
            View view = hasViews.findViewById(R.id.bH);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookReaderActivity_.this.onDirClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.bL);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookReaderActivity_.this.onProgressClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.eu);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookReaderActivity_.this.onOpenSourceClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.bu);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookReaderActivity_.this.onShelfClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ci);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookReaderActivity_.this.onNightModeClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.cq);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookReaderActivity_.this.onChangeSourceClick();
                    }

                }
                );
            }
        }
        // coverImage and titleView reuse the fields bound above rather than a fresh lookup, so
        // their handlers depend on those assignments having run first.
        if (coverImage!= null) {
            coverImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.onAddMarkClick();
                }

            }
            );
        }
        if (titleView!= null) {
            titleView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BookReaderActivity_.this.startAutoRead();
                }

            }
            );
        }
        {
            View view = hasViews.findViewById(R.id.cm);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BookReaderActivity_.this.onMenuClick();
                    }

                }
                );
            }
        }
        // Runs only after all fields are assigned, so setupReader can use any of them, though
        // fields whose id was absent are null.
        setupReader();
    }

    /**
     * Copies only the keys that are present, so a missing key leaves the field at its previous
     * value. For example, an intent carrying only extraSort=3 and extraBooks sets sort and books
     * but leaves from, page and both flags unchanged. With no extras at all, nothing changes.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SORT)) {
                sort = extras_.getInt(EXTRA_SORT);
            }
            if (extras_.containsKey(EXTRA_BOOKS)) {
                // The Books value comes back through Serializable, so a mismatched type stored
                // under this key fails here with a ClassCastException.
                books = ((Books) extras_.getSerializable(EXTRA_BOOKS));
            }
            if (extras_.containsKey(EXTRA_FROM)) {
                from = extras_.getInt(EXTRA_FROM);
            }
            if (extras_.containsKey(EXTRA_PAGE)) {
                page = extras_.getInt(EXTRA_PAGE);
            }
            if (extras_.containsKey(EXTRA_IS_UPDATE_ANIMATION)) {
                updateAnimation = extras_.getBoolean(EXTRA_IS_UPDATE_ANIMATION);
            }
            if (extras_.containsKey(EXTRA_IS_FULL_SCREEN_CHANGE)) {
                fullScreenChange = extras_.getBoolean(EXTRA_IS_FULL_SCREEN_CHANGE);
            }
        }
    }

    /**
     * Re-reads the extras whenever a new intent is installed; values from the old intent remain
     * for keys the new one lacks.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    @Subscribe
    public void preChapterEvent(PreChapterEvent event) {
        super.preChapterEvent(event);
    }

    @Override
    @Subscribe
    public void adOpenEvent(AdReadingOpenEvent event) {
        super.adOpenEvent(event);
    }

    @Override
    @Subscribe
    public void adCloseEvent(AdReadingCloseEvent event) {
        super.adCloseEvent(event);
    }

    @Override
    @Subscribe
    public void nextChapterEvent(NextChapterEvent event) {
        super.nextChapterEvent(event);
    }

    @Override
    @Subscribe
    public void chapterChangeEvent(ChapterChangeEvent event) {
        super.chapterChangeEvent(event);
    }

    /**
     * Each of these UI wrappers posts the inherited body instead of running it, so it is safe to
     * call from the background tasks below. The call returns before the body runs, even on the
     * main thread, and posted bodies run in the order they were posted.
     */
    @Override
    public void goPreChapter() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.goPreChapter();
            }

        }
        );
    }

    @Override
    public void onAdOpen() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.onAdOpen();
            }

        }
        );
    }

    /**
     * The arguments are final so the posted Runnable can capture them; the values seen at call
     * time are the ones used later.
     */
    @Override
    public void showChapter(final boolean adVisible, final boolean confirm) {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.showChapter(adVisible, confirm);
            }

        }
        );
    }

    @Override
    public void showBottomAd(final AdsBean adsBean) {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.showBottomAd(adsBean);
            }

        }
        );
    }

    @Override
    public void showToast(final String msg) {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.showToast(msg);
            }

        }
        );
    }

    @Override
    public void onChapterChange(final int sort) {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.onChapterChange(sort);
            }

        }
        );
    }

    @Override
    public void showTipOnce() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.showTipOnce();
            }

        }
        );
    }

    @Override
    public void showConfirmDialog() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.showConfirmDialog();
            }

        }
        );
    }

    @Override
    public void hideLoading() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.hideLoading();
            }

        }
        );
    }

    @Override
    public void goNextChapter() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.goNextChapter();
            }

        }
        );
    }

    @Override
    public void applyFullScreenLayout() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.applyFullScreenLayout();
            }

        }
        );
    }

    @Override
    public void onAdClose() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.onAdClose();
            }

        }
        );
    }

    @Override
    public void showLoading() {
        uiHandler.post(new Runnable() {


            @Override
            public void run() {
                BookReaderActivity_.super.showLoading();
            }

        }
        );
    }

    /**
     * Each of these background wrappers returns at once and runs the inherited body on a
     * BackgroundExecutor thread. Any Throwable is passed to the default uncaught-exception handler
     * rather than being lost on the worker thread.
     */
    @Override
    public void saveReadProgress() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.saveReadProgress();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Any UI updates from the inherited loader have to go through the posted wrappers above, since
     * this body does not run on the main thread.
     */
    @Override
    public void loadNextChapter() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.loadNextChapter();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void sendStat() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.sendStat();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * All three parameters are captured by value, so a later call with a different sort does not
     * change a task already queued.
     */
    @Override
    public void loadCurrentChapter(final boolean onlyCurrent, final boolean isAd, final int sort) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.loadCurrentChapter(onlyCurrent, isAd, sort);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadBottomAd() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.loadBottomAd();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void refreshCachedChapters() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.refreshCachedChapters();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadPreChapter() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    BookReaderActivity_.super.loadPreChapter();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the launch intent with extras matching readIntentExtras. For example,
     * intent(ctx).setBooks(b).setSort(3) yields sort=3 and books=b in the new screen, while every
     * other field keeps its default.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when present it makes startForResult deliver the
         * result to the fragment instead of its activity.
         */
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, BookReaderActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context, so the fragment has to be attached
         * when the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BookReaderActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Routing through the fragment delivers the result to that fragment's onActivityResult;
         * without a fragment the inherited activity-based start is used.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

        /**
         * Each setter returns the builder for chaining and stores its value under the same key
         * that readIntentExtras checks.
         */
        public IntentBuilder_ setSort(int sort) {
            return super.extra(EXTRA_SORT, sort);
        }

        public IntentBuilder_ setBooks(Books books) {
            return super.extra(EXTRA_BOOKS, books);
        }

        public IntentBuilder_ setFrom(int from) {
            return super.extra(EXTRA_FROM, from);
        }

        public IntentBuilder_ setPage(int page) {
            return super.extra(EXTRA_PAGE, page);
        }

        public IntentBuilder_ setUpdateAnimation(boolean updateAnimation) {
            return super.extra(EXTRA_IS_UPDATE_ANIMATION, updateAnimation);
        }

        public IntentBuilder_ setFullScreenChange(boolean fullScreenChange) {
            return super.extra(EXTRA_IS_FULL_SCREEN_CHANGE, fullScreenChange);
        }

    }

}
