/*
 * Feeds a list view with chapter rows held in the public items list, which callers fill and then
 * announce with notifyDataSetChanged. Each row is a BookDirItemView that is built once and reused
 * when the list passes back a recycled view.
 */
package cn.mivolix.xs.ui.reader.mark_dir.dir;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.database.BookDirTable;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity;

import java.util.ArrayList;
import java.util.List;

public class BookDirAdapter extends BaseAdapter {
    public List<BookDirTable> items = new ArrayList<BookDirTable>();
    Mark_DirActivity activity;

    @Override
    public Object getItem(int position) {
        return getTable(position);
    }

    public BookDirAdapter(Mark_DirActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public BookDirTable getTable(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift whenever items changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        BookDirItemView itemView;
        if (convertView == null) {
            itemView = cn.mivolix.xs.ui.reader.mark_dir.dir.BookDirItemView_.build(activity);
            // The activity must be set before bind, which reads its sort; a recycled view still
            // carries it from its first build.
            itemView.activity = activity;
        } else {
            itemView = (BookDirItemView) convertView;
        }
        BookDirTable table = getTable(position);
        itemView.bind(table);
        return itemView;
    }
}
