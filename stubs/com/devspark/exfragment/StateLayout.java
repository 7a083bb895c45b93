/*
 * Part of the ExFragment stand-in (no registry serves that library): the frame that ExActivity and ExFragment
 * fill with their progress, content, empty and error views, one of them shown at a time.
 */
package com.devspark.exfragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class StateLayout extends FrameLayout {

    View progressView, contentView, emptyView, errorView;

    StateLayout(Context context) {
        super(context);
    }

    /** Adds the views that are there and shows the progress view. */
    void fill(View progress, View content, View empty, View error) {
        progressView = add(progress, null);
        contentView = add(content, null);
        emptyView = add(empty, null);
        errorView = add(error, null);
        show(progressView);
    }

    /** Puts view in the content slot, in place of the one there, and shows it. */
    void setContent(View view, ViewGroup.LayoutParams params) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = add(view, params);
        show(contentView);
    }

    private View add(View view, ViewGroup.LayoutParams params) {
        if (view != null) {
            addView(view, params != null ? params
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    void show(View shown) {
        for (View view : new View[] {progressView, contentView, emptyView, errorView}) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
