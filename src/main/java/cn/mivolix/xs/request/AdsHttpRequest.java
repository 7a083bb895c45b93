/*
 * Fetches the ad setup for one screen position and parses the JSON body into an AdsBean. The URL
 * is built from the device's unique id, the number 22 and the position string, and the GET is sent
 * with a six-hour cache expiry. Any failure, whether in the request or in parsing, is printed and
 * the method returns null. The string constants give the type, source and position values; only
 * the position value is used in this class's own request.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.base.DeviceHelper;
import cn.mivolix.xs.bean.AdsBean;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

/**
 * 获取广告的网络请求
 */

public class AdsHttpRequest extends AQueryHttpHandler {

    /**
     * 展示的广告类型，none 直接不显示，img 图片，text 文字
     */
    public static final String TYPE_NONE = "none";
    public static final String TYPE_IMAGE_TEXT = "imgtext";
    public static final String TYPE_IMAGE = "img";
    public static final String TYPE_TEXT = "text";

    public static final String SOURCE_BAIDU = "baidu";
    public static final String SOURCE_QQ = "qq";

    /**
     * 广告位置：开屏页
     */
    public static final String POSITION_OPEN = "open";
    /**
     * 广告位置：书柜顶部
     */
    public static final String POSITION_MY_BOOK_TOP = "mybooktop";
    /**
     * 广告位置：详情页横幅
     */
    public static final String POSITION_DETAIL_BANNER = "detailbanner";

    /**
     * 广告位置：搜索页横幅
     */
    public static final String POSITION_SEARCH_BANNER = "searchbanner";

    /**
     * 广告位置：书柜底部
     */
    public static final String POSITION_MY_BOOK_BOTTOM = "mybookbottom";
    /**
     * 广告位置：本地顶部
     */
    public static final String POSITION_LOCAL_TOP = "localtop";
    /**
     * 广告位置：阅读底部
     */
    public static final String POSITION_READING_BOTTOM = "readingbottom";
    /**
     * 广告位置：下载应用
     */
    public static final String POSITION_DOWN_APP = "downapp";
    /**
     * 广告位置：网页打开
     */
    public static final String POSITION_WEB_OPEN = "webopen";

    /**
     * 6 * 3,600,000 = 21,600,000 ms, passed as the cache expiry for ad requests.
     */
    private static final int SIX_HOURS_MILLIS = 6 * HOUR_MILLIS;

    /**
     * Filled in by the inject adapter after construction; getAds reads baseUrls and deviceHelper,
     * so it needs injection to have run first.
     */
    @Inject AQuery query;
    @Inject BaseUrls baseUrls;
    @Inject DeviceHelper deviceHelper;

    public AdsHttpRequest() {
        super();
    }

    public AdsBean getAds(String position) {
        // The position is not checked here and goes straight into the URL.
        String url = baseUrls.getAdsUrl(deviceHelper.getUniqueId(), 22, position);
        AdsBean adsBean = null;
        try {
            // A non-200 status throws inside httpGet and lands in the catch below, leaving adsBean
            // null.
            String json = httpGet(query, url, SIX_HOURS_MILLIS);
            // Gson returns null for an empty body, so the result can be null even without an
            // exception.
            adsBean = gson.fromJson(json, AdsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adsBean;
    }


}
