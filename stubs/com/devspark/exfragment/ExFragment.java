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

public class ExFragment extends Fragment {

    private StateLayout states;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        states = new StateLayout(getActivity());
        View content = onCreateView(inflater);
        if (content == null) content = createContentView(inflater);
        if (content == null) content = createView(inflater);
        if (content == null) content = inflateLayout(inflater);
        states.fill(c(inflater), content, b(inflater), a(inflater));
        return states;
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
        states.show(states.contentView);
    }

    public void setLoadingVisible(boolean animate) {
        showContent(animate);
    }

    public void showLoading(boolean animate) {
        states.show(states.progressView);
    }

    public void showEmpty(boolean animate) {
        states.show(states.emptyView);
    }

    public void showLoadFailed(boolean animate) {
        showEmpty(animate);
    }

    public void showError(boolean animate) {
        states.show(states.errorView);
    }

    public void showNoNetwork(boolean animate) {
        showError(animate);
    }
}
