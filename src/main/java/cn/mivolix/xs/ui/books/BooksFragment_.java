/*
 * AndroidAnnotations subclass of BooksFragment that inflates R.layout.fragment_books, binds the
 * pager views by id and then calls initViews. onCreate registers this instance with its own
 * notifier, onCreateView inflates and keeps the content view, and onViewCreated fires the
 * notifier, which calls onViewChanged. findViewById answers from the kept view, so binding works
 * only between onCreateView and onDestroyView. Instances come from builder().
 */
package cn.mivolix.xs.ui.books;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivolix.xs.R;
import cn.mivolix.xs.ui.base.view.PagerSlidingTabStrip;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("all")
public final class BooksFragment_
        extends BooksFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed only while super.onCreate runs, so
        // registerNotifier adds this fragment to it rather than to an outer one; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain Fragment returns null here, so the layout is inflated without attaching it to
        // container, and the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_books, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that findViewById returns null once the view is gone.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so initViews runs every time a view is created, including on
        // recreation. Each run repeats injection and builds a new adapter.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static BooksFragment_.FragmentBuilder_ builder() {
        return new BooksFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = (ViewPager) hasViews.findViewById(R.id.pager);
        pagerTabs = (PagerSlidingTabStrip) hasViews.findViewById(R.id.pagerTabs);
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BooksFragment_.FragmentBuilder_, BooksFragment> {

        @Override
        public BooksFragment build() {
            // Builds the subclass so the hooks above run; args carries any arguments set on the
            // builder.
            BooksFragment_ fragment_ = new BooksFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
