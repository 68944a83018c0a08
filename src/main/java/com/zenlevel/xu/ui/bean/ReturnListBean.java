/*
 * A return or exchange request with its number, type, reason, status, time, the linked order, and
 * the handling records. The getters turn the raw int type and status into ApplyType and
 * ReturnStatus, and getStateIntroduce turns the status into a sentence for the user. The contact
 * helpers reach through order_info to its address, and the whole object, including the order and
 * the records, goes through a Parcel.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.ui.bean.local.ApplyType;
import com.zenlevel.xu.ui.bean.local.ReturnStatus;

import java.util.ArrayList;

/**
 * 退货/换货申请
 */
public class ReturnListBean implements Parcelable {
    private String apply_sn; //申请编号
    private int apply_type; //申请类型，见 ApplyType
    private String apply_reason; //申请原因
    private int status; //处理状态，见 ReturnStatus
    private long created_at; //申请时间，单位秒
    private OrderListBean order_info; //对应的订单
    private ArrayList<HandlerRecordBean> handle_records; //处理记录

    public String getApply_sn() {
        return apply_sn;
    }

    /**
     * The stored int is converted on every call by ApplyType.getTypeByValue, which decides what an
     * unknown value maps to.
     */
    public ApplyType getApply_type() {
        return ApplyType.getTypeByValue(apply_type);
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public ReturnStatus getStatus() {
        return ReturnStatus.getByValue(status);
    }

    public long getCreated_at() {
        return created_at;
    }

    public OrderListBean getOrder_info() {
        return order_info;
    }

    public ArrayList<HandlerRecordBean> getHandle_records() {
        return handle_records;
    }

    /**
     * 按处理状态给出的说明
     */
    public String getStateIntroduce() {
        // Complete and Fail each get their own message. Every other ReturnStatus value falls
        // through to the default pending message.
        switch (getStatus()) {
            case Complete:
                return "您的申请已处理完成";
            case Fail:
                return "您的申请未通过，如有疑问请联系客服";
            default:
                return "您的申请已提交，请耐心等待处理";
        }
    }

    /**
     * 联系人，取订单的收货人，没有收货地址时为 null
     */
    public String getReceiveName() {
        // Both order_info and its address_info are checked for null before the getter is called. A
        // request with no order or no address therefore returns null instead of throwing.
        return order_info != null && order_info.getAddress_info() != null ? order_info.getAddress_info().getReceiver_name() : null;
    }

    /**
     * 联系电话，取订单的收货人电话，没有收货地址时为 null
     */
    public String getReceiveMobile() {
        return order_info != null && order_info.getAddress_info() != null ? order_info.getAddress_info().getReceiver_mobile() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values are written in order: apply_sn, apply_type, apply_reason, status,
        // created_at, order_info, handle_records. The constructor must read the same sequence.
        dest.writeString(this.apply_sn);
        dest.writeInt(this.apply_type);
        dest.writeString(this.apply_reason);
        dest.writeInt(this.status);
        dest.writeLong(this.created_at);
        // writeParcelable stores the class name ahead of the data, which is why the constructor
        // reads it back with OrderListBean's class loader. A null order is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.order_info, flags);
        // writeTypedList pairs with createTypedArrayList(HandlerRecordBean.CREATOR), and a null
        // list comes back as null.
        dest.writeTypedList(this.handle_records);
    }

    protected ReturnListBean(Parcel in) {
        this.apply_sn = in.readString();
        this.apply_type = in.readInt();
        this.apply_reason = in.readString();
        this.status = in.readInt();
        this.created_at = in.readLong();
        this.order_info = in.readParcelable(OrderListBean.class.getClassLoader());
        this.handle_records = in.createTypedArrayList(HandlerRecordBean.CREATOR);
    }

    public static final Creator<ReturnListBean> CREATOR = new Creator<ReturnListBean>() {
        @Override
        public ReturnListBean createFromParcel(Parcel source) {
            return new ReturnListBean(source);
        }

        @Override
        public ReturnListBean[] newArray(int size) {
            return new ReturnListBean[size];
        }
    };

    /**
     * 一条处理记录
     */
    public static class HandlerRecordBean implements Parcelable {
        private String content; //处理内容
        private long created_at; //处理时间，单位秒

        public String getContent() {
            return content;
        }

        public long getCreated_at() {
            return created_at;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // content is written before created_at, and the constructor below reads them in that
            // order.
            dest.writeString(this.content);
            dest.writeLong(this.created_at);
        }

        protected HandlerRecordBean(Parcel in) {
            this.content = in.readString();
            this.created_at = in.readLong();
        }

        public static final Creator<HandlerRecordBean> CREATOR = new Creator<HandlerRecordBean>() {
            @Override
            public HandlerRecordBean createFromParcel(Parcel source) {
                return new HandlerRecordBean(source);
            }

            @Override
            public HandlerRecordBean[] newArray(int size) {
                return new HandlerRecordBean[size];
            }
        };
    }
}
