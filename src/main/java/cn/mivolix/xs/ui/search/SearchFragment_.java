package cn.mivolix.xs.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.ui.base.view.AdItemView;
import cn.mivolix.xs.ui.base.view.FlowLayout;

import com.costum.android.widget.LoadMoreListView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that adds view binding, clicks, the text watcher and thread switching to
 * SearchFragment. Instances must come from builder().
 */
public final class SearchFragment_ extends SearchFragment
    implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clearView = ((ImageView) hasViews.findViewById(R.id.clearView));
        searchInput = ((EditText) hasViews.findViewById(R.id.searchInput));
        actionButton = ((Button) hasViews.findViewById(R.id.actionButton));
        emptyLayout = ((RelativeLayout) hasViews.findViewById(R.id.emptyLayout));
        adView = ((AdItemView) hasViews.findViewById(R.id.adView));
        tipList = ((LoadMoreListView) hasViews.findViewById(R.id.tipList));
        resultList = ((LoadMoreListView) hasViews.findViewById(R.id.resultList));
        hotTagsLayout = ((FlowLayout) hasViews.findViewById(R.id.hotTagsLayout));
        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SearchFragment_.this.onSearchClick();
                }
            }
            );
        }
        if (clearView != null) {
            clearView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SearchFragment_.this.onClearClick();
                }
            }
            );
        }
        if (searchInput != null) {
            searchInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    SearchFragment_.this.onSearchTextChanged(s);
                }
            }
            );
        }
        initViews();
    }

    @Override
    void showBanner(final AdsBean data) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.showBanner(data);
            }
        }
        );
    }

    @Override
    void showHotTags() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.showHotTags();
            }
        }
        );
    }

    @Override
    void bindHotTag(final TextView tv) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.bindHotTag(tv);
            }
        }
        );
    }

    @Override
    void showProgress() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.showProgress();
            }
        }
        );
    }

    @Override
    void hideProgress() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.hideProgress();
            }
        }
        );
    }

    @Override
    void showTipList() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.showTipList();
            }
        }
        );
    }

    @Override
    void showResultList() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.showResultList();
            }
        }
        );
    }

    @Override
    void showEmptyView() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.showEmptyView();
            }
        }
        );
    }

    @Override
    void showQueryTips(final List<String> tips, final boolean history) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.showQueryTips(tips, history);
            }
        }
        );
    }

    @Override
    public void performSearch(final String query) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.performSearch(query);
            }
        }
        );
    }

    @Override
    void onResultsLoaded() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                SearchFragment_.super.onResultsLoaded();
            }
        }
        );
    }

    @Override
    void loadBanner() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    SearchFragment_.super.loadBanner();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void loadHotTags() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    SearchFragment_.super.loadHotTags();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void loadQueryTips(final String query) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    SearchFragment_.super.loadQueryTips(query);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void sendStat(final int actionTag, final String data) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    SearchFragment_.super.sendStat(actionTag, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    void searchBooks(final int offset, final String query) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    SearchFragment_.super.searchBooks(offset, query);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder {

        @Override
        public SearchFragment build() {
            SearchFragment_ fragment_ = new SearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
