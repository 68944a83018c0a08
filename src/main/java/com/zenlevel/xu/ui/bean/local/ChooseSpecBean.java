/*
 * Holds one product spec choice: a product id, two attribute ids and a size id with their display
 * names, a quantity and a price string. It travels between Android components as a Parcelable. The
 * parcel constructor reads the fields in the exact order writeToParcel writes them, all ints first
 * and then all strings.
 */
package com.zenlevel.xu.ui.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择规格
 */
public class ChooseSpecBean implements Parcelable {

    private int goods_id;  //产品id
    private int attr_id_1;  //属性1
    private int attr_id_2;  //属性2
    private int size_id;
    /**
     * Starts at 1, so a newly built choice already counts one item. Only setQuantity or the parcel
     * constructor change it.
     */
    private int quantity = 1;  //数量
    private String attr_id_1_name;  //属性1
    private String attr_id_2_name;  //属性2
    private String size_name;
    /**
     * Kept as text; this class never parses it into a number.
     */
    private String price; //价格

    /**
     * Only the product id is set here. The other ids stay 0, and the names and price stay null
     * until their setters run.
     */
    public ChooseSpecBean(int goods_id) {
        this.goods_id = goods_id;
    }


    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getAttr_id_1() {
        return attr_id_1;
    }

    public void setAttr_id_1(int attr_id_1) {
        this.attr_id_1 = attr_id_1;
    }

    public int getAttr_id_2() {
        return attr_id_2;
    }

    public void setAttr_id_2(int attr_id_2) {
        this.attr_id_2 = attr_id_2;
    }

    public int getSize_id() {
        return size_id;
    }

    public void setSize_id(int size_id) {
        this.size_id = size_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAttr_id_1_name() {
        return attr_id_1_name;
    }

    public void setAttr_id_1_name(String attr_id_1_name) {
        this.attr_id_1_name = attr_id_1_name;
    }

    public String getAttr_id_2_name() {
        return attr_id_2_name;
    }

    public void setAttr_id_2_name(String attr_id_2_name) {
        this.attr_id_2_name = attr_id_2_name;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five ints and then four strings. A new field must go at the same position here
        // and in the parcel constructor, or every later field is read into the wrong slot.
        dest.writeInt(this.goods_id);
        dest.writeInt(this.attr_id_1);
        dest.writeInt(this.attr_id_2);
        dest.writeInt(this.size_id);
        dest.writeInt(this.quantity);
        dest.writeString(this.attr_id_1_name);
        dest.writeString(this.attr_id_2_name);
        dest.writeString(this.size_name);
        dest.writeString(this.price);
    }

    protected ChooseSpecBean(Parcel in) {
        this.goods_id = in.readInt();
        this.attr_id_1 = in.readInt();
        this.attr_id_2 = in.readInt();
        this.size_id = in.readInt();
        this.quantity = in.readInt();
        this.attr_id_1_name = in.readString();
        this.attr_id_2_name = in.readString();
        this.size_name = in.readString();
        this.price = in.readString();
    }

    /**
     * Lets Parcel rebuild single instances and arrays of this class. Android looks this field up
     * by the name CREATOR.
     */
    public static final Parcelable.Creator<ChooseSpecBean> CREATOR = new Parcelable.Creator<ChooseSpecBean>() {
        @Override
        public ChooseSpecBean createFromParcel(Parcel source) {
            return new ChooseSpecBean(source);
        }

        @Override
        public ChooseSpecBean[] newArray(int size) {
            return new ChooseSpecBean[size];
        }
    };
}
