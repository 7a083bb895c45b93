/*
 * Inflates the row layout into itself and binds the child views. The constructors register it on
 * its own notifier; inflating fires that notifier, and onViewChanged then finds the children and
 * routes clicks on the click area to openChapter. Code should create rows with build rather than a
 * constructor, since build also triggers the inflation.
 */
package cn.mivolix.xs.ui.reader.mark_dir.dir;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDirItemView_ extends BookDirItemView implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being inflated more than once if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BookDirItemView_(Context context) {
        super(context);
        init_();
    }

    public BookDirItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BookDirItemView build(Context context) {
        BookDirItemView_ instance = new BookDirItemView_(context);
        // Called by hand because a view made in code gets no onFinishInflate from the framework,
        // and without it the children stay null.
        instance.onFinishInflate();
        return instance;
    }

    public static BookDirItemView build(Context context, AttributeSet attrs) {
        BookDirItemView_ instance = new BookDirItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.aD, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = (ImageView) hasViews.findViewById(R.id.bb);
        countView = (TextView) hasViews.findViewById(R.id.eV);
        clickArea = (LinearLayout) hasViews.findViewById(R.id.bF);
        titleView = (TextView) hasViews.findViewById(R.id.eX);
        // With no click area in the layout, the row does not respond to taps.
        if (clickArea != null) {
            clickArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openChapter();
                }
            });
        }
    }
}
