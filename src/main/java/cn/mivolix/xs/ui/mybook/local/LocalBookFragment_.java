/*
 * Wraps LocalBookFragment so that view lookup, click wiring and thread dispatch happen around the
 * parent's own logic. onCreate registers this object as a view-changed listener while its private
 * notifier is installed. onCreateView keeps the parent's view, or inflates a layout when the
 * parent returns none. onViewCreated then fires the notifier, which runs onViewChanged to fill
 * emptyView and listView and call setup. updateList and showAd are reposted to the main thread,
 * while loadBooks, removeBook and loadTopAd run the parent's versions on BackgroundExecutor.
 * builder() returns a FragmentBuilder_ that creates this subclass with the builder's arguments.
 */
package cn.mivolix.xs.ui.mybook.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.otto.event.RemoveBookEvent;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocalBookFragment_ extends LocalBookFragment implements HasViews, OnViewChangedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; findViewById searches only this view, so
     * lookups outside that window return null.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Handler on the main looper: posted work always runs later on the UI thread, even when it is
     * posted from the UI thread itself.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in initFromBundle adds to whichever notifier is current,
        // so this notifier is swapped in first and the previous one is restored afterwards,
        // leaving other registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating R.layout.bl only when the parent supplies no view; attachToRoot
        // is false because the fragment manager attaches the returned view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bl, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so that later findViewById calls return null instead
        // of reaching a detached hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so the lookups in onViewChanged go through findViewById on
        // the live view.
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null; the click listener is then skipped, but setup
        // still runs with whatever was found.
        emptyView = (LinearLayout) hasViews.findViewById(R.id.bq);
        listView = (LoadMoreListView) hasViews.findViewById(R.id.cw);
        if (emptyView != null) {
            emptyView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View fview) {
                    openFileScan();
                }
            }
            );
        }
        setup();
    }

    @Subscribe
    @Override
    public void removeBookEvent(RemoveBookEvent event) {
        super.removeBookEvent(event);
    }

    @Override
    public void updateList() {
        // The parent's updateList always runs on the UI thread, so background work such as
        // loadBooks can call it directly.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                LocalBookFragment_.super.updateList();
            }
        }
        );
    }

    @Override
    public void showAd(final AdsBean advRanks) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                LocalBookFragment_.super.showAd(advRanks);
            }
        }
        );
    }

    @Override
    public void loadBooks() {
        // Runs the parent's loadBooks off the UI thread; any Throwable, Errors included, is handed
        // to the default uncaught handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LocalBookFragment_.super.loadBooks();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void removeBook(final long book_gid) {
        // book_gid is final so the task can capture it; removal then runs off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LocalBookFragment_.super.removeBook(book_gid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void loadTopAd() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LocalBookFragment_.super.loadTopAd();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LocalBookFragment> {

        @Override
        public LocalBookFragment build() {
            LocalBookFragment_ fragment_ = new LocalBookFragment_();
            // The builder's accumulated args are set before return, so the fragment can read them
            // from getArguments, also after recreation.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
