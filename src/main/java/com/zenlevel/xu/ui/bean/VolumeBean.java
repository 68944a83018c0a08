/*
 * Engine displacement option used as a filter choice through SelectBeanInterface, where getText is
 * the label and getId returns volume_id. It is Parcelable, so it can be written to a Parcel and
 * rebuilt through CREATOR.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排量，筛选项显示 volume_name，以 volume_id 区分
 */
public class VolumeBean implements Parcelable, SelectBeanInterface {
    private int volume_id;
    private String volume_name;

    public int getVolume_id() {
        return volume_id;
    }

    @Override
    public String getText() {
        return volume_name;
    }

    @Override
    public int getId() {
        return volume_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as the int and then the string, and the Parcel constructor must read
        // them back in that same order.
        dest.writeInt(this.volume_id);
        dest.writeString(this.volume_name);
    }

    protected VolumeBean(Parcel in) {
        this.volume_id = in.readInt();
        this.volume_name = in.readString();
    }

    public static final Creator<VolumeBean> CREATOR = new Creator<VolumeBean>() {
        @Override
        public VolumeBean createFromParcel(Parcel source) {
            return new VolumeBean(source);
        }

        @Override
        public VolumeBean[] newArray(int size) {
            return new VolumeBean[size];
        }
    };
}
