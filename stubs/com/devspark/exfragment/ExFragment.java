/*
 * Stand-in for the ExFragment library's ExFragment (no registry serves it), written from the app's callers:
 * a support Fragment whose view holds a content slot beside progress, empty and error views, one shown at a
 * time. The app's subclasses supply the content under one of four hook names and the three state views as
 * a, b and c (error, empty, progress).
 */
package com.devspark.exfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExFragment extends Fragment {

    private View progressView, contentView, emptyView, errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(getActivity());
        contentView = onCreateView(inflater);
        if (contentView == null) contentView = createContentView(inflater);
        if (contentView == null) contentView = createView(inflater);
        if (contentView == null) contentView = inflateLayout(inflater);
        progressView = add(container, c(inflater));
        contentView = add(container, contentView);
        emptyView = add(container, b(inflater));
        errorView = add(container, a(inflater));
        show(progressView);
        return container;
    }

    private static View add(FrameLayout container, View view) {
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

    public View onCreateView(LayoutInflater inflater) {
        return null;
    }

    public View createContentView(LayoutInflater inflater) {
        return null;
    }

    public View createView(LayoutInflater inflater) {
        return null;
    }

    public View inflateLayout(LayoutInflater inflater) {
        return null;
    }

    /** The error view. */
    public View a(LayoutInflater inflater) {
        return null;
    }

    /** The empty view. */
    public View b(LayoutInflater inflater) {
        return null;
    }

    /** The progress view. */
    public View c(LayoutInflater inflater) {
        return null;
    }

    public void showContent(boolean animate) {
        show(contentView);
    }

    public void setLoadingVisible(boolean animate) {
        showContent(animate);
    }

    public void showLoading(boolean animate) {
        show(progressView);
    }

    public void showEmpty(boolean animate) {
        show(emptyView);
    }

    public void showLoadFailed(boolean animate) {
        showEmpty(animate);
    }

    public void showError(boolean animate) {
        show(errorView);
    }

    public void showNoNetwork(boolean animate) {
        showError(animate);
    }
}
