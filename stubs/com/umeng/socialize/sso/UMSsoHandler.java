/* Plain stand-in (the SDK is not rebuilt; no registry serves it): base of the Umeng share platform handlers: f(url) sets the target URL, e() adds the platform. */
package com.umeng.socialize.sso;

public class UMSsoHandler {
    public void f(String targetUrl) {}
    public void e() {}
}
