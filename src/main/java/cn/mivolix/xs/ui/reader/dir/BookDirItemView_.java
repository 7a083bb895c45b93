/*
 * Subclass of BookDirItemView that does the view wiring its annotations ask for. It inflates the
 * row layout into itself, looks up the four child views into the annotated fields, and sends
 * clicks on the container to openChapter. Each constructor registers the instance as a listener on
 * its own notifier, and inflation later fires that notifier, which calls onViewChanged. The build
 * factories construct and inflate in one step, so callers get a row whose fields are filled before
 * bind.
 */
package cn.mivolix.xs.ui.reader.dir;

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
     * onFinishInflate can be called more than once; this flag makes only the first call add the
     * layout and notify listeners.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public BookDirItemView_(final Context context) {
        super(context);
        init_();
    }

    public BookDirItemView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.init_();
    }

    public static BookDirItemView build(final Context context) {
        BookDirItemView_ instance = new BookDirItemView_(context);
        // Calling onFinishInflate directly is what inflates a row built in code; without it the
        // view fields stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.aD, this);
            onViewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call attaches the listener to
        // it, then puts the previous notifier back so other views being set up keep their own.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BookDirItemView build(final Context context, final AttributeSet attrs) {
        BookDirItemView_ instance = new BookDirItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        this.icon = (ImageView) hasViews.findViewById(R.id.bb);
        this.container = (LinearLayout) hasViews.findViewById(R.id.bF);
        this.chapterName = (TextView) hasViews.findViewById(R.id.eX);
        this.subtitle = (TextView) hasViews.findViewById(R.id.eV);
        // The click listener is attached only when the layout has the container id; otherwise a
        // tap on the row does nothing.
        if (container != null) {
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    openChapter();
                }
            });
        }
    }
}
