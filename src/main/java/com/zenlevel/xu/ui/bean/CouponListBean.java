/*
 * Coupon entry describing both a coupon type (name, face value, usage threshold, validity window,
 * stock) and a held coupon (ids, receive, use and order data). It also carries a local isExpand
 * flag for the UI. Helper methods format the validity window, report whether the coupon has been
 * taken, and test a price against the threshold. Parceling writes and reads the same thirteen
 * fields in the same order, and isExpand is not among them.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;

public class CouponListBean implements Parcelable {
    /**
     * type_id
     * type_name str 优惠劵名称
     * type_money str 优惠劵面额
     * use_condition str 可使用金额
     * use_start_time 	long 	优惠券使用开始时间
     * use_end_time long 优惠券使用结束时间
     * stock_number int 优惠券发放数量
     * whether_apply int 是否领取:0未领取;1已领取;
     * coupon_id	int 优惠券ID
     * coupon_type_id int 	优惠券类型id
     * receive_time long 领取时间
     * use_time long 优惠券使用时间
     * order_id int 订单ID
     */
    /**
     * 一些增加的属性
     */
    private boolean isExpand;
    private int type_id;
    private String type_name;
    private String type_money;
    private String use_condition;
    private long use_start_time;
    private long use_end_time;
    private int stock_number;
    private int whether_apply;
    private int coupon_id;
    private int coupon_type_id;
    private long receive_time;
    private long use_time;
    private int order_id;

    /**
     * isExpand is view state only: it is not parceled, so a copy restored from a Parcel always
     * starts with false.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_money() {
        return type_money;
    }

    public void setType_money(String type_money) {
        this.type_money = type_money;
    }

    public String getUse_condition() {
        return use_condition;
    }

    public void setUse_condition(String use_condition) {
        this.use_condition = use_condition;
    }

    public long getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(long use_start_time) {
        this.use_start_time = use_start_time;
    }

    public long getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(long use_end_time) {
        this.use_end_time = use_end_time;
    }

    public int getStock_number() {
        return stock_number;
    }

    public void setStock_number(int stock_number) {
        this.stock_number = stock_number;
    }

    public int getWhether_apply() {
        return whether_apply;
    }

    public void setWhether_apply(int whether_apply) {
        this.whether_apply = whether_apply;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_type_id() {
        return coupon_type_id;
    }

    public void setCoupon_type_id(int coupon_type_id) {
        this.coupon_type_id = coupon_type_id;
    }

    public long getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(long receive_time) {
        this.receive_time = receive_time;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * Formats each end of the validity window with DateUtil.getDate2 and joins them with "~",
     * giving the form start~end.
     */
    public String getEffectiveTime() {
        return DateUtil.getDate2(use_start_time) + "~" + DateUtil.getDate2(use_end_time);
    }

    /**
     * Only a whether_apply of 1 counts as taken; 0 and any other value read as not taken.
     */
    public boolean isHasAcquire() {
        return whether_apply == 1;
    }

    /**
     * Asks StringUtil.getResult to apply CalculateType.Subtract to totalPrice and use_condition,
     * and accepts only a strictly positive result: 0.0 gives false and 0.01 gives true. How the
     * two strings are parsed is left to StringUtil.
     */
    public boolean isCanUse(String totalPrice) {
        double result = StringUtil.getResult(totalPrice, use_condition, StringUtil.CalculateType.Subtract, false);
        return result > 0.0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: each write must have a read of the same type at the
        // same position in the Parcel constructor.
        dest.writeInt(this.type_id);
        dest.writeString(this.type_name);
        dest.writeString(this.type_money);
        dest.writeString(this.use_condition);
        // The four time fields are longs, so their counterparts must stay readLong; reading one
        // with readInt would shift every later field.
        dest.writeLong(this.use_start_time);
        dest.writeLong(this.use_end_time);
        dest.writeInt(this.stock_number);
        dest.writeInt(this.whether_apply);
        dest.writeInt(this.coupon_id);
        dest.writeInt(this.coupon_type_id);
        dest.writeLong(this.receive_time);
        dest.writeLong(this.use_time);
        dest.writeInt(this.order_id);
    }

    public CouponListBean() {
    }

    /**
     * A string field written as null comes back as null, since writeString and readString preserve
     * null.
     */
    protected CouponListBean(Parcel in) {
        this.type_id = in.readInt();
        this.type_name = in.readString();
        this.type_money = in.readString();
        this.use_condition = in.readString();
        this.use_start_time = in.readLong();
        this.use_end_time = in.readLong();
        this.stock_number = in.readInt();
        this.whether_apply = in.readInt();
        this.coupon_id = in.readInt();
        this.coupon_type_id = in.readInt();
        this.receive_time = in.readLong();
        this.use_time = in.readLong();
        this.order_id = in.readInt();
    }

    /**
     * CREATOR builds instances through the protected Parcel constructor; newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<CouponListBean> CREATOR = new Parcelable.Creator<CouponListBean>() {
        @Override
        public CouponListBean createFromParcel(Parcel source) {
            return new CouponListBean(source);
        }

        @Override
        public CouponListBean[] newArray(int size) {
            return new CouponListBean[size];
        }
    };
}
