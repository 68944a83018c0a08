/*
 * A price range option that also serves as a SelectBeanInterface item. getText gives price_name
 * and getId gives price_id, so selection code can handle it like any other option. It can be built
 * directly, for example new PriceBean(-1, name) for the unlimited choice, or rebuilt from a
 * Parcel.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 价格区间，筛选项显示 price_name，以 price_id 区分
 */
public class PriceBean implements Parcelable, SelectBeanInterface {
    private int price_id; //价格区间id，-1 表示不限
    private String price_name;

    public PriceBean(int price_id, String price_name) {
        this.price_id = price_id;
        this.price_name = price_name;
    }

    public int getPrice_id() {
        return price_id;
    }

    public String getPrice_name() {
        return price_name;
    }

    @Override
    public String getText() {
        return price_name;
    }

    @Override
    public int getId() {
        return price_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // price_id is written before price_name, and the Parcel constructor reads them in that
        // same order.
        dest.writeInt(this.price_id);
        dest.writeString(this.price_name);
    }

    protected PriceBean(Parcel in) {
        this.price_id = in.readInt();
        this.price_name = in.readString();
    }

    public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
        @Override
        public PriceBean createFromParcel(Parcel source) {
            return new PriceBean(source);
        }

        @Override
        public PriceBean[] newArray(int size) {
            return new PriceBean[size];
        }
    };
}
