/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng analytics. Page, session and event reports are dropped. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {}
    public static void onPause(Context context) {}
    public static void onPageStart(String page) {}
    public static void onPageEnd(String page) {}
    public static void onEvent(Context context, String id, String label) {}
    public static void onEvent(Context context, String id) {}
    /** online configuration update */
    public static void d(Context context) {}
    /** activity duration tracking switch */
    public static void e(boolean enabled) {}
}
