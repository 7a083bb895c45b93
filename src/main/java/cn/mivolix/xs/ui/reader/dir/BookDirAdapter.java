/*
 * Backs the chapter list: BookDirActivity fills items directly and calls notifyDataSetChanged, and
 * each row is a BookDirItemView bound to one chapter.
 */
package cn.mivolix.xs.ui.reader.dir;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.database.BookDirTable;

import java.util.ArrayList;
import java.util.List;

public class BookDirAdapter extends BaseAdapter {
    public List<BookDirTable> items = new ArrayList<BookDirTable>();
    BookDirActivity activity;

    public BookDirAdapter(BookDirActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public BookDirTable getChapter(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getChapter(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the order is flipped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        BookDirItemView dirItemView = null;
        // New rows are built by BookDirItemView_ and given the activity; recycled rows keep theirs
        // and are only rebound.
        if (convertView == null) {
            convertView = BookDirItemView_.build(activity);
            ((BookDirItemView) convertView).activity = this.activity;
        }
        dirItemView = (BookDirItemView) convertView;
        final BookDirTable dirItem = getChapter(position);
        dirItemView.bind(dirItem);
        return dirItemView;
    }

}
