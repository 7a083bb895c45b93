/*
 * Extends OverFragment to bind its list view once the view exists and to move three of its calls
 * onto other threads. During onCreate it makes this fragment's own OnViewChangedNotifier the
 * current one, so the registration made then goes to that notifier. onViewCreated later fires the
 * notifier, and onViewChanged looks up the list and runs setUp. refreshList and showBooks are
 * posted to the main looper, and loadBooks runs on BackgroundExecutor. rootView holds the inflated
 * view from onCreateView until onDestroyView and backs findViewById.
 */
package cn.mivolix.xs.ui.books.over;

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

public final class OverFragment_ extends OverFragment
    implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous current notifier is saved here and put back after super.onCreate, so the
        // swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so every lookup
        // returns null.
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
        // Fires only after the superclass has handled the view, and that leads to onViewChanged
        // and then to setUp.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs each time a view is created; if the layout has no R.id.cv, listView is null when
        // setUp runs.
        listView = ((LoadMoreListView) hasViews.findViewById(R.id.cv));
        setUp();
    }

    @Override
    @Subscribe
    public void updateBooksListEvent(UpdateBooksListEvent event) {
        super.updateBooksListEvent(event);
    }

    @Override
    public void refreshList() {
        // Posting means this returns at once, and the superclass body runs later on the UI thread,
        // even when called from that thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                OverFragment_.super.refreshList();
            }
        }
        );
    }

    @Override
    public void showBooks() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                OverFragment_.super.showBooks();
            }
        }
        );
    }

    @Override
    public void loadBooks(final boolean forceRefresh, final int page) {
        // The superclass loader runs on a worker thread, and any Throwable is handed to the
        // default uncaught-exception handler instead of being dropped by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    OverFragment_.super.loadBooks(forceRefresh, page);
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
        public OverFragment build() {
            // args is the Bundle the builder collected, and it becomes the new fragment's
            // arguments.
            OverFragment_ fragment_ = new OverFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
