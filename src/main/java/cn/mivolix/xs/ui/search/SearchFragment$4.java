package cn.mivolix.xs.ui.search;

import android.text.TextUtils;
import android.view.View;

class SearchFragment$4 implements View.OnClickListener {
    final SearchFragment fragment;

    SearchFragment$4(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Unlike the search paths, this check trims, so a tap on whitespace-only input also shows
        // the history.
        String content = fragment.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            fragment.loadHistory();
        }
    }
}
