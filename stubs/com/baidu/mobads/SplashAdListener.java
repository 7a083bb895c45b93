/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Baidu splash ad listener. */
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdDismissed();
    void onAdFailed(String reason);
    void onAdPresent();
    void onAdClick();
}
