/*
 * Subclass of MyBookBaseFragment that binds its views and click handler on its behalf. During
 * onCreate it makes its own notifier the current one so the listener registration lands there,
 * then restores the previous one. onCreateView inflates the layout when the parent returns none,
 * and onViewCreated fires the notifier, which calls onViewChanged to look up the tab strip, pager
 * and scan button and then run setup. findViewById searches only the retained root view, which
 * onDestroyView clears.
 */
package cn.mivolix.xs.ui.mybook;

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

public final class MyBookBaseFragment_
    extends MyBookBaseFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this fragment's notifier current, the static register call below attaches to it;
        // restoring afterwards keeps later registrations out of this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        View view = null;
        // Before onCreateView or after onDestroyView rootView is null, so every lookup returns
        // null.
        if (rootView!= null) {
            view = rootView.findViewById(id);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bi, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static MyBookBaseFragment_.FragmentBuilder_ builder() {
        return new MyBookBaseFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.de));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.ia));
        View view_open_filescan = hasViews.findViewById(R.id.ey);
        // The scan button may be absent from the layout; without the check, setting the listener
        // would throw a NullPointerException.
        if (view_open_filescan!= null) {
            view_open_filescan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openFileScan();
                }
            });
        }
        // setup runs last because it uses tabStrip and viewPager, which are assigned just above.
        setup();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        @Override
        public MyBookBaseFragment build() {
            return buildFragment();
        }

        /**
         * Builds the generated subclass rather than MyBookBaseFragment, so the view wiring above
         * takes effect; the arguments come from the builder.
         */
        public MyBookBaseFragment buildFragment() {
            MyBookBaseFragment_ fragment = new MyBookBaseFragment_();
            fragment.setArguments(args);
            return fragment;
        }

    }

}
