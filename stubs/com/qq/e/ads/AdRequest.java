/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Tencent GDT ad request. */
package com.qq.e.ads;

public class AdRequest {
    public void setTestAd(boolean test) {}
    public void setRefresh(int seconds) {}
}
