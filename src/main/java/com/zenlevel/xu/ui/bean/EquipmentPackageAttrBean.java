/*
 * Holds one accessory of a package, with its integer id, name and integer price, and makes it
 * Parcelable so it can be passed between Android components and rebuilt on the other side.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 套餐中的配件
 * acc_id : 2
 * acc_name : 好视通
 * acc_price : 1000
 */
public class EquipmentPackageAttrBean implements Parcelable {
    private int acc_id;
    private String acc_name;
    private int acc_price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values are written as int, string, int. The Parcel constructor must read them back
        // in exactly this order, or each field gets another field's bytes.
        dest.writeInt(this.acc_id);
        dest.writeString(this.acc_name);
        dest.writeInt(this.acc_price);
    }

    protected EquipmentPackageAttrBean(Parcel in) {
        this.acc_id = in.readInt();
        this.acc_name = in.readString();
        this.acc_price = in.readInt();
    }

    public static final Creator<EquipmentPackageAttrBean> CREATOR = new Creator<EquipmentPackageAttrBean>() {
        @Override
        public EquipmentPackageAttrBean createFromParcel(Parcel source) {
            return new EquipmentPackageAttrBean(source);
        }

        @Override
        public EquipmentPackageAttrBean[] newArray(int size) {
            return new EquipmentPackageAttrBean[size];
        }
    };
}
