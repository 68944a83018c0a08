/*
 * Describes a selectable price range in which -1 marks an open end. It renders the range as label
 * text and travels as a Parcelable holding the minimum and then the maximum.
 */
package com.zenlevel.xu.ui.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.ui.bean.SelectBeanInterface;

/**
 * 描述	    价格区间
 */
public class FilterPriceRangeBean implements Parcelable,SelectBeanInterface {

    private int min_price; //最低价格
    private int max_price; //最高价格

    public FilterPriceRangeBean(int min_price, int max_price) {
        this.min_price = min_price;
        this.max_price = max_price;
    }

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public int getMax_price() {
        return max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    /**
     * A -1 minimum is shown as 0, and a -1 maximum leaves the upper end blank. For example, 100
     * and -1 give ￥100-, and -1 and 500 give ￥0-500.
     */
    @Override
    public String getText() {
        String temp;
        if(min_price == -1){
            temp = "￥0-" + max_price;
        }else if(max_price == -1){
            temp = "￥"+min_price+"-";
        }else{
            temp = "￥"+min_price+"-"+max_price;
        }
        return temp;
    }

    @Override
    public int getId() {
        // Every range reports id 0, so ranges cannot be told apart by id.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.min_price);
        dest.writeInt(this.max_price);
    }

    /**
     * Leaves both limits at 0, not -1, so the range reads ￥0-0 and counts as valid.
     */
    public FilterPriceRangeBean() {
    }

    protected FilterPriceRangeBean(Parcel in) {
        this.min_price = in.readInt();
        this.max_price = in.readInt();
    }

    public static final Parcelable.Creator<FilterPriceRangeBean> CREATOR = new Parcelable.Creator<FilterPriceRangeBean>() {
        @Override
        public FilterPriceRangeBean createFromParcel(Parcel source) {
            return new FilterPriceRangeBean(source);
        }

        @Override
        public FilterPriceRangeBean[] newArray(int size) {
            return new FilterPriceRangeBean[size];
        }
    };

    public boolean isValidate(){
        // Returns false only when both ends are -1, meaning no limit was chosen.
        return min_price != -1 || max_price != -1;
    }
}
