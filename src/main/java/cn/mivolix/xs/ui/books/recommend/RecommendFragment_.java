/*
 * Extends RecommendFragment so that its list view is bound and init runs once the view exists, and
 * so that three of its methods run on the right thread. During onCreate this fragment's own
 * notifier is made current, so registerViewListener attaches the fragment to it. onViewCreated
 * then fires the notifier, and onViewChanged looks up R.id.cv and calls init. refreshAdapter and
 * updateView are queued on the main looper, and loadRecommend runs on BackgroundExecutor.
 * builder() returns a builder whose build makes this subclass.
 */
package cn.mivolix.xs.ui.books.recommend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.R;
import cn.mivolix.xs.otto.event.UpdateBooksListEvent;

import com.costum.android.widget.LoadMoreListView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendFragment_ extends RecommendFragment
    implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the saved notifier afterwards keeps this fragment from receiving registrations
        // made later by other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // rootView is null outside the span from onCreateView to onDestroyView, so lookups return
        // null during that time.
        if (rootView == null) {
            return null;
        }
        return ((View) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has seen the view, which leads to onViewChanged and so to
        // init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((LoadMoreListView) hasViews.findViewById(R.id.cv));
        // Because init runs every time the view is recreated, the fragment is injected again and
        // the list reloaded each time.
        init();
    }

    @Override
    @Subscribe
    public void updateBooksListEvent(UpdateBooksListEvent event) {
        super.updateBooksListEvent(event);
    }

    @Override
    public void refreshAdapter() {
        // Posting lets a worker thread call this; the adapter notification then runs later on the
        // UI thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RecommendFragment_.super.refreshAdapter();
            }
        }
        );
    }

    @Override
    public void updateView() {
        // Because updateView is queued rather than run inline, loadRecommend's worker finishes
        // before the result is shown.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                RecommendFragment_.super.updateView();
            }
        }
        );
    }

    @Override
    public void loadRecommend(final boolean forceRefresh) {
        // Each call queues its own task, and any Throwable from the load is passed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RecommendFragment_.super.loadRecommend(forceRefresh);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder {


        @Override
        public RecommendFragment build() {
            // Returns the subclass, so the view binding and threading above apply, with the
            // builder's args as its arguments.
            RecommendFragment_ fragment_ = new RecommendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
