/*
 * Describes one size option of a goods item, with a display name, a min and max bound and a unit,
 * the bounds held as text. It exposes size_name and size_id through EquipmentSpecInterface, the
 * same contract EquipmentAttrBean.ValueBean uses, and is Parcelable so it can be nested in
 * EquipmentPackageBean or passed on its own.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备尺寸
 */
public class EquipmentSizeBean implements Parcelable, EquipmentSpecInterface {
    /**
     * size_id : 1
     * goods_id : 17245
     * size_name : 中
     * min_size : 0.400
     * max_size : 13.000
     * unit : kg
     */

    private int size_id;
    private int goods_id;
    private String size_name;
    /**
     * min_size and max_size stay strings such as "0.400" and "13.000", so any range check must
     * parse them first.
     */
    private String min_size;
    private String max_size;
    private String unit;

    public int getSize_id() {
        return size_id;
    }

    public void setSize_id(int size_id) {
        this.size_id = size_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getMin_size() {
        return min_size;
    }

    public void setMin_size(String min_size) {
        this.min_size = min_size;
    }

    public String getMax_size() {
        return max_size;
    }

    public void setMax_size(String max_size) {
        this.max_size = max_size;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.size_id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.size_name);
        dest.writeString(this.min_size);
        dest.writeString(this.max_size);
        dest.writeString(this.unit);
    }

    public EquipmentSizeBean() {
    }

    protected EquipmentSizeBean(Parcel in) {
        this.size_id = in.readInt();
        this.goods_id = in.readInt();
        this.size_name = in.readString();
        this.min_size = in.readString();
        this.max_size = in.readString();
        this.unit = in.readString();
    }

    @Override
    public String getShowText() {
        return size_name;
    }

    @Override
    public int getId() {
        return size_id;
    }

    public static final Creator<EquipmentSizeBean> CREATOR = new Creator<EquipmentSizeBean>() {
        @Override
        public EquipmentSizeBean createFromParcel(Parcel source) {
            return new EquipmentSizeBean(source);
        }

        @Override
        public EquipmentSizeBean[] newArray(int size) {
            return new EquipmentSizeBean[size];
        }
    };
}
