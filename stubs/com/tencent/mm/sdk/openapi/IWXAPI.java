/* Plain stand-in (the SDK is not rebuilt; no registry serves it): WeChat open API. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
    boolean openWXApp();
}
