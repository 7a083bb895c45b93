/*
 * Binds ScrollReadSpeedSetItemView to its layout. init registers this instance with its own change
 * notifier, and onFinishInflate inflates the layout once and fires that notifier. onViewChanged
 * then fills the seek bar, label and three button fields and sends the button clicks to
 * increaseSpeed, decreaseSpeed and close. The seek bar gets no listener here; setup in the parent
 * attaches it.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScrollReadSpeedSetItemView_ extends ScrollReadSpeedSetItemView implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    private boolean viewInitialized_ = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ScrollReadSpeedSetItemView_(Context context) {
        super(context);
        init();
    }

    public ScrollReadSpeedSetItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A view built in code gets no onFinishInflate call from an inflater, so it is inflated and
     * bound here; setup must still follow.
     */
    public static ScrollReadSpeedSetItemView create(Context context) {
        ScrollReadSpeedSetItemView_ view = new ScrollReadSpeedSetItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!viewInitialized_) {
            viewInitialized_ = true;
            inflate(getContext(), R.layout.scroll_read_speed_set_item_view, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers while this view's notifier is current, then restores the previous one, so only
     * this instance receives its later notifyViewChanged.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ScrollReadSpeedSetItemView create(Context context, AttributeSet attrs) {
        ScrollReadSpeedSetItemView_ view = new ScrollReadSpeedSetItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must define speedLabel even though it gets no listener, because every speed
        // change in the parent writes to it.
        increaseButton = (TextView) hasViews.findViewById(cn.mivolix.xs.R.id.increaseButton);
        decreaseButton = (TextView) hasViews.findViewById(cn.mivolix.xs.R.id.decreaseButton);
        speedSeekBar = (SeekBar) hasViews.findViewById(cn.mivolix.xs.R.id.speedSeekBar);
        closeButton = (TextView) hasViews.findViewById(cn.mivolix.xs.R.id.closeButton);
        speedLabel = (TextView) hasViews.findViewById(cn.mivolix.xs.R.id.speedLabel);

        if (increaseButton != null) {
            increaseButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    increaseSpeed();
                }
            });
        }
        if (decreaseButton != null) {
            decreaseButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    decreaseSpeed();
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close();
                }
            });
        }
    }
}
