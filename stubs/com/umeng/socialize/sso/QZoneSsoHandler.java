/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng share platform handler. */
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {}
}
