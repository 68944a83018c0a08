/*
 * Pairs each order status code, from -1 to 10, with its display text, and Default at -1 has empty
 * text. The codes differ from OrderDetailType: WaitSent is 6 here and 1 there, so a code from one
 * enum does not name the same state in the other.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

public enum OrderStatus {
    Default(-1, ""),
    WaitPay(0, "待付款"),
    PaySuccess(1, "支付成功"),
    PayFail(2, "支付失败"),
    UserApplyReturn(3, "用户申请退款"),
    UserCancelClose(4, "已关闭"),
    Returning(5, "退款中"),
    WaitSent(6, "待发货"),
    WaitReceive(7, "待收货"),
    Complete(8, "已完成"),
    ReturnSuccess(9, "退款成功"),
    ReturnFail(10, "退款失败");
    
    private int type;
    private String text;
    
    OrderStatus(int type, String text) {
        this.type = type;
        this.text = text;
    }
    
    public String getText() {
        return text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    @Nullable
    public static OrderStatus getByValue(int value) {
        // Unmatched codes, such as 11, return Default with its empty text.
        for (OrderStatus orderStatus : values()) {
            if (value == orderStatus.getType()) return orderStatus;
        }
        return Default;
    }
}
