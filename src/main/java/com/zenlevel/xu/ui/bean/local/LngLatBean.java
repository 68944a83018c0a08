/*
 * Holds a coordinate pair and returns each value as a string through String.valueOf; for example,
 * 120.5 becomes "120.5".
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 经纬度
 */
public class LngLatBean {
    private double longitude; //经度
    private double latitude; //纬度

    public LngLatBean(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLongitudeString() {
        return String.valueOf(longitude);
    }

    public String getLatitudeString() {
        return String.valueOf(latitude);
    }
}
