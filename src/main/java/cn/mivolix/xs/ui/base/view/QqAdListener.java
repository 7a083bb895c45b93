/*
 * Receives the QQ banner result for one AdItemView. It hides qqAdLayout when no ad comes and shows
 * it when one arrives, and a received ad in the reading-bottom position also posts
 * AdReadingOpenEvent. The exposure, close and click callbacks do nothing.
 */
package cn.mivolix.xs.ui.base.view;

import android.view.View;

import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.AdReadingOpenEvent;

import com.qq.e.ads.AdListener;

class QqAdListener implements AdListener {
    final AdItemView owner;

    QqAdListener(AdItemView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNoAd() {
        DebugLog.d("AdItemView", "qq ad no");
        owner.qqAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdReceiv() {
        DebugLog.d("AdItemView", "qq ad receiv");
        owner.qqAdLayout.setVisibility(View.VISIBLE);
        if (owner.position.equals("readingbottom")) {
            BusProvider.getInstance().getBus().post(new AdReadingOpenEvent());
        }
    }

    @Override
    public void onAdExposure() {

    }

    @Override
    public void onBannerClosed() {

    }

    @Override
    public void onAdClicked() {

    }
}
