package cn.mivolix.xs.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton. SecurityHelper and Context arrive by field injection.
 */
@Singleton
public class DeviceHelper {

    @Inject
    SecurityHelper securityHelper;

    @Inject
    Context context;

    /**
     * Takes the first non-empty value from IMEI, Wi-Fi MAC and ANDROID_ID, in that order. It is
     * returned hashed by securityHelper.
     */
    public String getUniqueId(){
        String value = getImei(context);
        if(TextUtils.isEmpty(value)){
            value = getMacAddress2(context);
            if(TextUtils.isEmpty(value) || "02:00:00:00:00:00".equals(value)){
                value = getAndroidId(context);
            }
        }

        value = securityHelper.hashString(value);
        return value;
    }

    /**
     * Pull back the IMEI. This is a best effort kind of thing. This information
     * is not guaranteed to be there so if you're unable to get it (the method
     * call returns null) then you should use the getAndroidId() method.
     *
     * @param context
     *            Context.
     * @return IMEI or null.
     */
    public String getImei(Context context) {
        // getDeviceId needs the READ_PHONE_STATE permission.
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the MAC address. This is not likely to be there so you should only
     * consider this part of the best effort to get a unique ID. Note: Requires
     * permission ACCESS_WIFI_STATE. If it isn't there, an exception will be
     * thrown.
     *
     * @param context
     *            Context.
     * @return MAC address, or null or empty if unavailable.
     */
    public String getMacAddress2(Context context){
        // Starts as "", so an exception leaves an empty string, which getUniqueId treats as
        // missing.
        String mac="";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(android.content.Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            mac = info.getMacAddress();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }


    /**
     * Return the Android ID. You can use this if you decide not to use the IMEI
     * as the unique ID for the device. This is not recommended but some devices
     * don't have IMEIs (like some tablets). Should be considered one of those
     * "best-effort" sort of things. The Android ID is reset on a
     * master-reset/factory-reset thing so keep that in mind.
     *
     * @param context
     *            Context object.
     * @return Android ID.
     */
    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Get the user-readable device model: manufacturer and model.
     *
     * @return Device model.
     */
    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Returns the Android OS version from
     * android.os.Build.VERSION.RELEASE.
     *
     * @return Operating System version.
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only NameNotFoundException means not installed. Other exceptions propagate.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * getPackageArchiveInfo returns null for an unparsable file. Reading versionCode then throws,
     * which is caught, and the result is 0.
     */
    public int getApkVersionCode(Context context, String apkFilePath) {
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFilePath,
                    PackageManager.GET_ACTIVITIES);

            return info.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public void launchApp(Context context, String packageName){
        try{
            // Any failure to start, such as a package with no launch intent, is logged and
            // ignored.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public String getScreenSize(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixel size as "<width>x<height>", e.g. "1080x1920".
        return dm.widthPixels+"x"+ dm.heightPixels;
    }

    public boolean hasEnoughStorage(long fileSize){
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());

        // Stored as longs so the product cannot overflow int: 4,096-byte blocks × 1,000,000 blocks
        // = 4,096,000,000 bytes.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long availableSpace = availableBlocks * blockSize;

        // A file exactly as large as the free space counts as fitting.
        if(availableSpace >= fileSize)
            return true;
        else
            return false;
    }



}
