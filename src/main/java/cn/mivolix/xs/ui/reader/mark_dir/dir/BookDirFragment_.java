/*
 * Wires BookDirFragment into the AndroidAnnotations view binding and threading. onCreate registers
 * it on its own notifier; once the view exists, the notifier calls onViewChanged, which finds the
 * list view and runs init. loadChapters is moved onto BackgroundExecutor and showChapters onto the
 * main looper, so the base class's load and display code run on the right threads.
 */
package cn.mivolix.xs.ui.reader.mark_dir.dir;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.R;

import com.costum.android.widget.LoadMoreListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment listing the chapters of the current book; binds its views and
 * dispatches the background and UI-thread calls.
 */
public final class BookDirFragment_
   extends BookDirFragment
   implements HasViews, OnViewChangedListener {
    private View contentView_;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while registering, so the listener lands on this
        // fragment's notifier and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when there is no content view
        // to search.
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the layout only when the superclass supplies no view; attachToRoot is false
            // because the fragment manager adds it to the container.
            contentView_ = inflater.inflate(R.layout.aC, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so later lookups get null rather than views from the torn-down hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle bundle_) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public static cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super so the view exists when onViewChanged looks up the list and calls
        // init.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void showChapters() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BookDirFragment_.super.showChapters();
            }
        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = (LoadMoreListView) hasViews.findViewById(R.id.cv);
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder {
        public cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment newFragment() {
            cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment_ fragment_ =
                new cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        @Override
        public BookDirFragment build() {
            return newFragment();
        }
    }

    @Override
    public void loadChapters(final int sort, final boolean overwrite) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    BookDirFragment_.super.loadChapters(sort, overwrite);
                } catch (Throwable e) {
                    // A failure in the background load goes to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
