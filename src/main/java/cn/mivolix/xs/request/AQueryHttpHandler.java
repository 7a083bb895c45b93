/*
 * Provides blocking HTTP GET and POST helpers built on AQuery's AjaxCallback, plus two
 * connectivity checks, for the request classes that extend it. Each request runs through
 * aQuery.sync on the calling thread, and any status other than 200 becomes a thrown Exception, so
 * a subclass gets either a body string or an error to catch. Responses use AQuery's file cache but
 * not its memory cache, with the caller's cacheMillisTime passed as the expiry. Subclasses parse
 * the returned body with the shared gson field.
 */
package cn.mivolix.xs.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.mivolix.xs.log.DebugLog;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;

public abstract class AQueryHttpHandler {

    /**
     * Applied to every GET and POST here; 10000 ms is ten seconds.
     */
    private static final int TIMEOUT_MILLIS = 10000;
    private final static int SECOND_MILLIS = 1000;
    /**
     * Subclasses build cache ages from these; HOUR_MILLIS is 60 * 60 * 1000 = 3,600,000, so 6 *
     * HOUR_MILLIS is 21,600,000 and still fits in an int.
     */
    public final static int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    public final static int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final String LOG_TAG = "AQueryHttpHandler";

    /**
     * One Gson instance per handler object, used by subclasses to turn response bodies into beans.
     */
    public Gson gson = new Gson();

    public String httpGet(AQuery aQuery, String url, long cacheMillisTime) throws Exception {
        DebugLog.d(LOG_TAG, "httpGet: " + url);
        AjaxCallback<String> cb = new AjaxCallback<String>();
        cb.url(url).type(String.class).fileCache(true).memCache(false).timeout(TIMEOUT_MILLIS)
                .expire(cacheMillisTime);
        // Blocks until the response arrives or the timeout passes; the status and result are only
        // read after this returns.
        aQuery.sync(cb);
        AjaxStatus ajaxStatus = cb.getStatus();
        // Only exactly 200 passes, so other 2xx codes such as 204 also end up as an Exception for
        // the caller to catch.
        if (ajaxStatus.getCode() != HttpURLConnection.HTTP_OK)
            throw new Exception("Error response code: " + ajaxStatus.getCode());

        String result = cb.getResult();
        DebugLog.d(LOG_TAG, "httpGet result:" + result);
        // Logs the whole body with an "ads" prefix whichever subclass made the call.
        LogUtils.c("ads"+result);
        return result;
    }

    public String httpPost(AQuery aQuery, String url, HashMap<String, Object> params, long cacheMillisTime) throws Exception {
        DebugLog.d(LOG_TAG, "httpPost:" + url);

        AjaxCallback<String> cb = new AjaxCallback<String>();
        // Same settings as httpGet, with the params map attached to the request.
        cb.url(url).type(String.class).fileCache(true).memCache(false).params(params).timeout(TIMEOUT_MILLIS)
                .expire(cacheMillisTime);
        aQuery.sync(cb);
        AjaxStatus ajaxStatus = cb.getStatus();
        if (ajaxStatus.getCode() != HttpURLConnection.HTTP_OK)
            throw new Exception("Error response code: " + ajaxStatus.getCode());

        String result = cb.getResult();
        DebugLog.d(LOG_TAG, "httpPost result:" + result);

        return result;
    }


    /**
     * Returns false only when the manager is null, there is no active network, or the active
     * network reports not available; every other path ends at the true assignment below.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean bisConnFlag = false;
        try {
            ConnectivityManager conManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conManager == null)
                return bisConnFlag;
            NetworkInfo network = conManager.getActiveNetworkInfo();
            if (network == null)
                return bisConnFlag;
            if (!network.isAvailable())
                return bisConnFlag;
        } catch (Exception e) {
            // a failed check is treated as connected
            e.printStackTrace();
        }
        bisConnFlag = true;
        return bisConnFlag;
    }


    /**
     * True only when an active network exists and its type is mobile; Wi-Fi or no network gives
     * false.
     */
    public boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

}
