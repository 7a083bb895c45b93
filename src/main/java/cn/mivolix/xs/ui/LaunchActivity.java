/*
 * Splash screen that may show an advertisement for a few seconds and then opens MainActivity_.
 * After the views are bound, initAds checks the network. Without a network, the main screen opens
 * after 500 ms. With one, a cached SplashAd is started in adContainer, the "open" ad is fetched on
 * a background thread, and a three-second timer to the main screen begins. The fetched AdsBean
 * either shows a tappable image ad, or saves a click-or-show preference and reveals the SplashAd
 * container. wentToMain keeps the timer and an ad click from both opening the main screen.
 */
package cn.mivolix.xs.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.pref.OtherPref_;
import cn.mivolix.xs.request.AdsHttpRequest;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.bd)
public class LaunchActivity extends FragmentActivity {

    private static final String LOG_TAG  = "baidu ad";

    @App
    MyApplication app;
    @Pref
    OtherPref_ otherPref;

    @ViewById
    ImageView adImage;
    @ViewById
    RelativeLayout adContainer;

    @Inject
    AdsHttpRequest adsHttpRequest;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AdsHelper adsHelper;

    AdsBean adsBean;

    /**
     * Set by whichever of goToMainAfterThreeSeconds or goToMainAfterShortDelay runs first, so the
     * later one returns without starting MainActivity_ again. Both are posted to the main thread,
     * so no lock guards the field.
     */
    private boolean wentToMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before LaunchActivity_ calls setContentView, so the @Inject fields are set before
        // initAds uses them.
        injectDependencies();
    }

    void showBaiduSplash() {
        SplashAdListener listener = new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                DebugLog.d(LOG_TAG, "onAdDismissed");
            }

            @Override
            public void onAdFailed(String arg0) {
                DebugLog.d(LOG_TAG, "onAdFailed");
            }

            @Override
            public void onAdPresent() {
                DebugLog.d(LOG_TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                DebugLog.d("CSplashActivity", "onAdClick");
                goToMainAfterShortDelay();
                //广告被点击就走向main吧
            }
        };

        // The type saved by showBaiduAd decides the flag: 1 passes true to SplashAd, and any other
        // value passes false. In this launch the ad fetch has not finished yet, so the value comes
        // from an earlier launch.
        int splashType = otherPref.getAdSplashType().get();
        if (splashType == 1) {
            DebugLog.d(LOG_TAG, "type " + splashType + " click");
            new SplashAd(this, adContainer, listener, "", true, SplashAd.SplashType.CACHE);
        } else {
            DebugLog.d(LOG_TAG, "type " + splashType + " show");
            new SplashAd(this, adContainer, listener, "", false, SplashAd.SplashType.CACHE);
        }
    }

    private void injectDependencies() {
        // Extends the application graph with LaunchActivityModule, whose injects entry names
        // LaunchActivity_, and then injects this instance.
        app.getObjectGraph().plus(new LaunchActivityModule()).inject(this);
    }

    @Background
    void loadAds() {
        // Runs on a background thread through LaunchActivity_. adsBean is assigned here and read
        // later on the main thread by showImageAd, showBaiduAd and onAdImageClick.
        adsBean = adsHttpRequest.getAds("open");

        // A null result or the type "none" leaves both ad views untouched. An unrecognised type
        // falls through all branches with the same effect.
        if (adsBean == null || adsBean.type.equals("none")) {
            return;
        }
        else if (adsBean.type.equals("img")) {
            showImageAd();
        }
        else if (adsBean.type.equals("baidu")) {
            showBaiduAd();
        }
    }

    @UiThread
    void showImageAd() {
        adImage.setVisibility(View.VISIBLE);
        imageLoader.displayImage(adsBean.img, adImage);
    }

    @UiThread
    void showBaiduAd() {
        // Only an action of exactly "click" stores 1. A missing or different action stores 0.
        if (!TextUtils.isEmpty(adsBean.action) && adsBean.action.equals("click")) {
            DebugLog.d(LOG_TAG, "save type 1 click");
            otherPref.getAdSplashType().put(1);
        }
        else {
            DebugLog.d(LOG_TAG, "save type 0 show");
            otherPref.getAdSplashType().put(0);
        }
        adContainer.setVisibility(View.VISIBLE);
    }

    @Click
    void onAdImageClick() {
        // installApk is tried first, and handleClick runs only when it returns false.
        if (!adsHelper.installApk(adsBean)) {
            adsHelper.handleClick(adsBean);
        }
    }

    @AfterViews
    void initAds() {
        if (adsHttpRequest.isNetworkAvailable(this)) {
            showBaiduSplash();
            loadAds();
            // The timer starts at once and does not depend on the ad fetch, which caps the splash
            // at about three seconds.
            goToMainAfterThreeSeconds();
        }
        else {
            goToMainAfterHalfSecond();
        }
    }

    @UiThread(delay=3000)
    void goToMainAfterThreeSeconds() {
        if (wentToMain) return;
        wentToMain = true;
        MainActivity_.intent(this).start();
        finish();
    }

    @UiThread(delay=100)
    void goToMainAfterShortDelay() {
        if (wentToMain) return;
        wentToMain = true;
        MainActivity_.intent(this).start();
        finish();
    }

    @UiThread(delay=500)
    void goToMainAfterHalfSecond() {
        MainActivity_.intent(this).start();
        finish();
    }


}
