/*
 * Subclass of FontItem that wires up its annotations. It inflates the row layout into itself once,
 * fills the four annotated views, and sends clicks on the progress button to ib_font. Each
 * constructor registers the instance on its own notifier, and onFinishInflate fires that notifier
 * after inflation, which calls onViewChanged. The build factories construct and inflate together,
 * and FontAdapter relies on this before it calls init.
 */
package cn.mivolix.xs.ui.reader.font;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivolix.xs.R;

import com.dd.processbutton.ProcessButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FontItem_ extends FontItem implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being added to the row a second time when onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FontItem_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FontItem build(final Context context, final AttributeSet attrs) {
        FontItem_ instance = new FontItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }


    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.aZ, this);
            // Fires onViewChanged only after the children exist, because the lookups there search
            // the inflated layout.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public FontItem_(final Context context) {
        super(context);
        init_();
    }


    private void init_() {
        // Makes the static register call attach this listener to the instance's own notifier, then
        // puts the previous notifier back.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FontItem build(final Context context) {
        FontItem_ instance = new FontItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        ib_font = (ProcessButton) hasViews.findViewById(R.id.aB);
        font_name = (TextView) hasViews.findViewById(R.id.aq);
        font_icon = (ImageView) hasViews.findViewById(R.id.ap);
        font_size = (TextView) hasViews.findViewById(R.id.ar);
        // No click listener is set when the layout lacks the button id.
        if (ib_font != null) {
            ib_font.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    ib_font();
                }
            });
        }
    }
}
