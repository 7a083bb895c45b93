package cn.mivolix.xs.helper;

import android.os.Environment;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PathHelper {

    @Inject
    public PathHelper() {
    }

    /**
     * Returns null if reading the storage directory throws.
     */
    public String getExternalStoragePath() {
        String sdcard = null;
        try {
            sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdcard;
    }

    public String getAppDirectory() {
        // The returned path always ends with a slash and is returned even when mkdir fails. mkdir
        // creates only the last directory level.
        String path =getExternalStoragePath() + "/airfile/";
        File file = new File(path);
        if(!file.exists()){
            file.mkdir();
        }
        return path;
    }
}
