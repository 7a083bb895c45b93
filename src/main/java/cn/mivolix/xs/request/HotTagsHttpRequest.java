/*
 * Fetches hot tags for category TAG_CATEGORY_ID as raw JSON text, leaving parsing to the caller;
 * the address comes from BaseUrls and the inherited httpGet does the fetch.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

/**
 * 获取热门Tags
 *
 */
public class HotTagsHttpRequest extends AQueryHttpHandler {

    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final int TAG_CATEGORY_ID = 22;
    /**
     * 2 × 60 × 1000 = 120,000 ms; noCache replaces it with -1.
     */
    private static final int CACHE_TWO_MINUTES_MS = 2 * 60 * 1000; // 2 分钟

    @Inject
    AQuery aQuery;
    @Inject
    BaseUrls baseUrls;

    public HotTagsHttpRequest() {
    }

    /**
     * 获取热门Tags
     *
     * @return json
     */
    public String fetchHotTags(boolean noCache) {
        String json = null;
        String url = baseUrls.getHotWordUrl(TAG_CATEGORY_ID);
        try {
            json = httpGet(aQuery, url, noCache ? -1 : CACHE_TWO_MINUTES_MS);
        } catch (Exception e) {
            // Returns null when the request throws.
            e.printStackTrace();
        }
        return json;
    }
}
