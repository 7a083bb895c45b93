/*
 * Subclass of the bookmark fragment that binds its views and moves work between threads. onCreate
 * registers it on its own view-change notifier, and onViewCreated fires that notifier. The
 * callback looks up the list and empty views and then runs setupViews. loadMarks and reloadMarks
 * run the parent's query on BackgroundExecutor, while showMarks posts the parent's display code to
 * the main looper. Database access therefore stays off the UI thread, and view updates stay on it.
 */
package cn.mivolix.xs.ui.reader.mark_dir.mark;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivolix.xs.R;

import com.costum.android.widget.LoadMoreListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookMarkFragment_
    extends BookMarkFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration below land on it; the
        // previous notifier is restored afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so lookups return
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment supplies no view, so the layout is inflated here without attaching it
        // to the container, because the fragment manager attaches it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.aE, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be assigned before setupViews, which sets the list's adapter
        // immediately.
        this.listView = (LoadMoreListView) hasViews.findViewById(R.id.cG);
        this.emptyView = (TextView) hasViews.findViewById(R.id.cF);
        this.setupViews();
    }

    @Override
    public void showMarks() {
        // The update is posted even when already on the main thread, so it always runs on a later
        // turn of the looper.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                BookMarkFragment_.super.showMarks();
            }
        });
    }

    @Override
    public void loadMarks(final int order) {
        // Any throwable from the query is passed to the default uncaught-exception handler rather
        // than being lost inside the executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    BookMarkFragment_.super.loadMarks(order);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void reloadMarks() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    BookMarkFragment_.super.reloadMarks();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BookMarkFragment>
    {


        @Override
        public BookMarkFragment build() {
            BookMarkFragment_ fragment_ = new BookMarkFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
