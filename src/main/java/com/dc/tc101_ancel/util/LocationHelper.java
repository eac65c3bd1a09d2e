/*
 * Wraps the platform LocationManager in one shared, static location session. startLocation stores
 * a callback and delivers the last known fix for the chosen provider at once. It then registers a
 * single forwarding listener that passes each event to whichever callback is stored at that
 * moment. stopLocation unregisters that listener and clears all three static fields.
 * reverseGeocode works independently of the session, and isLocating reports whether a session is
 * registered.
 */
package com.dc.tc101_ancel.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dc.tc101_ancel.app.MyApp;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public abstract class LocationHelper {

    /**
     * The current receiver of forwarded events; each successful startLocation replaces it.
     */
    private static LocationCallback listener;

    private static LocationManager locationManager;
    private static LocationForwarder locationListener;

    /**
     * 开始定位，调用前需要已获得定位权限
     *
     * @param minTime     报告之间的最短时间间隔，单位毫秒
     * @param minDistance 两次定位之间的最小距离
     * @param listener    定位监听器
     * @param onlyGps     是否使用GPS定位，否则使用网络定位
     * @return 是否开始定位
     */
    public static boolean startLocation(long minTime, long minDistance, LocationCallback listener, boolean onlyGps) {
        // A null callback returns false without touching any state.
        if (listener == null) return false;

        locationManager = (LocationManager) MyApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The method gives up only when both providers are disabled; otherwise the provider is
        // chosen by onlyGps alone.
        if (!networkEnable && !gpsEnable) {
            return false;
        }
        LocationHelper.listener = listener;
        String locationProvider = null;
        if (onlyGps) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }

        // Delivered synchronously through onInitialLocation before updates are requested, and only
        // when the provider already holds a fix.
        Location location = locationManager.getLastKnownLocation(locationProvider);

        if (null != location) {
            listener.onInitialLocation(location);
        }

        // The forwarder is reused across calls, so a second start registers the same object again
        // rather than a new listener.
        if(locationListener==null){
            locationListener = new LocationForwarder();
        }
        // minDistance is widened from long to the float the platform method takes.
        locationManager.requestLocationUpdates(locationProvider, minTime, minDistance, locationListener);
        return true;

    }


    /**
     * 停止定位
     */
    public static void stopLocation() {
        if (locationManager != null) {
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
                // Clearing the forwarder lets the next startLocation create a new one.
                locationListener = null;
            }
            locationManager = null;
        }
        if (listener != null) {
            listener = null;
        }
    }


    /**
     * 将系统定位回调转发给当前监听器
     */
    public static class LocationForwarder implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // The callback is read on every event, so once stopLocation clears it, late events are
            // dropped.
            if (getListener() != null) {
                getListener().onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (getListener() != null) {
                getListener().onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }
    }

    /**
     * 获取定位监听器
     *
     * @return 定位监听器
     */
    public static LocationCallback getListener() {
        return listener;
    }

    public interface LocationCallback {

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);

        void onInitialLocation(Location location);


    }


    /**
     * 根据经纬度反向获取地理信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 地址信息
     */
    public static Address reverseGeocode(double latitude, double longitude) {
        // Uses the process default Locale, which LocaleUtils.updateLocale sets, so addresses
        // follow the app's chosen language where the geocoder supports it.
        Geocoder geocoder = new Geocoder(MyApp.getInstance(), Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // At most one result is requested; an empty list and an IOException both lead to null.
            if (addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 是否正在定位
     */
    public static boolean isLocating() {
        // True from a successful startLocation until stopLocation.
        return locationManager != null && locationListener != null;
    }
}
