package cn.mivolix.xs.ui.sdfile;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.mivolix.xs.database.BooksTableDao;

import java.io.File;

/**
 * Row of the scan result: a check box with the file's name and size. Checking it selects the
 * file's path for import in the activity, unchecking deselects it.
 */
public class FileScanResultItemview extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public FileScanActivity activity;
    public BooksTableDao dao;
    CheckBox checkBox;
    private File file;

    public FileScanResultItemview(Context context) {
        super(context);
    }

    public void bind(File file) {
        this.file = file;
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(file.getName() + "  " + file.length() / 1024 + "K");
        checkBox.setChecked(activity.getSelectedPaths().contains(file.getAbsolutePath()));
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectPath(file.getAbsolutePath());
        } else {
            activity.deselectPath(file.getAbsolutePath());
        }
    }
}
