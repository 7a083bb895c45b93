/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng share service. a(activity, boolean) opens the share board, b() tells whether it shows, a() closes it. */
package com.umeng.socialize.controller;

import android.app.Activity;

public interface UMSocialService {
    void a(String shareContent);
    void a(Activity activity, boolean forceLogin);
    boolean b();
    void a();
}
