package cn.mivolix.xs.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileScannerHelper {

    @Inject
    PathHelper pathHelper;

    @Inject
    public FileScannerHelper() {
    }

    /**
     * The direct children of a folder, hidden ones only when asked; never null.
     */
    public List<File> listFiles(String dirPath, boolean showHidden) {
        List<File> list = new ArrayList<File>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (showHidden || !file.isHidden()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    public boolean isRootPath(String path) {
        return new File(pathHelper.getExternalStoragePath()).equals(new File(path));
    }
}
