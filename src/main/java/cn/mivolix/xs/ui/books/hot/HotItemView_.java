/*
 * Adds layout inflation, view lookup and threading to HotItemView. Each constructor registers the
 * view on its own notifier. build then calls onFinishInflate, which inflates the row layout into
 * this view and fires the notifier, so onViewChanged can fetch the child views and attach the
 * click listeners. The inflated flag stops this from happening twice if the framework also calls
 * onFinishInflate. updateAddIcon is re-posted to the main looper, while queryBookStatus and
 * sendStat run on a background executor and pass any Throwable to the default uncaught-exception
 * handler.
 */
package cn.mivolix.xs.ui.books.hot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotItemView_ extends HotItemView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    public HotItemView_(Context context) {
        super(context);
        init();
    }

    public HotItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Creates the view and inflates its layout.
     *
     * @return The built {@link HotItemView_} instance
     */
    public static HotItemView build(Context context) {
        // onFinishInflate is called by hand because a view created in code is not inflated from
        // XML, so the framework would not call it.
        HotItemView_ instance = new HotItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.bc, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes to this view's notifier only while it is swapped in, and then the previous
     * notifier is restored, so later notifyViewChanged calls reach only this view.
     */
    private void init() {
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    /**
     * Creates the view with the given attributes and inflates its layout.
     *
     * @return The built {@link HotItemView_} instance
     */
    public static HotItemView build(Context context, AttributeSet attrs) {
        HotItemView_ instance = new HotItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        subscribeCountView = ((TextView) hasViews.findViewById(R.id.eW));
        lastChapterView = ((TextView) hasViews.findViewById(R.id.eA));
        addButton = ((ImageView) hasViews.findViewById(R.id.aG));
        detailLayout = ((LinearLayout) hasViews.findViewById(R.id.bF));
        authorView = ((TextView) hasViews.findViewById(R.id.ed));
        categoryView = ((TextView) hasViews.findViewById(R.id.ef));
        coverView = ((ImageView) hasViews.findViewById(R.id.bb));
        titleView = ((TextView) hasViews.findViewById(R.id.eE));
        // A child may be missing from the layout, so listeners are only attached to views that
        // were found.
        if (detailLayout != null) {
            detailLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    openDetail();
                }
            });
        }
        if (addButton != null) {
            addButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    addBook();
                }
            });
        }
    }

    @Override
    public void updateAddIcon(final boolean visible) {
        // Posting keeps setImageResource on the main thread even when the call comes from
        // queryBookStatus on a worker thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                HotItemView_.super.updateAddIcon(visible);
            }
        });
    }

    @Override
    public void sendStat() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HotItemView_.super.sendStat();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void queryBookStatus() {
        // Each bind starts one such task, and it may finish after the row has been rebound; the
        // book check inside the superclass method deals with that.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HotItemView_.super.queryBookStatus();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
