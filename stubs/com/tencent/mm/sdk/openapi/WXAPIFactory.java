/* Plain stand-in (the SDK is not rebuilt; no registry serves it): WeChat open API factory. Its API reports that WeChat isn't there. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) { return false; }
            public boolean openWXApp() { return false; }
        };
    }
}
