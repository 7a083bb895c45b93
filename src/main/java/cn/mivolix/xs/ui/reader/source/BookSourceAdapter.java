/*
 * List adapter over the public sources list, which the activity replaces and then announces
 * through notifyDataSetChanged. Each row is a BookSourceItemView that is created on demand from
 * the injected activity and reused when the list passes one back. Item ids are simply the
 * positions.
 */
package cn.mivolix.xs.ui.reader.source;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.bean.BookSource;

import java.util.ArrayList;

import javax.inject.Inject;

public class BookSourceAdapter extends BaseAdapter {
    public ArrayList<BookSource> sources = new ArrayList<>();
    @Inject
    BookSourceActivity activity;

    @Override
    public Object getItem(int position) {
        return getSource(position);
    }

    @Override
    public int getCount() {
        return sources.size();
    }

    public BookSource getSource(int position) {
        return sources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            BookSourceItemView sourceView = BookSourceItemView_.create(activity);
            convertView = sourceView;
            // Reused rows keep the activity reference they were given when they were created.
            sourceView.activity = activity;
        }

        ((BookSourceItemView)convertView).bindSource(getSource(position));
        return convertView;
    }
}
