/*
 * List adapter with the same shape as FileScanAdapter, but its rows are FileScanResultItemview.
 * Each new row receives both the activity and the injected BooksTableDao.
 */
package cn.mivolix.xs.ui.sdfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.database.BooksTableDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileScanResultAdapter
    extends BaseAdapter
{

    private List<File> files = new ArrayList<>();
    @Inject
    BooksTableDao dao;
    @Inject
    FileScanActivity activity;

    @Inject
    public FileScanResultAdapter() {
    }

    public void setFiles(List<File> files) {
        // The list is stored by reference with no observer notification. A null list makes
        // getCount throw.
        this.files = files;
    }

    @Override
    public Object getItem(int i) {
        return getFile(i);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    public File getFile(int index) {
        return files.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileScanResultItemview itemview;
        if (convertView == null) {
            // A new row gets the activity as its Context, and the activity and dao are then set
            // directly on it.
            itemview = FileScanResultItemview_.build(activity);
            itemview.activity = activity;
            itemview.dao = dao;
        } else {
            // A recycled row already holds the activity and dao from when it was built, so only
            // bind runs again.
            itemview =((FileScanResultItemview) convertView);
        }
        itemview.bind(getFile(position));
        return itemview;
    }


}
