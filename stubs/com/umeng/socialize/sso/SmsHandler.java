/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Umeng share platform handler. */
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
}
