/*
 * Builds the usable form of LocalBookItemView: it attaches layout be into itself once, finds the
 * child views by id, and wires click listeners to the parent's expand, remove, read and directory
 * actions. showToast is reposted to the main thread, and reportStat runs the parent's version on
 * BackgroundExecutor. Code should create rows with build(), which calls onFinishInflate so the
 * views and listeners exist right after construction; XML inflation reaches the same method
 * through the framework.
 */
package cn.mivolix.xs.ui.mybook.local;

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

public final class LocalBookItemView_ extends LocalBookItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, because build() calls onFinishInflate explicitly
     * and the framework may also call it.
     */
    private boolean viewInjected = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocalBookItemView_(Context context) {
        super(context);
        initAnnotations();
    }

    public LocalBookItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnnotations();
    }


    @Override
    public void onFinishInflate() {
        if (!viewInjected) {
            viewInjected = true;
            // Passing this as the root attaches the layout's children directly to this
            // LinearLayout.
            inflate(getContext(), R.layout.be, this);
            // Called after the children are attached, so the lookups in onViewChanged can find
            // them.
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initAnnotations() {
        // Registration goes to the current notifier, so this instance's notifier is swapped in
        // around it and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LocalBookItemView build(Context context, AttributeSet attrs) {
        LocalBookItemView_ localbookitemview_ = new LocalBookItemView_(context, attrs);
        localbookitemview_.onFinishInflate();
        return localbookitemview_;
    }

    public static LocalBookItemView build(Context context) {
        LocalBookItemView_ localbookitemview_ = new LocalBookItemView_(context);
        localbookitemview_.onFinishInflate();
        return localbookitemview_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves the field null, and bind's catch would then swallow
        // the resulting failure.
        nameView = (TextView) hasViews.findViewById(R.id.eE);
        coverView = (ImageView) hasViews.findViewById(R.id.bb);
        expandIcon = (ImageView) hasViews.findViewById(R.id.aP);
        chapterView = (TextView) hasViews.findViewById(R.id.eM);
        detailLayout = (LinearLayout) hasViews.findViewById(R.id.by);
        headerLayout = (LinearLayout) hasViews.findViewById(R.id.bF);
        readIcon = (ImageView) hasViews.findViewById(R.id.aH);
        // These three views are only needed to attach listeners, so they are kept as locals rather
        // than fields.
        View view_delete = hasViews.findViewById(R.id.bz);
        View view_expand = hasViews.findViewById(R.id.bJ);
        View view_mark = hasViews.findViewById(R.id.bw);
        if (view_delete != null) {
            view_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View fview) {
                    removeBook();
                }
            }
            );
        }
        if (view_expand != null) {
            view_expand.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    toggleExpand();
                }
            }
            );
        }
        // A tap on the header row opens the reader, and a null header skips the listener.
        if (headerLayout != null) {
            headerLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openReader();
                }
            }
            );
        }
        if (view_mark != null) {
            view_mark.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openMarkDir();
                }
            }
            );
        }
    }

    @Override
    public void showToast(final String toast_i) {
        // The toast is always shown from the UI thread, whichever thread calls this.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                LocalBookItemView_.super.showToast(toast_i);
            }
        }
        );
    }

    @Override
    public void reportStat(final int action) {
        // Runs the parent's report off the UI thread; any Throwable goes to the default uncaught
        // handler rather than being dropped by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    LocalBookItemView_.super.reportStat(action);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
