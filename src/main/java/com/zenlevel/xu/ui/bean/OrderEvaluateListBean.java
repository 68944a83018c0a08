/*
 * Holds one order goods line, the fields of its parent order and an optional nested comment
 * object. Besides its getters and setters it offers isExistComment, which tells whether a real
 * comment is attached, and getSpecParams, which builds a spec label from the two attribute names
 * and the size name. It is Parcelable: writeToParcel and the Parcel constructor go through all 47
 * fields in one fixed order, ending with the nested OrderEvaluateCommentBean.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OrderEvaluateListBean implements Parcelable {

    private int id;
    private int order_id;
    private int goods_id;
    private int package_id;
    private int attr_id_1;
    private int attr_id_2;
    private int size_id;
    private int quantity;
    /**
     * price is an int, while the order money fields below (goods_amount, discount, coupon_amount,
     * express_fee, order_amount, user_paid, pay_amount) are Strings. Amounts in this bean
     * therefore need converting before any arithmetic that mixes them.
     */
    private int price;
    private int parent_id;
    private int is_gift;
    /**
     * A plain id kept apart from comment_info. isExistComment never reads it, so this value and
     * the nested comment's id can disagree without anything here noticing.
     */
    private int comment_id;
    /**
     * One of the three label parts that getSpecParams joins. It may be null or empty, and then it
     * is skipped.
     */
    private String attr_id_1_name;
    private String attr_id_2_name;
    private String size_name;
    private String order_sn;
    private int order_status;
    /**
     * Money values are kept as Strings. writeString and readString round-trip null, so a missing
     * amount stays null after parcelling rather than becoming an empty string.
     */
    private String goods_amount;
    private String discount;
    private String coupon_amount;
    private String express_fee;
    private String order_amount;
    private String user_paid;
    private int pay_type;
    private String trxid;
    private int pay_status;
    /**
     * The times in this bean (pay_time, express_time, gmt_create) are int, whereas
     * MyCollectListBean keeps its gmt_create as a long.
     */
    private int pay_time;
    private String pay_amount;
    private int express_type;
    private int express_status;
    private int express_time;
    private String express_number;
    private int coupon_id;
    private String to_seller;
    private String to_buyer;
    private String remark;
    private String consignee;
    private int address_id;
    private String email;
    private int gmt_create;
    private String refund_trxid;
    private String close_reason;
    private int mark_delete;
    private String goods_name;
    private String goods_alias;
    private String thumb_img;
    /**
     * Nested comment object, which may be null. It is parcelled last with writeParcelable, so its
     * class must be Parcelable.
     */
    private OrderEvaluateCommentBean comment_info;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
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

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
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

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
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

    public int getExpress_time() {
        return express_time;
    }

    public void setExpress_time(int express_time) {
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

    public int getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(int gmt_create) {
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
     * Can return null. Call isExistComment first before dereferencing the result.
     */
    public OrderEvaluateCommentBean getComment_info() {
        return comment_info;
    }

    public void setComment_info(OrderEvaluateCommentBean comment_info) {
        this.comment_info = comment_info;
    }

    /**
     * Both conditions are needed. A null comment_info is short-circuited before getId is called,
     * and a comment object whose id is 0 or negative also counts as absent. A bean built with the
     * no-argument constructor returns false.
     */
    public boolean isExistComment() {
        return comment_info != null && comment_info.getId() > 0;
    }

    /**
     * Starts from the fixed prefix 规格: and appends each part that is non-empty. For example, attr1
     * "Red", attr2 empty and size "L" give 规格:Red/L, and all three empty give just 规格:.
     */
    public String getSpecParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("规格:");
        // TextUtils.isEmpty treats null and "" alike, so a missing attribute adds neither text nor
        // a separator.
        if (!TextUtils.isEmpty(getAttr_id_1_name())) {
            sb.append(getAttr_id_1_name());
            sb.append("/");
        }
        if (!TextUtils.isEmpty(getAttr_id_2_name())) {
            sb.append(getAttr_id_2_name());
            sb.append("/");
        }
        // The size is appended last and without a trailing slash, because each slash is emitted
        // only after one of the two attribute names.
        if (!TextUtils.isEmpty(getSize_name())) {
            sb.append(getSize_name());
        }
        return sb.toString();
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order in the Parcel constructor must mirror this list exactly, including the type
     * of each call (writeInt against readInt, writeString against readString). A new field has to
     * be inserted at the same position on both sides, or every later field is read from the wrong
     * slot.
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
        dest.writeInt(this.price);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.is_gift);
        dest.writeInt(this.comment_id);
        dest.writeString(this.attr_id_1_name);
        dest.writeString(this.attr_id_2_name);
        dest.writeString(this.size_name);
        dest.writeString(this.order_sn);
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
        dest.writeInt(this.pay_time);
        dest.writeString(this.pay_amount);
        dest.writeInt(this.express_type);
        dest.writeInt(this.express_status);
        dest.writeInt(this.express_time);
        dest.writeString(this.express_number);
        dest.writeInt(this.coupon_id);
        dest.writeString(this.to_seller);
        dest.writeString(this.to_buyer);
        dest.writeString(this.remark);
        dest.writeString(this.consignee);
        dest.writeInt(this.address_id);
        dest.writeString(this.email);
        dest.writeInt(this.gmt_create);
        dest.writeString(this.refund_trxid);
        dest.writeString(this.close_reason);
        dest.writeInt(this.mark_delete);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_alias);
        dest.writeString(this.thumb_img);
        // writeParcelable writes the class name followed by the object, or a null marker when
        // comment_info is null, so a missing comment comes back as null.
        dest.writeParcelable(this.comment_info, flags);
    }

    /**
     * Every int starts at 0 and every reference at null, so isExistComment returns false and
     * getSpecParams returns only the prefix.
     */
    public OrderEvaluateListBean() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them. Parcel holds no field names,
     * so order is the only link between the two.
     */
    protected OrderEvaluateListBean(Parcel in) {
        this.id = in.readInt();
        this.order_id = in.readInt();
        this.goods_id = in.readInt();
        this.package_id = in.readInt();
        this.attr_id_1 = in.readInt();
        this.attr_id_2 = in.readInt();
        this.size_id = in.readInt();
        this.quantity = in.readInt();
        this.price = in.readInt();
        this.parent_id = in.readInt();
        this.is_gift = in.readInt();
        this.comment_id = in.readInt();
        this.attr_id_1_name = in.readString();
        this.attr_id_2_name = in.readString();
        this.size_name = in.readString();
        this.order_sn = in.readString();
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
        this.pay_time = in.readInt();
        this.pay_amount = in.readString();
        this.express_type = in.readInt();
        this.express_status = in.readInt();
        this.express_time = in.readInt();
        this.express_number = in.readString();
        this.coupon_id = in.readInt();
        this.to_seller = in.readString();
        this.to_buyer = in.readString();
        this.remark = in.readString();
        this.consignee = in.readString();
        this.address_id = in.readInt();
        this.email = in.readString();
        this.gmt_create = in.readInt();
        this.refund_trxid = in.readString();
        this.close_reason = in.readString();
        this.mark_delete = in.readInt();
        this.goods_name = in.readString();
        this.goods_alias = in.readString();
        this.thumb_img = in.readString();
        // Passing the class loader of OrderEvaluateCommentBean lets readParcelable resolve the
        // stored class name and find its CREATOR.
        this.comment_info = in.readParcelable(OrderEvaluateCommentBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field when unparcelling. Each element is rebuilt through
     * the protected Parcel constructor.
     */
    public static final Creator<OrderEvaluateListBean> CREATOR = new Creator<OrderEvaluateListBean>() {
        @Override
        public OrderEvaluateListBean createFromParcel(Parcel source) {
            return new OrderEvaluateListBean(source);
        }

        @Override
        public OrderEvaluateListBean[] newArray(int size) {
            return new OrderEvaluateListBean[size];
        }
    };
}
