package cn.mivolix.xs.ui.search;

import android.view.View;
import android.widget.AdapterView;

class SearchFragment$1 implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    SearchFragment$1(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // The position indexes whatever list the adapter holds now, which is the history contents
        // while history is shown.
        String query = fragment.tipAdapter.tips.get(position);

        fragment.performSearch(query);

        // 发送统计
        fragment.sendStat(SearchFragment.Q_SEARCH_TIP, query);
    }
}
