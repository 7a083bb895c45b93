/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng share service factory; its service keeps only the share board's open state. */
package com.umeng.socialize.controller;

import android.app.Activity;

public class UMServiceFactory {
    public static UMSocialService a(String descriptor) {
        return new UMSocialService() {
            private boolean showing;
            public void a(String shareContent) {}
            public void a(Activity activity, boolean forceLogin) { showing = true; }
            public boolean b() { return showing; }
            public void a() { showing = false; }
        };
    }
}
