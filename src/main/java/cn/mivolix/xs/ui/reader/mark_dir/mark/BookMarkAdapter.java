/*
 * Supplies bookmark rows to a list view. The owning fragment fills the public marks list and calls
 * notifyDataSetChanged. getView then creates or reuses a bookmark item view and binds the entry at
 * the requested position to it, together with the DAO.
 */
package cn.mivolix.xs.ui.reader.mark_dir.mark;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.database.BooksMarkTable;
import cn.mivolix.xs.database.BooksMarkTableDao;
import cn.mivolix.xs.ui.reader.mark_dir.Mark_DirActivity;

import java.util.ArrayList;
import java.util.List;

public class BookMarkAdapter extends BaseAdapter{

    BooksMarkTableDao marksDao;
    public List<BooksMarkTable> marks= new ArrayList<>();
    Mark_DirActivity activity;

    public BookMarkAdapter(Mark_DirActivity activity, BooksMarkTableDao marksDao){
        this.activity = activity;
        this.marksDao = marksDao;
    }

    @Override
    public int getCount() {
        return this.marks.size();
    }

    @Override
    public Object getItem(int i) {
        return this.marks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BookMarkItemView markView;
        // A fresh row gets the activity here because its tap and long-press handlers dereference
        // it; recycled rows already carry it.
        if(view == null){
            markView = BookMarkItemView_.create(activity);
            markView.activity = activity;
        }else{
            markView = (BookMarkItemView)view;
        }
        BooksMarkTable mark = (BooksMarkTable) this.getItem(i);
        markView.bind(mark, marksDao);
        return markView;
    }
}
