package cn.mivolix.xs.helper;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class LocationUtils {

    /**
     * Set only in getCurrentCity, which must run before reverseGeocode or any listener callback
     * uses it.
     */
    private static Geocoder geocoder;
    /**
     * Updates the static city only with non-empty results, so a failed lookup keeps the previous
     * city.
     */
    private static final LocationListener locationListener = new LocationListener() {

        String lastCity;

        @Override
        public void onLocationChanged(Location location) {
            lastCity = reverseGeocode(location);
            if (lastCity != null && lastCity.length() != 0)
                city = lastCity;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            // With a null location, reverseGeocode queries the coordinates 0,0.
            lastCity = reverseGeocode(null);
            if (lastCity != null && lastCity.length() != 0)
                city = lastCity;
        }

        @Override
        public void onProviderEnabled(String provider) {

        }
    };

    public static String city;

    /**
     * 查询当前城市
     */
    public static String getCurrentCity(Context context) {
        geocoder = new Geocoder(context);
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // Only the network provider's cached fix is read and no new fix is requested, so this may
        // be null.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        String cityName = reverseGeocode(location);

        if (cityName != null && cityName.length() != 0) {
            city = cityName;
        }
        // Returns the last known city, which stays null until some lookup yields a non-empty name.
        return city;
    }

    /**
     * 将地理信息转成具体地址
     * @return 错误或没找到时返回空字符串
     */
    static String reverseGeocode(Location location) {
        double latitude = 0, longitude = 0;
        if (location != null) { // 非空判断
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            System.out.println("无法获取地理信息");
        }
        List<Address> addList = null;
        try {
            // A null location still queries at 0,0 rather than skipping. At most one address is
            // requested.
            addList = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String cityName = "";
        if (addList != null && addList.size() > 0) {
            for (int i = 0; i < addList.size(); i++) {
                Address add = addList.get(i);
                if (add.getLocality() != null)
                    cityName += add.getLocality();
            }
        }
        if (cityName.length() != 0) {
            // The last character of the joined localities is removed.
            cityName = cityName.substring(0, cityName.length() - 1);
        }
        return cityName;
    }

    /**
     * Returns the third comma field when the first is 200, an empty string when there is no such
     * match, and null on a malformed URL or I/O error.
     */
    public static String queryCityByCoords(String lat, String lng) {
        String key = "abcdef";
        String urlString = String
                .format("http://ditu.google.cn/maps/geo?output=csv&key=%s&q=%s,%s", key, lat, lng);
        URL url;
        String city = "";
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            URLConnection conn = url.openConnection();
            if (conn != null) {
                // Only the first line of the CSV response is parsed.
                InputStreamReader isr = new InputStreamReader(conn.getInputStream(), "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                try {
                    String result = br.readLine();
                    if (result != null) {
                        String[] ret = result.split(",");
                        if (ret.length > 2 && "200".equals(ret[0]))
                            city = ret[2];
                    }
                } finally {
                    isr.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            city = null;
        }
        return city;
    }
}
