/*
 * Row view for a single File. bind shows the file's name; a directory also gets a folder icon and
 * a count of its direct entries, while a plain file gets the other icon and the count is hidden. A
 * click passes the bound file to activity.openDirectory.
 */
package cn.mivolix.xs.ui.sdfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;

import java.io.File;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(value = R.layout.aX)
public class FileScanItemview
    extends LinearLayout
{

    @ViewById
    TextView titleView;
    @ViewById
    TextView countView;
    @ViewById
    ImageView iconView;
    /**
     * Must be assigned by whoever creates the row, as FileScanAdapter does, or a click throws a
     * NullPointerException.
     */
    public FileScanActivity activity;
    private File file;

    public FileScanItemview(Context context) {
        super(context);
    }

    public FileScanItemview(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
    }

    public FileScanItemview(Context context,
                            AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bind(File file) {
        this.file = file;
        titleView.setText(this.file.getName());
        if (this.file.isDirectory()) {
            countView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.gJ);
            // listFiles returns null when the directory cannot be read, so the count falls back to
            // zero. For example, a folder with 3 entries shows "3项".
            File list[] = this.file.listFiles();
            if (list != null) {
                countView.setText(list.length + "项");
            } else {
                countView.setText("0项");
            }
        } else {
            // Hiding the count matters because a recycled row that last showed a directory would
            // otherwise keep its count.
            countView.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.gI);
        }
    }

    @Click
    void onItemClick() {
        // Called for plain files as well as directories.
        activity.openDirectory(file);
    }

}
