/* Plain stand-in (the SDK is not rebuilt; no registry serves it): Baidu splash ad. It shows no ad: its listener hears that none came. */
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {
    public enum SplashType { CACHE, REAL_TIME }

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId,
            boolean canClick, SplashType type) {
        listener.onAdFailed("no ad");
    }
}
