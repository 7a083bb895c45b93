/*
 * Supplies a list of query tip strings to an AdapterView as QueryTipItemView rows, one per entry,
 * reusing recycled rows and creating new ones from the injected activity.
 */
package cn.mivolix.xs.ui.search.tip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QueryTipAdapter extends BaseAdapter {

    /**
     * Read directly by getCount and getTip; after changing it, a caller needs notifyDataSetChanged
     * for an attached list to redraw.
     */
    public List<String> tips = new ArrayList<String>();

    @Inject MainActivity activity;

    @Inject
    public QueryTipAdapter(Context context) {

    }

    @Override
    public int getCount() {
        return tips.size();
    }

    public String getTip(int position) {
        return tips.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getTip(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // activity is set only by injection, so new rows can be created only after the adapter
            // has been injected.
            view = QueryTipItemView_.create(activity);
        } else {
            view = convertView;
        }

        QueryTipItemView itemView = ((QueryTipItemView) view);
        itemView.setQueryText(getTip(position));
        return view;
    }
}
