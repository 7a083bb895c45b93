/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Tencent GDT banner view. It loads no ad: its listener hears onNoAd. */
package com.qq.e.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    private AdListener listener;
    public AdView(Activity activity, AdSize size, String appId, String posId) { super(activity); }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void fetchAd(AdRequest request) {
        if (listener != null) listener.onNoAd();
    }
}
