/*
 * Receives Baidu banner callbacks for one AdItemView. Only onAdShow acts, asking the owner to
 * reveal the Baidu layout. The ready, failure and click callbacks only log, and the switch and
 * video callbacks do nothing.
 */
package cn.mivolix.xs.ui.base.view;

import cn.mivolix.xs.log.DebugLog;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

class BaiduAdListener implements AdViewListener {
    final AdItemView owner;

    BaiduAdListener(AdItemView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdSwitch() {

    }

    @Override
    public void onAdShow(org.json.JSONObject info) {
        DebugLog.d("AdItemView", "onAdShow " + info.toString());
        // For an AdItemView_ owner this call is posted to the main thread, and the owner's own
        // guards decide whether anything shows.
        owner.showBaiduAd();
    }

    @Override
    public void onAdReady(AdView adView) {
        DebugLog.d("AdItemView", "onAdReady");

    }

    @Override
    public void onAdFailed(String reason) {
        DebugLog.d("AdItemView", "onAdFailed " + reason);
    }

    @Override
    public void onAdClick(JSONObject info) {
        DebugLog.d("AdItemView", "onAdClick " + info.toString());
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoFinish() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoClickAd() {

    }

    @Override
    public void onVideoClickClose() {

    }

    @Override
    public void onVideoClickReplay() {

    }
}
