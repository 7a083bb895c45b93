/*
 * Fetches book-detail recommendations for one gid. BaseUrls builds an address asking for
 * RECOMMEND_COUNT items, the inherited httpGet fetches it with a one-day cache span unless noCache
 * is set, and the inherited gson maps the JSON to DetailRecommend.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.DetailRecommend;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

/**
 * 请求详细页推荐
 *
 */
public class DetailRecommendHttpRequest extends AQueryHttpHandler {

    private static final int RECOMMEND_COUNT = 10;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, well inside int range.
     */
    private static final int CACHE_ONE_DAY_MS = 24 * 60 * 60 * 1000;

    @Inject
    AQuery aQuery;
    @Inject
    BaseUrls baseUrls;

    public DetailRecommendHttpRequest() {
    }

    /**
     * 获取推荐
     * @param gid 该名称下推荐的书
     */
    public DetailRecommend fetchRecommend(boolean noCache, long gid) {
        DetailRecommend recommend = null;

        String url = baseUrls.getDetailRecommendUrl(gid, RECOMMEND_COUNT);
        try {
            String json = httpGet(aQuery, url, noCache ? -1 : CACHE_ONE_DAY_MS);
            recommend = gson.fromJson(json, DetailRecommend.class);
        } catch (Exception e) {
            // Any failure is printed, and the method returns null.
            e.printStackTrace();
        }
        return recommend;
    }
}
