/*
 * Holds one parameter of a model as a name and value pair with their integer ids. It implements
 * Parcelable so instances can be passed in a Parcel or Bundle.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MotorModelParamBean implements Parcelable {

    private String param_name;
    private int param_id;
    private int param_value_id;
    private String param_value;

    public String getParam_name() {
        return param_name;
    }

    public void setParam_name(String param_name) {
        this.param_name = param_name;
    }

    public int getParam_id() {
        return param_id;
    }

    public void setParam_id(int param_id) {
        this.param_id = param_id;
    }

    public int getParam_value_id() {
        return param_value_id;
    }

    public void setParam_value_id(int param_value_id) {
        this.param_value_id = param_value_id;
    }

    public String getParam_value() {
        return param_value;
    }

    public void setParam_value(String param_value) {
        this.param_value = param_value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, id, value id, value, and the Parcel constructor reads the same
        // sequence. Any change must be mirrored there, or the ints and strings will be misread.
        dest.writeString(this.param_name);
        dest.writeInt(this.param_id);
        dest.writeInt(this.param_value_id);
        dest.writeString(this.param_value);
    }

    public MotorModelParamBean() {
    }

    protected MotorModelParamBean(Parcel in) {
        // readString returns null for a string written as null, so unset names and values survive
        // the round trip.
        this.param_name = in.readString();
        this.param_id = in.readInt();
        this.param_value_id = in.readInt();
        this.param_value = in.readString();
    }

    /**
     * Lets Parcel rebuild single instances and typed arrays of this class.
     */
    public static final Creator<MotorModelParamBean> CREATOR = new Creator<MotorModelParamBean>() {
        @Override
        public MotorModelParamBean createFromParcel(Parcel source) {
            return new MotorModelParamBean(source);
        }

        @Override
        public MotorModelParamBean[] newArray(int size) {
            return new MotorModelParamBean[size];
        }
    };
}
