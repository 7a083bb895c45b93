/*
 * Works out file locations: the app's per-type external files directories, and a shared "ikxs"
 * folder at the external storage root with per-book and per-pack subfolders. Each folder method
 * checks that storage is mounted through isExternalStorageMounted, and the folder methods create
 * missing directories before returning their absolute paths.
 */
package cn.mivolix.xs.base;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExternalStorageHelper {

    private Context context;

    @Inject
    public ExternalStorageHelper(Context context) {
        this.context = context;
    }

    /**
     * getExternalFilesDir is used only while storage is mounted. If it is not used or returns
     * null, a fixed path for this package is built instead; that fallback directory is not created
     * here.
     */
    public File getExternalDir(String dir) {
        File baseDir = null;

        try {
            if (isExternalStorageMounted()) {
                baseDir = context.getExternalFilesDir(dir);
            }

            baseDir = baseDir == null ? new File("/sdcard/android/data/cn.mivolix.xs/" + dir)
                    : baseDir;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseDir;
    }

    /** Where book zips and APKs are downloaded: the external files dir "download". */
    public String getDownloadDir() {
        return getExternalDir("download").getAbsolutePath();
    }

    public File getCacheDir() {
        return getExternalDir("cache");
    }

    /**
     * Any exception from the state query counts as not mounted.
     */
    public boolean isExternalStorageMounted() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            return false;
        }
    }

    public File getExternalStorageRoot(){
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Returns null when storage is not mounted. The result of mkdir is not checked, so the path is
     * returned even if the folder could not be created.
     */
    public String getAppDir() {
        String dir = null;

        if (!isExternalStorageMounted()) {
            return null;
        }

        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikxs");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        dir = appDir.getAbsolutePath();

        return dir;
    }

    /**
     * For bookId 42 this gives "<root>/ikxs/42". One mkdir is enough because getAppDir has already
     * made the parent. Null comes back when storage is unmounted.
     */
    public String getSubDir(long bookId){
        String dir=null;

        String appDir=getAppDir();
        if(TextUtils.isEmpty(appDir)){
            dir=null;
        }else{
            File subDir=new File(appDir + File.separator + bookId);
            if (!subDir.exists()) {
                subDir.mkdir();
            }

            dir=subDir.getAbsolutePath();
        }

        return dir;
    }

    /**
     * mkdirs is used because the bookId level may not exist yet; for bookId 42 and packId 7 the
     * result is "<root>/ikxs/42/7".
     */
    public String getNestedDir(long bookId, long packId){
        String dir=null;

        String appDir=getAppDir();
        if(TextUtils.isEmpty(appDir)){
            dir=null;
        }else{
            File subDir=new File(appDir + File.separator + bookId + File.separator + packId);
            if (!subDir.exists()) {
                subDir.mkdirs();
            }

            dir=subDir.getAbsolutePath();
        }

        return dir;
    }
}
