/*
 * Maps coupon states to the codes 0, 1 and 2, and resolves a code back to its state.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

public enum CouponType {
    UnUse(0),HasUse(1),HasExpire(2);

    private int type;

    CouponType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    public static CouponType getPetTypeByValue(int value) {
        // A code with no match falls back to HasExpire rather than null; for example, 7 returns
        // HasExpire.
        CouponType couponType = HasExpire;
        for (CouponType type : values()) {
            if (value == type.getType()) {
                couponType = type;
                break;
            }
        }
        return couponType;
    }
}
