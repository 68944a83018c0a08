/*
 * Activity that asks for the location permission group, showing RationaleDialog when the library
 * calls for it, and on grant reads the device's last known coordinates. GPS is tried first and the
 * network provider second, and a missing fix yields 0.0 for both values. The registered
 * LocationListener has empty callbacks, so results come only from getLastKnownLocation.
 */
package com.zenlevel.xu.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.permission.RationaleDialog;
import com.zenlevel.xu.ui.bean.local.LngLatBean;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 获取自身经纬度的类
 */
public class LocationActivity extends BaseActivity {
    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * 申请定位权限，授权后读取经纬度，拒绝时使用默认坐标
     */
    private void requestLocationPermission() {
        AndPermission.with(this).runtime()
                .permission(Permission.Group.LOCATION)
                .rationale(new RationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        getCurrentLocation(LocationActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Arguments are longitude first, then latitude, the same order
                        // getCurrentLocation uses.
                        LngLatBean bean = new LngLatBean(121.505947, 31.308213);
                    }
                })
                .start();
    }
    /**
     * Returns longitude and latitude, in that order. With GPS on, it uses the last GPS fix or,
     * when there is none, delegates to getNetworkLocation. With GPS off, it registers network
     * updates every 1000 ms with no minimum distance and reads the last network fix. Either
     * coordinate stays 0.0 when no fix exists; for example, a device with GPS off and no network
     * fix returns (0.0, 0.0).
     */
    @SuppressLint("MissingPermission")
    private LngLatBean getCurrentLocation(Context e) {
        double curLongitude = 0.0;
        double curLatitude = 0.0;
        LocationManager lm = (LocationManager) e.getSystemService(Context.LOCATION_SERVICE);
        //GPS是否开启
        boolean gpsEnabled = lm
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            Location currentLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (currentLocation != null) {
                curLatitude = currentLocation.getLatitude();
                curLongitude = currentLocation.getLongitude();
            } else
                return getNetworkLocation();
        } else {
            // requestLocationUpdates needs a listener, and because the one passed here has empty
            // callbacks, a new fix is only seen through a later getLastKnownLocation call.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0F, locationListener);
            Location loaction = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (loaction != null) {
                curLatitude = loaction.getLatitude();
                curLongitude = loaction.getLongitude();
            }
        }
        return new LngLatBean(curLongitude, curLatitude);
    }
    /**
     * Listener passed to both network update registrations; every callback is empty, so it keeps
     * no state.
     */
    private LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @SuppressLint("MissingPermission")
        @Override
        public void onLocationChanged(Location location) {
        }
    };

    /**
     * 通过网络定位获取经纬度
     */
    @SuppressLint("MissingPermission")
    public LngLatBean getNetworkLocation() {
        // Same network path as the GPS-off branch of getCurrentLocation, but the LocationManager
        // comes from this activity rather than from a passed Context; with no last fix the result
        // is (0.0, 0.0).
        double curLongitude = 0.0;
        double curLatitude = 0.0;

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0F, locationListener);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            curLatitude = location.getLatitude();
            curLongitude = location.getLongitude();
        }
        return new LngLatBean(curLongitude, curLatitude);
    }

}
