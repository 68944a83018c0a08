/*
 * A dealer record with name, thumbnail, address, phone and distance, all strings. It is Parcelable
 * so it can be put into an Intent or Bundle and rebuilt on the other side.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在售经销商
 */
public class MotorMerchantBean implements Parcelable {
    private String full_name;
    private String thumb_img;
    private String address;
    private String mobile;
    private String distance; //距离，单位km

    public String getFull_name() {
        return full_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Distance is returned unconverted as a string, so sorting or comparing by it needs parsing
     * first.
     */
    public String getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is full_name, thumb_img, address, mobile, distance, and the Parcel
        // constructor reads in the same order. Adding a field means adding it at the same position
        // in both places.
        dest.writeString(this.full_name);
        dest.writeString(this.thumb_img);
        dest.writeString(this.address);
        dest.writeString(this.mobile);
        dest.writeString(this.distance);
    }

    protected MotorMerchantBean(Parcel in) {
        this.full_name = in.readString();
        this.thumb_img = in.readString();
        this.address = in.readString();
        this.mobile = in.readString();
        this.distance = in.readString();
    }

    public static final Creator<MotorMerchantBean> CREATOR = new Creator<MotorMerchantBean>() {
        @Override
        public MotorMerchantBean createFromParcel(Parcel source) {
            return new MotorMerchantBean(source);
        }

        @Override
        public MotorMerchantBean[] newArray(int size) {
            return new MotorMerchantBean[size];
        }
    };
}
