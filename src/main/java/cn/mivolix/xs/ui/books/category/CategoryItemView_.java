/*
 * Subclass that inflates the cell layout and binds its views and click handler. Each constructor
 * registers the view with its own notifier. onFinishInflate inflates the layout once and fires the
 * notifier, so onViewChanged assigns titleView and containerView and attaches the click listener.
 * The build factories call onFinishInflate themselves because cells created in code, as the
 * adapter does, get no inflation callback.
 */
package cn.mivolix.xs.ui.books.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryItemView_
        extends CategoryItemView
        implements HasViews, OnViewChangedListener {

    /**
     * The flag makes inflation and binding happen once, even though build and the framework may
     * both call onFinishInflate.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CategoryItemView_(Context context) {
        super(context);
        init();
    }

    public CategoryItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The adapter uses this factory, so cells are fully bound before bind sets their title.
     */
    public static CategoryItemView build(Context context) {
        CategoryItemView_ instance = new CategoryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // The layout is inflated into this view itself, and the children are looked up just
            // after.
            inflate(getContext(), R.layout.aO, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CategoryItemView buildWithAttributes(Context context, AttributeSet attrs) {
        CategoryItemView_ instance = new CategoryItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.eE));
        containerView = ((LinearLayout) hasViews.findViewById(R.id.bF));
        // If the layout has no container, the cell simply does not respond to taps.
        if (containerView != null) {
            containerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is sent to the class's own handler, which does nothing until a
                    // subcategory has been bound.
                    CategoryItemView_.this.onItemClick();
                }
            });
        }
    }
}
