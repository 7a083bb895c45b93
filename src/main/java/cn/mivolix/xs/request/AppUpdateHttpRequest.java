/*
 * Fetches the app update description from the BaseUrls update URL and parses it into an AppUpdate,
 * returning null if the request or parsing fails.
 */
package cn.mivolix.xs.request;

import cn.mivolix.xs.bean.AppUpdate;
import cn.mivolix.xs.configs.BaseUrls;

import com.androidquery.AQuery;
import com.lidroid.xutils.util.LogUtils;

import javax.inject.Inject;

public class AppUpdateHttpRequest extends AQueryHttpHandler {
    @Inject AQuery query;
    @Inject BaseUrls baseUrls;

    public AppUpdateHttpRequest() {
        super();
    }

    public AppUpdate getAppUpdate() {
        String url = baseUrls.getAppUpdateUrl();
        AppUpdate appUpdate = null;
        try {
            // Uses -1 as the cache expiry, the same value the other request classes pass when
            // forceRefresh is true.
            String json = httpGet(query, url, -1);
            // The raw body is logged before parsing, so it shows up in the log even when parsing
            // then fails.
            LogUtils.c("appUpdate="+json);
            appUpdate = gson.fromJson(json, AppUpdate.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appUpdate;
    }
}
