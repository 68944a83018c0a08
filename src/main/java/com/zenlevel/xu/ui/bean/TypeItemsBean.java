/*
 * Wraps a list of motorcycle types as one garage row and tags it with the TYPE_MOTOR_TYPE constant
 * from DataTypeInterface. It implements Parcelable so it can be written to a Parcel and rebuilt
 * through CREATOR.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 摩托车型列表，车库页中作为车型一栏
 */
public class TypeItemsBean implements Parcelable, DataTypeInterface {
    private List<MotorcycleTypeBean> list;

    public List<MotorcycleTypeBean> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return TYPE_MOTOR_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing and reading must stay in the same order. writeTypedList writes a null list as a
        // marker, and createTypedArrayList reads that marker back as null.
        dest.writeTypedList(this.list);
    }

    protected TypeItemsBean(Parcel in) {
        this.list = in.createTypedArrayList(MotorcycleTypeBean.CREATOR);
    }

    public static final Creator<TypeItemsBean> CREATOR = new Creator<TypeItemsBean>() {
        @Override
        public TypeItemsBean createFromParcel(Parcel source) {
            return new TypeItemsBean(source);
        }

        @Override
        public TypeItemsBean[] newArray(int size) {
            return new TypeItemsBean[size];
        }
    };
}
