/*
 * Subclass that inflates the header layout into this view and binds its title view. Each
 * constructor registers the view with its own notifier. onFinishInflate inflates the layout once
 * and fires the notifier, which makes onViewChanged look up titleView. The build factories call
 * onFinishInflate themselves because views created in code get no inflation callback.
 */
package cn.mivolix.xs.ui.books.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryHeaderView_
    extends CategoryHeaderView
    implements HasViews, OnViewChangedListener {

    /**
     * The guard keeps the layout from being inflated twice when onFinishInflate is called both by
     * build and by the framework.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CategoryHeaderView_(Context context) {
        super(context);
        init();
    }

    public CategoryHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Created directly with no layout parent, so onFinishInflate is called here by hand to inflate
     * and bind the children.
     */
    public static CategoryHeaderView build(Context context) {
        CategoryHeaderView_ instance = new CategoryHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.aP, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The previous notifier is restored afterwards so that registration affects only this
        // view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CategoryHeaderView buildWithAttributes(Context context, AttributeSet attrs) {
        CategoryHeaderView_ instance = new CategoryHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Without this lookup titleView stays null and setTitle would fail.
        titleView = ((TextView) hasViews.findViewById(R.id.eX));
    }

}
