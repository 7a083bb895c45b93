/*
 * Adds the view binding and threading that HotFragment's annotations ask for. During onCreate the
 * fragment registers itself on its own view notifier. Once the view exists, onViewCreated fires
 * that notifier, and its callback looks up the list view and calls init. showBooks and
 * notifyAdapter are re-posted to the main looper, while loadBooks runs on a background executor,
 * so the page fetch does not block the UI and the list is only touched on the main thread.
 */
package cn.mivolix.xs.ui.books.hot;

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

public final class HotFragment_ extends HotFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());
    private View rootView;

    @Override
    public void onCreate(Bundle bundle) {
        // The swap makes registerListener attach this fragment to its own notifier. Restoring the
        // previous notifier afterwards leaves any outer registration untouched.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        registerListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so lookups return
        // null instead of failing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = super.onCreateView(inflater, container, bundle);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass teardown so the destroyed layout is neither kept nor
        // searched.
        rootView = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((LoadMoreListView) hasViews.findViewById(R.id.cv));
        init();
    }

    @Override
    @Subscribe
    public void updateBooksListEvent(final UpdateBooksListEvent event) {
        super.updateBooksListEvent(event);
    }

    @Override
    public void showBooks() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotFragment_.super.showBooks();
            }
        });
    }

    @Override
    public void notifyAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotFragment_.super.notifyAdapter();
            }
        });
    }

    @Override
    public void loadBooks(final boolean reloading, final int offset) {
        // Any Throwable from the fetch is passed to the default uncaught-exception handler instead
        // of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HotFragment_.super.loadBooks(reloading, offset);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder {

        @Override
        public HotFragment build() {
            HotFragment_ fragment_ = new HotFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
