package cn.mivolix.xs.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.mivolix.xs.bean.APPStartPostBean;
import cn.mivolix.xs.bean.UserHaveCollect;
import cn.mivolix.xs.configs.TestUrls;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 用户统计帮助类
 */
public class CollectionHelper {

    public static CollectionHelper instance;
    /**
     * 进入一个页面时的 timestamp
     */
    public long pageStartTime = 0;
    private static Context context;

    private CollectionHelper() {}

    /**
     * Only the first call stores its context; context arguments on later calls are ignored.
     */
    public static CollectionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CollectionHelper();
            CollectionHelper.context = context;
        }
        return instance;
    }

    /**
     * 离开一个页面
     */
    public void leavePage(String page) {
        // The duration is milliseconds since pageStartTime. Callers must set that field when
        // entering the page, or the duration equals the current epoch time.
        postCollect(getSubscriberId2(), getDeviceId2(), "LeavePage", "", page, System.currentTimeMillis() - pageStartTime);
    }

    /**
     * 记录一次点击行为
     *
     * @param clickTarget 点击的链接或按钮等
     */
    public void recordClick(String clickTarget) {
        postCollect(getSubscriberId2(), getDeviceId2(), "Click", clickTarget, "", 0);
    }

    /**
     * 获取设备的唯一标识，如果是 phone，则返回 IMEI
     */
    public String getDeviceId2() {
        // TelephonyManager reads need the phone-state permission and may return null, e.g. on
        // devices without telephony; where the platform refuses them, null is returned too.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSubscriberId2() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getSubscriberId();
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取设备型号，如 MI2SC
     */
    public String getDeviceModel() {
        // Joined without a separator, e.g. Xiaomi and MI2SC give XiaomiMI2SC.
        return android.os.Build.MANUFACTURER + android.os.Build.MODEL;
    }

    /**
     * 获取设备固件版本，如: 4.1.1
     */
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取当前的APP版本号, 如: 1.0.0
     */
    public String getAppVersion() {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    /**
     * 获取当前的 SIM 卡中的电话号码
     */
    public String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getLine1Number();
    }

    /**
     * 判断当前设备是否已Root
     */
    public boolean isRooted() {
        boolean flag = false;
        try {
            // Root is inferred from whether su can be started; when it cannot, exec throws
            // IOException and the result stays false.
            Process p = Runtime.getRuntime().exec("su");
            if (p.getOutputStream() != null) {
                flag = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * [SIM卡]SIM CARD ID，唯一标识SIM卡
     */
    public String getSimSerialNumber2() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimSerialNumber();
    }

    /**
     * 上传 APP 启动信息
     */
    public void uploadAppStart() {
        // All values are read on the calling thread, including the su process start in isRooted.
        // Only the HTTP post runs in the background.
        final APPStartPostBean bean = new APPStartPostBean("",
                getSubscriberId2(),
                getDeviceId2(),
                getPhoneNumber(),
                isRooted(),
                getOsVersion(),
                getAppVersion(), "", "", getDeviceModel(),
                getSimSerialNumber2());
        final Gson gson = new Gson();
        new Thread(new Runnable() {
            @Override
            public void run() {
                postJson(TestUrls.getActionLogsUrl(), gson.toJson(bean));
            }
        }).start();
    }

    /**
     * Callers pass the subscriber id as osId and the device id as uid. Each call posts on its own
     * thread, so events may arrive out of order.
     */
    public void postCollect(String osId, String uid, String opName, String opTarget, String page, long duration) {
        final UserHaveCollect collect = new UserHaveCollect(osId, uid, opName, opTarget, page, duration);
        final Gson gson = new Gson();
        new Thread(new Runnable() {
            @Override
            public void run() {
                postJson(TestUrls.getActionLogsUrl(), gson.toJson(collect));
            }
        }).start();
    }

    /**
     * Blocking network call that must run off the main thread, as both callers do. Failures are
     * only printed, and a lost event is not retried.
     */
    void postJson(String url, String json) {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            StringEntity entity = new StringEntity(json);

            HttpPost httppost = new HttpPost(url);
            httppost.addHeader("Content-Type", "application/json");

            httppost.setEntity(entity);
            HttpResponse response = httpclient.execute(httppost);

            // Logs the status code followed by the entity object's string form, not the response
            // body.
            LogUtils.c(response.getStatusLine().getStatusCode() + response.getEntity().toString());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
