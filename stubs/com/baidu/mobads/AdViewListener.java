/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Baidu banner ad listener. */
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdSwitch();
    void onAdShow(JSONObject info);
    void onAdReady(AdView adView);
    void onAdFailed(String reason);
    void onAdClick(JSONObject info);
    void onVideoStart();
    void onVideoFinish();
    void onVideoError();
    void onVideoClickAd();
    void onVideoClickClose();
    void onVideoClickReplay();
}
