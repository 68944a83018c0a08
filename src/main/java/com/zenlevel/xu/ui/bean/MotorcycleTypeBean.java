/*
 * Holds an int id, a name, an int sort value and an image string, and exposes them two ways: as a
 * SelectBeanInterface item, where getText and getId hand back the name and id, and as a Parcelable
 * so an instance can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class: 车款类型
 *
 */

public class MotorcycleTypeBean implements Parcelable, SelectBeanInterface {

    private int motor_type_id;
    private String type_name;
    private int sort;
    private String type_img;

    public MotorcycleTypeBean(int id, String name) {
        this.motor_type_id = id;
        this.type_name = name;
    }

    public int getMotor_type_id() {
        return motor_type_id;
    }

    public void setMotor_type_id(int motor_type_id) {
        this.motor_type_id = motor_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }


    /**
     * Maps the interface's display text to the name, so code that only knows SelectBeanInterface
     * can list these objects.
     */
    @Override
    public String getText() {
        return type_name;
    }

    @Override
    public int getId() {
        return motor_type_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data is positional: the Parcel constructor reads int, string, int, string in this
     * exact order, and reordering one side alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.motor_type_id);
        dest.writeString(this.type_name);
        dest.writeInt(this.sort);
        dest.writeString(this.type_img);
    }

    /**
     * Leaves the id and sort at 0 and the name and image null.
     */
    public MotorcycleTypeBean() {
    }

    protected MotorcycleTypeBean(Parcel in) {
        this.motor_type_id = in.readInt();
        this.type_name = in.readString();
        this.sort = in.readInt();
        this.type_img = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling, and each instance is
     * rebuilt through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MotorcycleTypeBean> CREATOR = new Parcelable.Creator<MotorcycleTypeBean>() {
        @Override
        public MotorcycleTypeBean createFromParcel(Parcel source) {
            return new MotorcycleTypeBean(source);
        }

        @Override
        public MotorcycleTypeBean[] newArray(int size) {
            return new MotorcycleTypeBean[size];
        }
    };
}
