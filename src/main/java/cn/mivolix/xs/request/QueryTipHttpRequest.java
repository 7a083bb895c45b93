/*
 * Fetches search suggestions for a query string. BaseUrls builds an address capped at TIP_LIMIT
 * tips, the inherited httpGet fetches it with a two-hour cache span unless noCache is set, and
 * gson maps the reply to QueryTip, whose tips list is returned.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.QueryTip;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import java.util.ArrayList;

import javax.inject.Inject;

public class QueryTipHttpRequest extends AQueryHttpHandler {

    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final int TIP_LIMIT = 15;
    /**
     * 7,200,000 ms, the same span ChapterDirHttpRequest uses.
     */
    private static final int CACHE_TWO_HOURS_MS = 2 * 60 * 60 * 1000;

    @Inject
    AQuery aQuery;
    @Inject
    BaseUrls baseUrls;

    public QueryTipHttpRequest() {
    }

    // 请求给定查询的提示
    public ArrayList<String> fetchQueryTips(boolean noCache, String nameCode) {
        String url = baseUrls.getQueryTipUrl(nameCode, TIP_LIMIT);
        try {
            String json = httpGet(aQuery, url, noCache ? -1 : CACHE_TWO_HOURS_MS);

            QueryTip queryTip = gson.fromJson(json, QueryTip.class);
            // Null comes back both when parsing yields nothing and when the request throws; the
            // tips list is otherwise returned as parsed and may itself be null.
            if (queryTip != null) {
                return queryTip.tips;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
