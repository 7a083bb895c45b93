/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng share platform handler. */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {}
}
