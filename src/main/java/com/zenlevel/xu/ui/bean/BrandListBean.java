/*
 * One brand entry with id, Chinese name, logo, index character and hot flag, parcelable field by
 * field. It is usable wherever DataTypeInterface or SelectBeanInterface is expected, reporting its
 * name as its text and its brand id as its id.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandListBean implements Parcelable, DataTypeInterface, SelectBeanInterface {

    /**
     * brand_index	品牌索引
     * is_hot	是否为热门品牌
     */

    private int brand_id;
    private String brand_name_cn;
    private String brand_logo;
    private char brand_index;
    private int is_hot;

    public BrandListBean(int brand_id, String brand_name_cn) {
        this.brand_id = brand_id;
        this.brand_name_cn = brand_name_cn;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name_cn() {
        return brand_name_cn;
    }

    public void setBrand_name_cn(String brand_name_cn) {
        this.brand_name_cn = brand_name_cn;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public char getBrand_index() {
        return brand_index;
    }

    public void setBrand_index(char brand_index) {
        this.brand_index = brand_index;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    @Override
    public int getDataType() {
        // Returns the constant 5 for every instance, regardless of field values.
        return 5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brand_id);
        dest.writeString(this.brand_name_cn);
        dest.writeString(this.brand_logo);
        // brand_index is a char widened to int here and narrowed back with a cast in the
        // constructor. Every char value fits in an int, so the round trip is exact: 'B' goes out
        // as 66 and returns as 'B'.
        dest.writeInt(this.brand_index);
        dest.writeInt(this.is_hot);
    }

    public BrandListBean() {
    }

    /**
     * Reads in exactly the write order of writeToParcel; swapping two reads of the same type would
     * silently exchange those fields.
     */
    protected BrandListBean(Parcel in) {
        this.brand_id = in.readInt();
        this.brand_name_cn = in.readString();
        this.brand_logo = in.readString();
        this.brand_index = (char) in.readInt();
        this.is_hot = in.readInt();
    }

    public static final Parcelable.Creator<BrandListBean> CREATOR = new Parcelable.Creator<BrandListBean>() {
        @Override
        public BrandListBean createFromParcel(Parcel source) {
            return new BrandListBean(source);
        }

        @Override
        public BrandListBean[] newArray(int size) {
            return new BrandListBean[size];
        }
    };

    @Override
    public String getText() {
        return brand_name_cn;
    }

    @Override
    public int getId() {
        return brand_id;
    }
}
