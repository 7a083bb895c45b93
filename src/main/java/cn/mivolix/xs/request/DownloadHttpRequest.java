/*
 * Fetches download information for a gid and nid pair. BaseUrls builds the address, the inherited
 * httpGet fetches it with a five-minute cache span or -1 when noCache is set, and gson maps the
 * reply to DownloadBean.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.DownloadBean;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;

import javax.inject.Inject;

public class DownloadHttpRequest extends AQueryHttpHandler {

    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * 5 × 60 × 1000 = 300,000 ms.
     */
    private static final int CACHE_FIVE_MINUTES_MS = 5 * 60 * 1000; // 5分钟
    @Inject
    AQuery aQuery;
    @Inject
    BaseUrls baseUrls;

    public DownloadHttpRequest() {
    }

    /**
     * 获取下载连接
     *
     * @param gid gid
     * @param nid nid
     */
    public DownloadBean fetchDownload(boolean noCache, long gid, long nid) {
        String url = baseUrls.getDownloadUrl(gid, nid);
        DownloadBean downloadBean = null;
        try {
            String json = httpGet(aQuery, url, noCache ? -1 : CACHE_FIVE_MINUTES_MS);
            downloadBean = gson.fromJson(json, DownloadBean.class);
        } catch (Exception e) {
            // A failure is printed, and null is returned.
            e.printStackTrace();
        }

        return downloadBean;
    }

}
