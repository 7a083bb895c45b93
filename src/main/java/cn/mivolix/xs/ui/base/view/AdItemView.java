/*
 * Shows one advertisement slot, picking an image-and-text card, a plain image, a Baidu banner or a
 * QQ banner by the ad bean's type. A host first calls setDependencies on an inflated view, then
 * showAd with the bean and a position key. The Baidu and QQ branches become visible only later,
 * when their SDK listeners call back. Every close, skip or hide action stores a close time for the
 * position in ReaderPref_, and showAd and showBaiduAd refuse to show that position again within
 * twelve hours of it. For the reading-bottom position, open and close events go out on the Otto
 * bus so the reading page can react.
 */
package cn.mivolix.xs.ui.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.AdsHelper;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.otto.BusProvider;
import cn.mivolix.xs.otto.event.AdReadingCloseEvent;
import cn.mivolix.xs.otto.event.AdReadingOpenEvent;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.request.AdsHttpRequest;
import cn.mivolix.xs.ui.base.helper.AlertDialogHelper;

import com.baidu.mobads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.ay)
public class AdItemView extends LinearLayout {
    private final static String logTag = "AdItemView";
    /**
     * Twelve hours in milliseconds. A close stamped 5 hours ago gives 18,000,000 < 43,200,000, so
     * the slot stays hidden. One stamped 13 hours ago gives 46,800,000, so the slot shows again.
     */
    private final static long cacheInterval = 43200000L; //12*60*60*1000

    /**
     * These view fields stay null until the layout has been inflated and bound in the subclass's
     * onViewChanged, so nothing that touches them may run before that.
     */
    @ViewById
    LinearLayout adContainer, textContainer;
    @ViewById
    ImageView textImage, imageOnly;
    @ViewById
    RelativeLayout imageLayout, baiduLayout;
    @ViewById
    TextView titleView;
    @ViewById
    TextView descriptionView;
    @ViewById
    AdView baiduAdView;
    @ViewById
    RelativeLayout qqAdLayout, qqContainer;
    /**
     * Assigned in the subclass's initComponents; holds one close timestamp per known position.
     */
    @Pref
    ReaderPref_ readerPref;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Activity activity;
    AdsHelper adsHelper;
    private AdsHttpRequest adsRequest;

    /**
     * adData and position keep the values from the most recent showAd call, and the click
     * handlers, SDK listeners and download dialog read them later, so they always act on the
     * latest bean.
     */
    AdsBean adData;
    String position = null;

    public AdItemView(Context context) {
        super(context);
    }

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run after inflation, because it sets the listener on baiduAdView, which is bound only
     * then. It must also come before showAd and the click handlers, which use the loader, activity
     * and helpers stored here.
     */
    public void setDependencies(ImageLoader imageLoader, DisplayImageOptions displayOptions, Activity activity, AdsHelper adsHelper, AdsHttpRequest adsRequest) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.displayOptions = displayOptions;
        this.adsHelper = adsHelper;
        this.adsRequest = adsRequest;
        baiduAdView.setListener(new BaiduAdListener(this));
    }

    public void showAd(AdsBean mdata, String mpos) {
        try {
            adData = mdata;
            position = mpos;
            // Hiding first means every early return leaves the slot hidden. So does every type not
            // matched below, including baidu, which is revealed later by showBaiduAd.
            adContainer.setVisibility(GONE);
            if (adData == null || adData.type.equals("none") || TextUtils.isEmpty(position)) {
                return;
            }

            //skip if the ad was closed within the last 12 hours
            if (position.equals("mybooktop")) {
                long lastTime = readerPref.getAdMybookPosLastTime().get();
                if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                    return;
                }
            } else if (position.equals("searchbanner")) {
                long lastTime = readerPref.getAdSearchPosLastTime().get();
                if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                    return;
                }
            } else if (position.equals("detailbanner")) {
                long lastTime = readerPref.getAdDetailPosLastTime().get();
                if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                    return;
                }
            } else if (position.equals("localtop")) {
                long lastTime = readerPref.getAdLocalBookPosLastTime().get();
                if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                    return;
                }
            } else if (position.equals("readingbottom")) {
                long lastTime = readerPref.getAdReadingBottomLastTime().get();
                if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                    return;
                }
            }

            DebugLog.d(logTag, "showAds");
            if (adData.type.equals("imgtext")) {
                adContainer.setVisibility(VISIBLE);
                textContainer.setVisibility(VISIBLE);
                imageLayout.setVisibility(GONE);
                baiduLayout.setVisibility(GONE);
                qqAdLayout.setVisibility(GONE);
                imageLoader.displayImage(adData.img, textImage, displayOptions);
                titleView.setText(adData.title);
                descriptionView.setText(adData.description);
            } else if (adData.type.equals("img")) {
                adContainer.setVisibility(VISIBLE);
                textContainer.setVisibility(GONE);
                imageLayout.setVisibility(VISIBLE);
                baiduLayout.setVisibility(GONE);
                qqAdLayout.setVisibility(GONE);
                imageLoader.displayImage(adData.img, imageOnly, displayOptions);

                if (position.equals("readingbottom")) { //阅读页底部广告，通知阅读页广告已显示
                    BusProvider.getInstance().getBus().post(new AdReadingOpenEvent());
                }
            } else if (adData.type.equals("qq")) {
                adContainer.setVisibility(VISIBLE);
                textContainer.setVisibility(GONE);
                imageLayout.setVisibility(GONE);
                baiduLayout.setVisibility(GONE);

                showQqAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 腾讯广告
     */
    void showQqAd() {
        // A new banner is created and added to qqContainer on each call. The listener is set
        // before fetchAd so the fetch result reaches QqAdListener.
        com.qq.e.ads.AdView qqAdView = new com.qq.e.ads.AdView(activity, AdSize.BANNER, "YOUR_QQ_APP_ID", "YOUR_QQ_AD_POSITION_ID");
        qqContainer.addView(qqAdView);
        AdRequest qqAdRequest = new AdRequest();
        qqAdRequest.setTestAd(false);
        qqAdRequest.setRefresh(30);
        qqAdView.setAdListener(new QqAdListener(this));
        qqAdView.fetchAd(qqAdRequest);
    }

    /**
     * Called from the Baidu ad callback; the annotation posts it to the UI thread.
     */
    @UiThread
    void showBaiduAd() {
        // These guards are repeated because the callback can arrive after the position was closed,
        // or after showAd received a different bean. The Baidu layout is revealed only when the
        // current bean's type is baidu.
        if (adData == null || adData.type.equals("none") || TextUtils.isEmpty(position)) {
            return;
        }

        //skip if the ad was closed within the last 12 hours
        if (position.equals("mybooktop")) {
            long lastTime = readerPref.getAdMybookPosLastTime().get();
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                return;
            }
        } else if (position.equals("searchbanner")) {
            long lastTime = readerPref.getAdSearchPosLastTime().get();
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                return;
            }
        } else if (position.equals("detailbanner")) {
            long lastTime = readerPref.getAdDetailPosLastTime().get();
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                return;
            }
        } else if (position.equals("localtop")) {
            long lastTime = readerPref.getAdLocalBookPosLastTime().get();
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                return;
            }
        } else if (position.equals("readingbottom")) {
            long lastTime = readerPref.getAdReadingBottomLastTime().get();
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < cacheInterval) {
                return;
            }
        }

        if (adData.type.equals("baidu")) {
            DebugLog.d(logTag, "showBaiduView " + adData.type + " pos " + position);
            adContainer.setVisibility(VISIBLE);
            textContainer.setVisibility(GONE);
            imageLayout.setVisibility(GONE);
            baiduLayout.setVisibility(VISIBLE);
            qqAdLayout.setVisibility(GONE);

            if (position.equals("readingbottom")) { //阅读页底部广告，通知阅读页广告已显示
                BusProvider.getInstance().getBus().post(new AdReadingOpenEvent());
            }
        }
    }

    /**
     * Bound to adContainer. webopen sends an ACTION_VIEW intent for the bean's url in a new task.
     * downapp first lets adsHelper.installApk try, and asks for confirmation only if that returns
     * false. A null bean, an empty action or any other action does nothing.
     */
    @Click
    void handleAdClick() {
        try {
            if (adData == null || TextUtils.isEmpty(adData.action)) {
                return;
            }
            if (adData.action.equals("webopen")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adData.url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else if (adData.action.equals("downapp")) {
                if (!adsHelper.installApk(adData)) {
                    confirmDownload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to R.id.aM. Hides the slot, drops the bean's download through adsHelper and stamps the
     * close time, but unlike closeAndRecord it posts no close event.
     */
    @Click
    void onCloseClicked() {
        adContainer.setVisibility(GONE);
        adsHelper.removeDownload(adData);
        saveShowTime();
    }

    /**
     * Stamps the current time for the current position, which showAd and showBaiduAd read to
     * suppress the slot for twelve hours. An unknown position stores nothing, so it is never
     * suppressed.
     */
    void saveShowTime() {
        if (position.equals("mybooktop")) {
            readerPref.getAdMybookPosLastTime().put(System.currentTimeMillis());
        } else if (position.equals("searchbanner")) {
            readerPref.getAdSearchPosLastTime().put(System.currentTimeMillis());
        } else if (position.equals("detailbanner")) {
            readerPref.getAdDetailPosLastTime().put(System.currentTimeMillis());
        } else if (position.equals("localtop")) {
            readerPref.getAdLocalBookPosLastTime().put(System.currentTimeMillis());
        } else if (position.equals("readingbottom")) {
            readerPref.getAdReadingBottomLastTime().put(System.currentTimeMillis());
        }
    }

    /**
     * Bound to R.id.aL. Does the same as onCloseClicked, plus an AdReadingCloseEvent for the
     * reading-bottom slot.
     */
    @Click
    void closeAndRecord() {
        adContainer.setVisibility(GONE);
        adsHelper.removeDownload(adData);
        saveShowTime();

        if (position.equals("readingbottom")) { //阅读页底部广告，通知阅读页广告已关闭
            BusProvider.getInstance().getBus().post(new AdReadingCloseEvent());
        }
    }

    /**
     * Bound to R.id.aK. Hides and stamps the slot and notifies the reading page, but leaves any
     * download of the bean in place.
     */
    @Click
    void skipAd() {
        adContainer.setVisibility(GONE);
        saveShowTime();

        if (position.equals("readingbottom")) { //阅读页底部广告，通知阅读页广告已关闭
            BusProvider.getInstance().getBus().post(new AdReadingCloseEvent());
        }
    }

    /**
     * Bound to R.id.aN; behaves exactly like skipAd.
     */
    @Click
    void hideAd() {
        adContainer.setVisibility(GONE);
        saveShowTime();

        if (position.equals("readingbottom")) { //阅读页底部广告，通知阅读页广告已关闭
            BusProvider.getInstance().getBus().post(new AdReadingCloseEvent());
        }
    }

    /**
     * Reached when installApk returns false, and run on the main thread by the subclass. The
     * message depends on whether adsRequest reports a mobile connection. Only the positive button
     * goes on, through DownloadConfirmListener; cancel just dismisses.
     */
    @UiThread
    void confirmDownload() {
        String message;
        if (adsRequest.isMobileConnected(activity)) {
            message = "当前是3G网络,确定要下载?";
        } else {
            message = "当前是Wifi网络,请放心下载";
        }

        AlertDialogHelper alertHelper = new AlertDialogHelper(activity);
        alertHelper.setTitleAndMessage("提示", message);
        alertHelper.setPositiveButton("确定", new DownloadConfirmListener(this));
        alertHelper.setNegativeButton("取消", null);
        alertHelper.show();
    }
}
