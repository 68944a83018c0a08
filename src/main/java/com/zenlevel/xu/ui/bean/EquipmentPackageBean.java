/*
 * Describes a goods package: its name, owning goods id, two attribute ids and a size id, quantity,
 * price, stock, status, a list of EquipmentPackageAttrBean entries and the nested size details. It
 * is a plain field holder whose only logic is Parcelable support, writing the twelve fields in a
 * fixed order that the Parcel constructor reads back, so a package can be handed between Android
 * components intact.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品套餐
 */
public class EquipmentPackageBean implements Parcelable {

    /**
     * id : 4
     * package_name : 测试套餐
     * goods_id : 17744
     * attr_id_1 : 1
     * attr_id_2 : 6
     * size_id : 139
     * quantity : 3
     * package_price : 5999.00
     * stock_number : 5
     * attr_list : [{"acc_id":2,"acc_name":"好视通","acc_price":1000},{"acc_id":5,"acc_name":"Friingkrm","acc_price":5000}]
     */

    private int id;
    private String package_name;
    private int goods_id;
    /**
     * attr_id_1, attr_id_2 and size_id are stored as bare ids, while size_info embeds a full
     * EquipmentSizeBean; size_id and size_info are set independently of each other.
     */
    private int attr_id_1;
    private int attr_id_2;
    private int size_id;
    /**
     * quantity and package_price are strings but stock_number is an int, so unset values read
     * differently: null for the strings, 0 for the int.
     */
    private String quantity;
    private String package_price;
    private int stock_number;
    private List<EquipmentPackageAttrBean> attr_list;
    /**
     * status is absent from the sample above and is 0 when never set.
     */
    private int status;
    private EquipmentSizeBean size_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public int getStock_number() {
        return stock_number;
    }

    public void setStock_number(int stock_number) {
        this.stock_number = stock_number;
    }

    public List<EquipmentPackageAttrBean> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<EquipmentPackageAttrBean> attr_list) {
        this.attr_list = attr_list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public EquipmentSizeBean getSize_info() {
        return size_info;
    }

    public void setSize_info(EquipmentSizeBean size_info) {
        this.size_info = size_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.package_name);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.attr_id_1);
        dest.writeInt(this.attr_id_2);
        dest.writeInt(this.size_id);
        dest.writeString(this.quantity);
        dest.writeString(this.package_price);
        dest.writeInt(this.stock_number);
        // A null attr_list is written as length -1 and restored as null, not as an empty list.
        dest.writeTypedList(this.attr_list);
        dest.writeInt(this.status);
        // writeParcelable records the class name first, so the constructor can recreate size_info,
        // or null, using EquipmentSizeBean's class loader.
        dest.writeParcelable(this.size_info, flags);
    }

    public EquipmentPackageBean() {
    }

    protected EquipmentPackageBean(Parcel in) {
        this.id = in.readInt();
        this.package_name = in.readString();
        this.goods_id = in.readInt();
        this.attr_id_1 = in.readInt();
        this.attr_id_2 = in.readInt();
        this.size_id = in.readInt();
        this.quantity = in.readString();
        this.package_price = in.readString();
        this.stock_number = in.readInt();
        this.attr_list = in.createTypedArrayList(EquipmentPackageAttrBean.CREATOR);
        this.status = in.readInt();
        this.size_info = in.readParcelable(EquipmentSizeBean.class.getClassLoader());
    }

    public static final Creator<EquipmentPackageBean> CREATOR = new Creator<EquipmentPackageBean>() {
        @Override
        public EquipmentPackageBean createFromParcel(Parcel source) {
            return new EquipmentPackageBean(source);
        }

        @Override
        public EquipmentPackageBean[] newArray(int size) {
            return new EquipmentPackageBean[size];
        }
    };
}
