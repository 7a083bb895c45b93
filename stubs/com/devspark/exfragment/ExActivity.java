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

public class ExActivity extends ActionBarActivity {

    private StateLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        container = new StateLayout(this);
        View content = onCreateContentView(inflater);
        container.fill(onCreateProgressView(inflater), content,
                onCreateContentEmptyView(inflater), onCreateContentErrorView(inflater));
        // Without a content hook there is nothing to bind yet: the subclass sets its layout later.
        if (content != null) {
            setContentView(container);
        } else {
            super.setContentView(container);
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
            container.setContent(getLayoutInflater().inflate(layoutResID, container, false), null);
        }
    }

    @Override
    public void setContentView(View view) {
        if (container == null || view == container) {
            super.setContentView(view);
        } else {
            container.setContent(view, null);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (container == null || view == container) {
            super.setContentView(view, params);
        } else {
            container.setContent(view, params);
        }
    }

    public void showContent(boolean animate) {
        container.show(container.contentView);
    }

    public void showEmpty(boolean animate) {
        container.show(container.emptyView);
    }

    public void showError(boolean animate) {
        container.show(container.errorView);
    }

    public void back() {
        finish();
    }
}
