/*
 * List adapter that shows a list of File entries as FileScanItemview rows and uses each row's
 * position as its id.
 */
package cn.mivolix.xs.ui.sdfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileScanAdapter
    extends BaseAdapter
{

    private List<File> files = new ArrayList<>();
    @Inject
    FileScanActivity activity;

    @Inject
    public FileScanAdapter() {
    }

    public void setFiles(List<File> files) {
        // The list is stored by reference, not copied, and no observers are notified here. A null
        // list makes getCount throw.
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
        FileScanItemview itemview;
        if (convertView == null) {
            // A new row uses the activity as its Context and keeps it, so a click on the row can
            // call openDirectory.
            itemview = FileScanItemview_.build(activity);
            itemview.activity = activity;
        } else {
            // A recycled view is assumed to be a FileScanItemview, because every row this adapter
            // builds is one.
            itemview =((FileScanItemview) convertView);
        }
        itemview.bind(getFile(position));
        return itemview;
    }

}
