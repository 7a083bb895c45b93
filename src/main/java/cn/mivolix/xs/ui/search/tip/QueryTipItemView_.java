/*
 * Builds the query tip row. The constructors register the row with its own OnViewChangedNotifier,
 * onFinishInflate inflates R.layout.bC once and fires that notifier, and onViewChanged binds
 * queryText to the child R.id.eE. The create methods run onFinishInflate right after construction,
 * so a row built in code, as QueryTipAdapter builds it, is ready for setQueryText.
 */
package cn.mivolix.xs.ui.search.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.mivolix.xs.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QueryTipItemView_
        extends QueryTipItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps repeat onFinishInflate calls from adding the layout's children a second time.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public QueryTipItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public QueryTipItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public static QueryTipItemView create(Context context) {
        QueryTipItemView_ view = new QueryTipItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.bC, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        // Swaps in this row's notifier only for the register call, then restores the previous one,
        // so registration lands on this row alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static QueryTipItemView create(Context context, AttributeSet attrs) {
        QueryTipItemView_ view = new QueryTipItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        queryText = ((TextView) hasViews.findViewById(R.id.eE));
    }
}
