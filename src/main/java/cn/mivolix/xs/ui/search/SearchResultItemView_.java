/*
 * Builds the search result row view. Each constructor registers the row with its own
 * OnViewChangedNotifier, and onFinishInflate inflates R.layout.bB into the row once and then fires
 * that notifier. The notifier calls onViewChanged, which looks up the seven child views into the
 * inherited fields and sends clicks on the root layout to openBook(). Both create methods run
 * onFinishInflate right after construction, so a row built in code ends up bound like one inflated
 * from XML.
 */
package cn.mivolix.xs.ui.search;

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

public final class SearchResultItemView_
        extends SearchResultItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes repeat calls to onFinishInflate skip inflation and binding, so the layout's children
     * are added only once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public SearchResultItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public SearchResultItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public static SearchResultItemView create(Context context) {
        SearchResultItemView_ view = new SearchResultItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.bB, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        // Makes this row's notifier current just long enough for the static register call to
        // attach this listener to it, then restores the previous notifier so other views are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SearchResultItemView create(Context context, AttributeSet attrs) {
        SearchResultItemView_ view = new SearchResultItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        coverView = ((ImageView) hasViews.findViewById(R.id.bb));
        categoryView = ((TextView) hasViews.findViewById(R.id.ef));
        rootLayout = ((LinearLayout) hasViews.findViewById(R.id.bF));
        nameView = ((TextView) hasViews.findViewById(R.id.eE));
        statusView = ((TextView) hasViews.findViewById(R.id.eW));
        subtitleView = ((TextView) hasViews.findViewById(R.id.en));
        authorView = ((TextView) hasViews.findViewById(R.id.ed));
        // If the layout lacks R.id.bF, rootLayout is null and the row gets no click handler.
        if (rootLayout != null) {
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBook();
                }
            });
        }
    }
}
