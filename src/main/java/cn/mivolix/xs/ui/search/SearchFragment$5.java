package cn.mivolix.xs.ui.search;

import android.view.View;

class SearchFragment$5 implements View.OnClickListener {
    final SearchFragment fragment;

    SearchFragment$5(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.historyDao.deleteAll();
        // Passing null shows the empty pane, since no history is left to list.
        fragment.showQueryTips(null, true);
    }
}
