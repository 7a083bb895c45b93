/*
 * Computes the total byte size of a directory tree, for callers that report how much space a cache
 * held.
 */
package cn.mivolix.xs.base;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileHelper {

    @Inject
    public FileHelper() {

    }


    /**
     * Recurses into subdirectories and adds up file lengths. A path that is not a directory, or
     * cannot be listed, contributes 0.
     */
    public long getFolderSize(File file){

        long size = 0;

        File[] files = file.listFiles();
        if (files == null) {
            return size;
        }

        for (File f : files) {

            if (f.isDirectory()) {
                size = size + getFolderSize(f);
            } else {
                size = size + f.length();
            }
        }

        return size;
    }
}
