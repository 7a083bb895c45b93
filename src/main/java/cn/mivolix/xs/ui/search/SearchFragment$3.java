package cn.mivolix.xs.ui.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchFragment$3 implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    SearchFragment$3(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId,
                                  KeyEvent event) {
        // Only the Done action searches. Other editor actions fall through and return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String query = fragment.searchInput.getEditableText().toString();

            if (TextUtils.isEmpty(query)) {
                fragment.searchInput.setHint("请输入内容");
                // Returning false lets the editor go on with its default handling of the action.
                return false;
            }

            fragment.hideKeyboard();
            fragment.performSearch(query);
            // 发送统计
            fragment.sendStat(SearchFragment.Q_SEARCH_BUTTON, query);
        }

        return false;
    }
}
