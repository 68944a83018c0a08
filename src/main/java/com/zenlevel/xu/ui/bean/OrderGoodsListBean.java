/*
 * Groups one goods item's name, id, alias and thumbnail with its list of OrderPackageBean entries,
 * and parcels the whole group. isExistPackageList lets callers skip a null or empty list before
 * they iterate. The list is written with writeTypedList and rebuilt through
 * OrderPackageBean.CREATOR, so the element type must be Parcelable with a CREATOR.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderGoodsListBean implements Parcelable {

    private String goods_name;
    private int goods_id;
    private String goods_alias;
    private String thumb_img;
    private List<OrderPackageBean> package_list;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_alias() {
        return goods_alias;
    }

    public void setGoods_alias(String goods_alias) {
        this.goods_alias = goods_alias;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public List<OrderPackageBean> getPackage_list() {
        return package_list;
    }

    public void setPackage_list(List<OrderPackageBean> package_list) {
        this.package_list = package_list;
    }

    /**
     * Returns true only when the list is both non-null and non-empty. For example, null gives
     * false, an empty list gives false and a one-element list gives true.
     */
    public boolean isExistPackageList() {
        return package_list != null && !package_list.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_name);
        dest.writeInt(this.goods_id);
        dest.writeString(this.goods_alias);
        dest.writeString(this.thumb_img);
        // writeTypedList writes -1 for a null list and a count followed by the elements otherwise.
        // This is what allows the reader to tell null apart from empty.
        dest.writeTypedList(this.package_list);
    }

    public OrderGoodsListBean() {
    }

    protected OrderGoodsListBean(Parcel in) {
        this.goods_name = in.readString();
        this.goods_id = in.readInt();
        this.goods_alias = in.readString();
        this.thumb_img = in.readString();
        // A count of -1 yields null, while an empty list comes back as an empty ArrayList.
        // Whatever the original list type was, the rebuilt list is a new ArrayList.
        this.package_list = in.createTypedArrayList(OrderPackageBean.CREATOR);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. Reading and writing must keep
     * the order string, int, string, string, list.
     */
    public static final Parcelable.Creator<OrderGoodsListBean> CREATOR = new Parcelable.Creator<OrderGoodsListBean>() {
        @Override
        public OrderGoodsListBean createFromParcel(Parcel source) {
            return new OrderGoodsListBean(source);
        }

        @Override
        public OrderGoodsListBean[] newArray(int size) {
            return new OrderGoodsListBean[size];
        }
    };
}
