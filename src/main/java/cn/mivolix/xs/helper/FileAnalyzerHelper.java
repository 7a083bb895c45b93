package cn.mivolix.xs.helper;

import android.text.TextUtils;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileAnalyzerHelper {

    /**
     * getType returns null for any extension that is not a key here.
     */
    private HashMap<String, Integer> typeByExtension = new HashMap<String, Integer>();

    @Inject
    FileAnalyzerHelper() {

    }

    public Integer getType(String extension) {
        return typeByExtension.get(extension);
    }

    /**
     * Returns the text after the last dot, e.g. a.tar.gz gives gz and .bashrc gives bashrc. Empty
     * names, names without a dot and names ending in a dot give null.
     */
    public String getExtension(String name) {
        if (TextUtils.isEmpty(name) || !name.contains(".")) {
            return null;
        }
        int index = name.lastIndexOf(".") + 1;
        if (index <= name.length() - 1) {
            return name.substring(index);
        }
        return null;
    }
}
