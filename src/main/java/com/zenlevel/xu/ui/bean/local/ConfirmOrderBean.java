/*
 * Carries one product line for order confirmation: ids, chosen attributes, quantity, name, image
 * and a price string. It turns these into display text: a slash-joined spec label, a
 * currency-prefixed price whose digits are sized separately, and a quantity-times-price total. It
 * is passed between Android components as a Parcelable, and writeToParcel and the parcel
 * constructor share one field order.
 */
package com.zenlevel.xu.ui.bean.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.zenlevel.xu.utils.StringUtil;

/**
 * 描述	    确认订单
 */
public class ConfirmOrderBean implements Parcelable {

    private int goods_id;  //产品id
    private int attr_id_1;  //属性1
    private int attr_id_2;  //属性2
    private int size_id;
    /**
     * Defaults to 1 and is multiplied by price in getTotalPrice.
     */
    private int quantity = 1;  //数量
    private String goods_name;  //商品名称
    private String thumb_img;  //商品图片
    private String attr_id_1_name;  //属性1
    private String attr_id_2_name;  //属性2
    private String size_name;
    private String price; //价格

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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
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

    /**
     * Appends each non-empty attribute name followed by a slash, then the size name with no slash.
     * For example, names Red and empty with size L yield Red/L, and all three empty yield an empty
     * string.
     */
    public String getSpecParams(){
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(getAttr_id_1_name())){
            builder.append(getAttr_id_1_name());
            builder.append("/");
        }
        if(!TextUtils.isEmpty(getAttr_id_2_name())){
            builder.append(getAttr_id_2_name());
            builder.append("/");
        }
        if(!TextUtils.isEmpty(getSize_name())){
            builder.append(getSize_name());
        }
        return builder.toString();
    }

    public SpannableStringBuilder getPriceBuilder(int priceSize){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Start and end are measured after the currency sign, so the size span below covers only
        // the formatted price and the sign keeps the view's normal size.
        builder.append("￥");
        int start = builder.length();
        builder.append(StringUtil.formatString(price));
        int end = builder.length();
        //设置大小
        builder.setSpan(new AbsoluteSizeSpan(priceSize,true),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public String getTotalPrice(){
        // Quantity is turned into a string and handed with price to StringUtil for multiplication,
        // so the total stays a string, like price itself.
        return StringUtil.getStringResult(String.valueOf(quantity),price, StringUtil.CalculateType.Multiply,true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five ints and then six strings; the parcel constructor must read in this same
        // order.
        dest.writeInt(this.goods_id);
        dest.writeInt(this.attr_id_1);
        dest.writeInt(this.attr_id_2);
        dest.writeInt(this.size_id);
        dest.writeInt(this.quantity);
        dest.writeString(this.goods_name);
        dest.writeString(this.thumb_img);
        dest.writeString(this.attr_id_1_name);
        dest.writeString(this.attr_id_2_name);
        dest.writeString(this.size_name);
        dest.writeString(this.price);
    }

    /**
     * Leaves the ids at 0, quantity at 1 and all strings null until setters fill them.
     */
    public ConfirmOrderBean() {
    }

    protected ConfirmOrderBean(Parcel in) {
        this.goods_id = in.readInt();
        this.attr_id_1 = in.readInt();
        this.attr_id_2 = in.readInt();
        this.size_id = in.readInt();
        this.quantity = in.readInt();
        this.goods_name = in.readString();
        this.thumb_img = in.readString();
        this.attr_id_1_name = in.readString();
        this.attr_id_2_name = in.readString();
        this.size_name = in.readString();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<ConfirmOrderBean> CREATOR = new Parcelable.Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel source) {
            return new ConfirmOrderBean(source);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };
}
