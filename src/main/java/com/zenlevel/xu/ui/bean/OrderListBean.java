/*
 * Holds one order as a Parcelable data object and builds the styled text an order screen shows
 * from its fields. Amounts are kept as strings, and each price method passes one through
 * StringUtil.mathRoundDown(…, 2). It then adds an optional label and "¥", and layers size, bold
 * and sometimes color spans by character offsets measured while appending. getOrderStatus,
 * getUnPayExpire, getReceiveName and getAddressInfo derive values from the raw status code, the
 * expiry time and the nested address. writeToParcel and the Parcel constructor must visit fields
 * in the same order, and CREATOR connects that constructor to Android's Parcel machinery.
 */
package com.zenlevel.xu.ui.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.local.OrderStatus;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 订单
 */

public class OrderListBean implements Parcelable {

    private int order_id;
    private String order_sn;
    private int uid;
    /**
     * Raw status code; getOrderStatus converts it to an OrderStatus through
     * OrderStatus.getByValue.
     */
    private int order_status;
    /**
     * Kept as text and formatted only in getTotalPrice, through StringUtil.mathRoundDown.
     */
    private String goods_amount;
    private String discount;
    private String coupon_amount;
    private String express_fee;
    /**
     * Source of the number in every labelled price method except getTotalPrice; the label changes
     * from method to method but the amount shown is always this field.
     */
    private String order_amount;
    private String user_paid;
    private int pay_type;
    private String trxid;
    private int pay_status;
    private long pay_time;
    private String pay_amount;
    private int express_type;
    private int express_status;
    private long express_time;
    private String express_number;
    private int coupon_id;
    private String to_seller;
    private String to_buyer;
    private String remark;
    private String consignee;
    private int address_id;
    private String email;
    private long gmt_create;
    private String refund_trxid;
    private String close_reason;
    private int mark_delete;
    private String service_tel;
    /**
     * Null and empty both make isExistGoodsList return false; it goes to the parcel as a typed
     * list of OrderGoodsListBean.
     */
    private List<OrderGoodsListBean> goods_list;
    /**
     * May be null; getReceiveName and getAddressInfo fall back to an empty string in that case.
     */
    private AddressBean address_info;
    /**
     * Passed to DateUtil.getExpireTime by getUnPayExpire, alongside the current time in whole
     * seconds.
     */
    private long gmt_expire;
    private RefundApplyBean refund_apply;

    /*****************************************Getter And Setter*******************************************/

    public long getGmt_expire() {
        return gmt_expire;
    }

    public RefundApplyBean getRefund_apply() {
        return refund_apply;
    }

    public void setRefund_apply(RefundApplyBean refund_apply) {
        this.refund_apply = refund_apply;
    }

    public void setGmt_expire(long gmt_expire) {
        this.gmt_expire = gmt_expire;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getUser_paid() {
        return user_paid;
    }

    public void setUser_paid(String user_paid) {
        this.user_paid = user_paid;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getTrxid() {
        return trxid;
    }

    public void setTrxid(String trxid) {
        this.trxid = trxid;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getExpress_type() {
        return express_type;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public int getExpress_status() {
        return express_status;
    }

    public void setExpress_status(int express_status) {
        this.express_status = express_status;
    }

    public long getExpress_time() {
        return express_time;
    }

    public void setExpress_time(long express_time) {
        this.express_time = express_time;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getTo_seller() {
        return to_seller;
    }

    public void setTo_seller(String to_seller) {
        this.to_seller = to_seller;
    }

    public String getTo_buyer() {
        return to_buyer;
    }

    public void setTo_buyer(String to_buyer) {
        this.to_buyer = to_buyer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(long gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getRefund_trxid() {
        return refund_trxid;
    }

    public void setRefund_trxid(String refund_trxid) {
        this.refund_trxid = refund_trxid;
    }

    public String getClose_reason() {
        return close_reason;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    public int getMark_delete() {
        return mark_delete;
    }

    public void setMark_delete(int mark_delete) {
        this.mark_delete = mark_delete;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public List<OrderGoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<OrderGoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public AddressBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressBean address_info) {
        this.address_info = address_info;
    }

    /**
     * Converts the stored integer on every call rather than caching an OrderStatus, so a later
     * setOrder_status is reflected immediately.
     */
    public OrderStatus getOrderStatus() {
        return OrderStatus.getByValue(order_status);
    }

    /**
     * Builds "总价：¥<amount>" (total price) from goods_amount, with offsets captured after each
     * append. For amount text "12.50", "总价：" ends at 3, so totalBefore is 3, tempBefore is 4 after
     * "¥", and tempAfter is 9. "¥" (3–4) gets 12dp, "12." (4–7) gets 15dp and "50" (7–9) gets
     * 12dp. Bold covers 3–9, so the label keeps the view's own size and weight.
     */
    public SpannableStringBuilder getTotalPrice() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String total = "总价：";
        builder.append(total);
        // Marks where "¥" starts; nothing before this offset is styled.
        int totalBefore = builder.length();
        builder.append("¥");
        final int tempBefore = builder.length();
        // The spans below assume this text ends in two characters that should be drawn smaller, as
        // the decimals in "12.50" are.
        builder.append(StringUtil.mathRoundDown(goods_amount, 2));
        int tempAfter = builder.length();

        builder.setSpan(new AbsoluteSizeSpan(12, true), totalBefore, tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ternary keeps the end of the large span no earlier than its start when the amount
        // text is shorter than three characters.
        builder.setSpan(new AbsoluteSizeSpan(15, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts two characters before the end, so only the trailing pair drops back to 12dp.
        builder.setSpan(new AbsoluteSizeSpan(12, true), tempAfter - 2, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Styles whatever price string the caller passes, with no label. "¥" and the last two
     * characters keep the view's size while the rest of the amount is 15dp. For "8.90" the text is
     * "¥8.90" and the 15dp span covers offsets 1–3, "8.".
     */
    public SpannableStringBuilder getOrderDetailBuilder(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("¥");
        final int tempBefore = builder.length();
        builder.append(StringUtil.mathRoundDown(price, 2));
        int tempAfter = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(15, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same layout and sizes as getTotalPrice, but labelled "应付款：" (amount payable) and built from
     * order_amount. It is also colored with the color_ff4a00 resource, which is why a Context is
     * required.
     */
    public SpannableStringBuilder getPayPrice(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String total = "应付款：";
        builder.append(total);
        int totalBefore = builder.length();
        builder.append("¥");
        final int tempBefore = builder.length();
        builder.append(StringUtil.mathRoundDown(order_amount, 2));
        int tempAfter = builder.length();

        builder.setSpan(new AbsoluteSizeSpan(12, true), totalBefore, tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color spans totalBefore to tempAfter, like the bold span, so the label keeps the view's
        // text color.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(12, true), tempAfter - 2, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Styled exactly like getPayPrice; only the label differs, "退款：" (refund), and the amount
     * still comes from order_amount.
     */
    public SpannableStringBuilder getReturnListPrice(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String total = "退款：";
        builder.append(total);
        int totalBefore = builder.length();
        builder.append("¥");
        final int tempBefore = builder.length();
        builder.append(StringUtil.mathRoundDown(order_amount, 2));
        int tempAfter = builder.length();

        builder.setSpan(new AbsoluteSizeSpan(12, true), totalBefore, tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(12, true), tempAfter - 2, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Larger variant of getPayPrice with the same label and color: "¥" and the trailing two
     * characters are 15dp and the rest of the amount is 18dp. With "120.00", "¥" is 15dp, "120."
     * is 18dp and "00" is 15dp.
     */
    public SpannableStringBuilder getDetailPayPrice(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String total = "应付款：";
        builder.append(total);
        int totalBefore = builder.length();
        builder.append("¥");
        final int tempBefore = builder.length();
        builder.append(StringUtil.mathRoundDown(order_amount, 2));
        int tempAfter = builder.length();

        builder.setSpan(new AbsoluteSizeSpan(15, true), totalBefore, tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), tempAfter - 2, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same sizes as getDetailPayPrice with the label "实付款：" (amount actually paid), but no color
     * span, so the text keeps the view's color.
     */
    public SpannableStringBuilder getDetailPayPriceWillReturn(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String total = "实付款：";
        builder.append(total);
        int totalBefore = builder.length();
        builder.append("¥");
        final int tempBefore = builder.length();
        builder.append(StringUtil.mathRoundDown(order_amount, 2));
        int tempAfter = builder.length();

        builder.setSpan(new AbsoluteSizeSpan(15, true), totalBefore, tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), tempAfter - 2, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same sizes and color as getDetailPayPrice, labelled "应退款：" (amount to refund), again over
     * order_amount.
     */
    public SpannableStringBuilder getDetailReturnPrice(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String total = "应退款：";
        builder.append(total);
        int totalBefore = builder.length();
        builder.append("¥");
        final int tempBefore = builder.length();
        builder.append(StringUtil.mathRoundDown(order_amount, 2));
        int tempAfter = builder.length();

        builder.setSpan(new AbsoluteSizeSpan(15, true), totalBefore, tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), totalBefore, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), tempAfter - 2, tempAfter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * True only when the list is non-null and holds at least one item, so callers can check this
     * before iterating.
     */
    public boolean isExistGoodsList() {
        return goods_list != null && !goods_list.isEmpty();
    }

    /**
     * The current time is converted from milliseconds to whole seconds by integer division, e.g.
     * 5,250 ms becomes 5. The result is recomputed on every call, so a countdown display must call
     * this again to refresh.
     */
    public String getUnPayExpire() {
        return DateUtil.getExpireTime(System.currentTimeMillis() / 1000, gmt_expire);
    }

    /**
     * Returns "" rather than null when no address is attached, so the result can go straight into
     * a text view.
     */
    public String getReceiveName() {
        return address_info != null ? address_info.getNameMobile() : "";
    }

    /**
     * Uses the same null fallback as getReceiveName, delegating to AddressBean.getAddressInfo.
     */
    public String getAddressInfo() {
        return address_info != null ? address_info.getAddressInfo() : "";
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a field here without the same change there shifts every later read
     * and corrupts the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_id);
        dest.writeString(this.order_sn);
        dest.writeInt(this.uid);
        dest.writeInt(this.order_status);
        dest.writeString(this.goods_amount);
        dest.writeString(this.discount);
        dest.writeString(this.coupon_amount);
        dest.writeString(this.express_fee);
        dest.writeString(this.order_amount);
        dest.writeString(this.user_paid);
        dest.writeInt(this.pay_type);
        dest.writeString(this.trxid);
        dest.writeInt(this.pay_status);
        dest.writeLong(this.pay_time);
        dest.writeString(this.pay_amount);
        dest.writeInt(this.express_type);
        dest.writeInt(this.express_status);
        dest.writeLong(this.express_time);
        dest.writeString(this.express_number);
        dest.writeInt(this.coupon_id);
        dest.writeString(this.to_seller);
        dest.writeString(this.to_buyer);
        dest.writeString(this.remark);
        dest.writeString(this.consignee);
        dest.writeInt(this.address_id);
        dest.writeString(this.email);
        dest.writeLong(this.gmt_create);
        dest.writeString(this.refund_trxid);
        dest.writeString(this.close_reason);
        dest.writeInt(this.mark_delete);
        dest.writeString(this.service_tel);
        // A null list is written as a marker that createTypedArrayList turns back into null on the
        // reading side.
        dest.writeTypedList(this.goods_list);
        // writeParcelable records the nested object's class name, so the reader needs a class
        // loader that can find AddressBean and RefundApplyBean.
        dest.writeParcelable(this.address_info, flags);
        dest.writeLong(this.gmt_expire);
        dest.writeParcelable(this.refund_apply, flags);
    }

    /**
     * Leaves every field at its default: 0 for numbers, and null for strings, the list and the
     * nested beans.
     */
    public OrderListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; rebuilding from a Parcel goes through
     * CREATOR below.
     */
    protected OrderListBean(Parcel in) {
        this.order_id = in.readInt();
        this.order_sn = in.readString();
        this.uid = in.readInt();
        this.order_status = in.readInt();
        this.goods_amount = in.readString();
        this.discount = in.readString();
        this.coupon_amount = in.readString();
        this.express_fee = in.readString();
        this.order_amount = in.readString();
        this.user_paid = in.readString();
        this.pay_type = in.readInt();
        this.trxid = in.readString();
        this.pay_status = in.readInt();
        this.pay_time = in.readLong();
        this.pay_amount = in.readString();
        this.express_type = in.readInt();
        this.express_status = in.readInt();
        this.express_time = in.readLong();
        this.express_number = in.readString();
        this.coupon_id = in.readInt();
        this.to_seller = in.readString();
        this.to_buyer = in.readString();
        this.remark = in.readString();
        this.consignee = in.readString();
        this.address_id = in.readInt();
        this.email = in.readString();
        this.gmt_create = in.readLong();
        this.refund_trxid = in.readString();
        this.close_reason = in.readString();
        this.mark_delete = in.readInt();
        this.service_tel = in.readString();
        // Needs the element type's CREATOR to rebuild each OrderGoodsListBean in the list.
        this.goods_list = in.createTypedArrayList(OrderGoodsListBean.CREATOR);
        // AddressBean's class loader is passed so the class name written by writeParcelable can be
        // resolved.
        this.address_info = in.readParcelable(AddressBean.class.getClassLoader());
        this.gmt_expire = in.readLong();
        this.refund_apply = in.readParcelable(RefundApplyBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild OrderListBean
     * instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };
}
