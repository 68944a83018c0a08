/*
 * Maps order filter categories to codes 0 to 4, with All at 0; WaitPay is 1 here, but 0 in
 * OrderDetailType.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

/**
 * 订单的各种状态
 */
 
public enum OrderType {
    All(0),
    WaitPay(1),
    WaitSent(2),
    WaitReceive(3),
    Complete(4);
    
    private int type;
    
    OrderType(int type) {
        this.type = type;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    @Nullable
    public static OrderType getTypeByValue(int type) {
        // Scans values() for the code; any unknown code, such as 5, falls back to All.
        for (OrderType orderType : values()) {
            if (type == orderType.getType()) {
                return orderType;
            }
        }
        return All;
    }
}
