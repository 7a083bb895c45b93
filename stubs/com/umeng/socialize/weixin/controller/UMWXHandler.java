/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng WeChat share handler; d(true) shares to Moments. */
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    public UMWXHandler(Activity activity, String appId, String appSecret) {}
    public void d(boolean toCircle) {}
}
