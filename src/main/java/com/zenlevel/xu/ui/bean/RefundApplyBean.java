/*
 * A Parcelable type with no fields, so it can travel inside a Parcelable order without carrying
 * any data.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单上的退款申请，页面目前不读取其中的字段，只随订单一起传递
 */
public class RefundApplyBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and the Parcel constructor reads nothing, so the two stay balanced.
     * Any field that gets added must be written here and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public RefundApplyBean() {
    }

    protected RefundApplyBean(Parcel in) {
    }

    public static final Creator<RefundApplyBean> CREATOR = new Creator<RefundApplyBean>() {
        @Override
        public RefundApplyBean createFromParcel(Parcel source) {
            return new RefundApplyBean(source);
        }

        @Override
        public RefundApplyBean[] newArray(int size) {
            return new RefundApplyBean[size];
        }
    };
}
