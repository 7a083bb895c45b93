/*
 * Empties the internal image cache directory and the app's external cache directory, and reports
 * how many bytes each held before deletion. Sizes come from FileHelper's recursive walk.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import com.androidquery.util.AQUtility;

import org.apache.commons.io.FileUtils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppCacheHelper {
    @Inject
    FileHelper fileHelper;

    @Inject
    Context context;

    /**
     * The size is measured before deleting, so the return value is the size found, not the size
     * actually freed. The directory itself is kept and only its children are deleted.
     */
    public long clearCache()
    {
        long size=0;
        File dir= AQUtility.getCacheDir(context);
        if(dir.exists()){
            size=fileHelper.getFolderSize(dir);
            // deleteQuietly swallows failures, so files that cannot be removed stay in place
            // without any error.
            for (File f : dir.listFiles()) {
                FileUtils.deleteQuietly(f);
            }
        }
        return size;
    }

    /**
     * getExternalCacheDir returns null when external storage is unavailable; in that case, and
     * when the directory is missing, the result is 0.
     */
    public long clearExternalCache()
    {
        long size=0;
        File dir= context.getExternalCacheDir();
        if(dir!=null){
            if(dir.exists()){
                size=fileHelper.getFolderSize(dir);
                for (File f : dir.listFiles()) {
                    FileUtils.deleteQuietly(f);
                }
            }
        }

        return size;
    }



}
