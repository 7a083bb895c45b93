/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Tencent GDT banner listener. */
package com.qq.e.ads;

public interface AdListener {
    void onNoAd();
    void onAdReceiv();
    void onAdExposure();
    void onBannerClosed();
    void onAdClicked();
}
