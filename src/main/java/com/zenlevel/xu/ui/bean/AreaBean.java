/*
 * An id and name pair for a province, city or district. It can be built directly or passed between
 * components as a Parcelable. Both parcel methods handle id first, then name.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省、市、区
 */
public class AreaBean implements Parcelable {
    private int id;
    private String name;

    /**
     * Public constructor, so the client can create entries itself rather than only through
     * parsing.
     */
    public AreaBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor below: id, then name.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected AreaBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
