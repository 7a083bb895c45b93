/*
 * Stand-in for the ExFragment library's ExActivity (no registry serves it), written from the app's callers:
 * an ActionBarActivity whose window holds a content slot beside progress, empty and error views, one of them
 * shown at a time.
 */
package com.devspark.exfragment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExActivity extends ActionBarActivity {

    private FrameLayout container;
    private View progressView, contentView, emptyView, errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        container = new FrameLayout(this);
        progressView = add(onCreateProgressView(inflater));
        contentView = add(onCreateContentView(inflater));
        emptyView = add(onCreateContentEmptyView(inflater));
        errorView = add(onCreateContentErrorView(inflater));
        show(progressView);
        setContentView(container);
    }

    private View add(View view) {
        if (view != null) {
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    private void show(View shown) {
        for (View view : new View[] {progressView, contentView, emptyView, errorView}) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    public View onCreateContentView(LayoutInflater inflater) {
        return null;
    }

    public View onCreateContentErrorView(LayoutInflater inflater) {
        return null;
    }

    public View onCreateContentEmptyView(LayoutInflater inflater) {
        return null;
    }

    public View onCreateProgressView(LayoutInflater inflater) {
        return null;
    }

    /** After onCreate a layout set here takes the content slot. */
    @Override
    public void setContentView(int layoutResID) {
        if (container == null) {
            super.setContentView(layoutResID);
        } else {
            placeContent(getLayoutInflater().inflate(layoutResID, container, false), null);
        }
    }

    @Override
    public void setContentView(View view) {
        if (container == null || view == container) {
            super.setContentView(view);
        } else {
            placeContent(view, null);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (container == null || view == container) {
            super.setContentView(view, params);
        } else {
            placeContent(view, params);
        }
    }

    private void placeContent(View view, ViewGroup.LayoutParams params) {
        if (contentView != null) {
            container.removeView(contentView);
        }
        contentView = view;
        container.addView(view, params != null ? params : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show(contentView);
    }

    public void showContent(boolean animate) {
        show(contentView);
    }

    public void showEmpty(boolean animate) {
        show(emptyView);
    }

    public void showError(boolean animate) {
        show(errorView);
    }

    public void back() {
        finish();
    }
}
