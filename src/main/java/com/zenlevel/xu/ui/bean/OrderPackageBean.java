/*
 * Carries the ids, quantity, price and display names of one goods entry, and passes it between
 * Android components as a Parcelable. getSpecParams joins the optional attribute and size names
 * into a "规格:" (specification) line. getPriceBuilder styles the price text so that the amount,
 * except its last two characters, is larger. writeToParcel and the Parcel constructor share one
 * field order, and CREATOR lets Android rebuild instances from that data.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.zenlevel.xu.utils.StringUtil;

public class OrderPackageBean implements Parcelable {

    private int id;
    private int order_id;
    private int goods_id;
    private int package_id;
    private int attr_id_1;
    private int attr_id_2;
    private int size_id;
    private int quantity;
    /**
     * Kept as text and formatted only in getPriceBuilder, through StringUtil.mathRoundDown.
     */
    private String price;
    private int parent_id;
    private int is_gift;
    private String attr_id_1_name;
    private String attr_id_2_name;
    private String size_name;
    private String goods_name;
    private String goods_alias;
    private String thumb_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getIs_gift() {
        return is_gift;
    }

    public void setIs_gift(int is_gift) {
        this.is_gift = is_gift;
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    /**
     * Builds "规格:" followed by each non-empty name, with "/" after each of the first two names
     * when present. All three present gives "规格:Red/Silk/XL", only the size gives "规格:XL", and
     * none gives just "规格:". Null and "" are treated alike because TextUtils.isEmpty covers both.
     */
    public String getSpecParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("规格:");
        if (!TextUtils.isEmpty(getAttr_id_1_name())) {
            builder.append(getAttr_id_1_name());
            builder.append("/");
        }
        if (!TextUtils.isEmpty(getAttr_id_2_name())) {
            builder.append(getAttr_id_2_name());
            builder.append("/");
        }
        if (!TextUtils.isEmpty(getSize_name())) {
            builder.append(getSize_name());
        }
        return builder.toString();
    }

    /**
     * Prefixes "¥" and enlarges all but the last two characters of the formatted price to 17dp.
     * For "99.00" the text is "¥99.00", tempBefore is 1 and tempAfter is 6, so "99." (offsets 1–4)
     * is 17dp while "¥" and "00" keep the view's size.
     */
    public SpannableStringBuilder getPriceBuilder() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("¥");
        final int tempBefore = builder.length();
        builder.append(StringUtil.mathRoundDown(price, 2));
        int tempAfter = builder.length();
        // The ternary stops the end from falling before the start when the formatted price has
        // fewer than three characters.
        builder.setSpan(new AbsoluteSizeSpan(17, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * No field holds a file descriptor, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is an int or a String, written in the same order the Parcel constructor reads
     * them back. Changing one side alone misaligns every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.order_id);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.package_id);
        dest.writeInt(this.attr_id_1);
        dest.writeInt(this.attr_id_2);
        dest.writeInt(this.size_id);
        dest.writeInt(this.quantity);
        dest.writeString(this.price);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.is_gift);
        dest.writeString(this.attr_id_1_name);
        dest.writeString(this.attr_id_2_name);
        dest.writeString(this.size_name);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_alias);
        dest.writeString(this.thumb_img);
    }

    /**
     * Leaves ints at 0 and strings null until setters fill them.
     */
    public OrderPackageBean() {
    }

    /**
     * Mirrors writeToParcel field for field, in the same order.
     */
    protected OrderPackageBean(Parcel in) {
        this.id = in.readInt();
        this.order_id = in.readInt();
        this.goods_id = in.readInt();
        this.package_id = in.readInt();
        this.attr_id_1 = in.readInt();
        this.attr_id_2 = in.readInt();
        this.size_id = in.readInt();
        this.quantity = in.readInt();
        this.price = in.readString();
        this.parent_id = in.readInt();
        this.is_gift = in.readInt();
        this.attr_id_1_name = in.readString();
        this.attr_id_2_name = in.readString();
        this.size_name = in.readString();
        this.goods_name = in.readString();
        this.goods_alias = in.readString();
        this.thumb_img = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel and to create
     * typed arrays of them.
     */
    public static final Parcelable.Creator<OrderPackageBean> CREATOR = new Parcelable.Creator<OrderPackageBean>() {
        @Override
        public OrderPackageBean createFromParcel(Parcel source) {
            return new OrderPackageBean(source);
        }

        @Override
        public OrderPackageBean[] newArray(int size) {
            return new OrderPackageBean[size];
        }
    };
}
