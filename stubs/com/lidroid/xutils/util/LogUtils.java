/* Stand-in for xUtils' LogUtils (no registry serves xUtils): c(msg) logs at info level, tagged with its caller, while d is true. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static boolean d = true;

    public static void c(String msg) {
        if (d) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            Log.i(caller.getClassName() + "." + caller.getMethodName(), String.valueOf(msg));
        }
    }
}
