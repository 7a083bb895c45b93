package cn.mivolix.xs.ui.search;

import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

class SearchFragment$2 implements View.OnClickListener {
    final SearchFragment fragment;
    final TextView view;

    SearchFragment$2(SearchFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The tag text is read at click time, and the same text is used for both the search and
        // the stat report.
        fragment.performSearch(view.getText().toString());

        // 发送统计
        fragment.sendStat(SearchFragment.Q_SEARCH_TAG, view.getText().toString());

        MobclickAgent.onEvent(fragment.activity, "HOTSEARCH_SOUSHU", "热门搜索_搜书");
    }
}
