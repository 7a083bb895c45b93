package cn.mivolix.xs.ui.sdfile;

import android.content.Context;
import android.widget.CheckBox;

/**
 * Builds a result row and its check box.
 */
public final class FileScanResultItemview_ extends FileScanResultItemview {

    public FileScanResultItemview_(Context context) {
        super(context);
    }

    public static FileScanResultItemview build(Context context) {
        FileScanResultItemview_ instance = new FileScanResultItemview_(context);
        instance.checkBox = new CheckBox(context);
        instance.addView(instance.checkBox);
        return instance;
    }
}
