/*
 * Subclass that binds the fragment's views and moves its annotated methods onto the right threads.
 * onCreate registers this fragment with its own view notifier. onViewCreated then fires that
 * notifier, so onViewChanged looks up the grid and calls initViews. updateView and bindHeaderClick
 * are posted to the main looper, and loadData runs through BackgroundExecutor. The builder creates
 * fragments of this subclass so that this wiring is in place.
 */
package cn.mivolix.xs.ui.books.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.R;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryFragment_
    extends CategoryFragment
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ =
        new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around registration and then restored, so listeners
        // registered elsewhere land on their own notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // View lookups before onCreateView or after onDestroyView return null instead of failing.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept so that findViewById, and with it onViewChanged, can search it.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // The root is cleared before the parent tears the view down, so later lookups return null.
        rootView_ = null;
        super.onDestroyView();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must follow super.onViewCreated so that the view tree exists when onViewChanged
        // looks up the grid.
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // gridView has to be assigned before initViews, because initViews sets the adapter on it
        // straight away.
        gridView = ((StickyGridHeadersGridView) hasViews.findViewById(R.id.au));
        initViews();
    }

    @Override
    public void updateView() {
        // The post sends the call to the main thread even when it comes from the background load.
        handler_.post(new Runnable() {
            @Override
            @SuppressWarnings("all")
            public void run() {
                CategoryFragment_.super.updateView();
            }
        });
    }

    @Override
    public void bindHeaderClick() {
        handler_.post(new Runnable() {
            @Override
            @SuppressWarnings("all")
            public void run() {
                CategoryFragment_.super.bindHeaderClick();
            }
        });
    }

    @Override
    public void loadData(final boolean clear) {
        // The empty id and serial strings and the zero delay put the task in no serial queue, so
        // it runs as soon as the executor can take it.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CategoryFragment_.super.loadData(clear);
                } catch (Throwable e) {
                    // Any failure, including a failed fetch, goes to the thread's default
                    // uncaught-exception handler instead of being swallowed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CategoryFragment> {

        @Override
        public CategoryFragment build() {
            // The builder creates this subclass rather than CategoryFragment, so view binding and
            // threading apply.
            CategoryFragment_ fragment_ = new CategoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
