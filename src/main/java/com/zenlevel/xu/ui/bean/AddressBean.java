/*
 * Shipping address parsed from the address endpoints and passed between screens as a Parcelable.
 * Getters expose raw fields. getProvinceName, getNameMobile and getAddressInfo build display
 * strings, each part passed through StringUtil.formatString, with getAddressInfo reusing
 * getProvinceName. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.utils.StringUtil;

/**
 * 收货地址
 */
public class AddressBean implements Parcelable {
    /**
     * Gson maps JSON keys to these field names, so renaming a field breaks parsing of the server
     * response.
     */
    private int address_id;
    private String receiver_name; //收货人
    private String receiver_mobile; //收货人电话
    private int province_id;
    private String province_name;
    private int city_id;
    private String city_name;
    private int district_id;
    private String district_name;
    private String street; //详细地址
    /**
     * Kept as the server's int. saveAddress sends the same 1/0 convention through its is_default
     * field.
     */
    private int is_default; //是否默认地址:1是;0否

    public int getAddress_id() {
        return address_id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getStreet() {
        return street;
    }

    /**
     * 只有 1 表示默认地址
     */
    public boolean isDefault() {
        // Any value other than 1, including a missing key that leaves 0, counts as not default.
        return is_default == 1;
    }

    /**
     * 省市区名称连在一起，如 "浙江省杭州市余杭区"
     */
    public String getProvinceName() {
        // The parts are concatenated with no separator between province, city and district.
        return StringUtil.formatString(province_name) + StringUtil.formatString(city_name) + StringUtil.formatString(district_name);
    }

    /**
     * 收货人和电话，中间隔四个空格
     */
    public String getNameMobile() {
        // Each part is passed through formatString separately before the four spaces are inserted.
        return StringUtil.formatString(receiver_name) + "    " + StringUtil.formatString(receiver_mobile);
    }

    /**
     * 完整的收货地址：省市区加详细地址
     */
    public String getAddressInfo() {
        // Street text follows the region directly with no separator.
        return getProvinceName() + StringUtil.formatString(street);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field. A
        // new field has to be added at the same position in both, or later values are read into
        // the wrong fields.
        dest.writeInt(this.address_id);
        dest.writeString(this.receiver_name);
        dest.writeString(this.receiver_mobile);
        dest.writeInt(this.province_id);
        dest.writeString(this.province_name);
        dest.writeInt(this.city_id);
        dest.writeString(this.city_name);
        dest.writeInt(this.district_id);
        dest.writeString(this.district_name);
        dest.writeString(this.street);
        dest.writeInt(this.is_default);
    }

    /**
     * Used only by CREATOR to rebuild an instance from a Parcel written by writeToParcel.
     */
    protected AddressBean(Parcel in) {
        this.address_id = in.readInt();
        this.receiver_name = in.readString();
        this.receiver_mobile = in.readString();
        this.province_id = in.readInt();
        this.province_name = in.readString();
        this.city_id = in.readInt();
        this.city_name = in.readString();
        this.district_id = in.readInt();
        this.district_name = in.readString();
        this.street = in.readString();
        this.is_default = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to recreate instances and arrays from a Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
