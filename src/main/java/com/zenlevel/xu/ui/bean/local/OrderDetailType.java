/*
 * Pairs each order detail state with an integer code from 0 to 7 and a display text, so a code can
 * be turned into a label through getType(int) and then getText.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

/**
 * 订单的各种状态
 */

public enum OrderDetailType {
    WaitPay(0, "待付款"),
    WaitSent(1, "待发货"),
    WaitReceive(2, "待收货"),
    Complete(3, "已完成"),
    Close(4, "已关闭"),
    Returning(5, "退款中"),
    ReturnSuccess(6, "退款成功"),
    ReturnFail(7, "退款失败");
    
    private int type;
    private String text;
    
    OrderDetailType(int type, String text) {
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
    public static OrderDetailType getType(int type) {
        // Returns the first constant with that code; any code outside 0 to 7 falls back to
        // WaitPay.
        for (OrderDetailType detailType : values()) {
            if (type == detailType.getType()) return detailType;
        }
        return WaitPay;
    }
}
