/*
 * City entry for the city picker, holding a parsed id and name. Through DataTypeInterface it
 * reports TYPE_CITY_CONTENT, so a list holding several DataTypeInterface kinds can tell city rows
 * apart. It is parcelled as id, then name.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市，城市选择列表中的详情项
 */
public class CityBean implements Parcelable, DataTypeInterface {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getDataType() {
        // Every CityBean returns the same constant, whatever its id or name.
        return TYPE_CITY_CONTENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * The only constructor. It reads id, then name, matching writeToParcel.
     */
    protected CityBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
