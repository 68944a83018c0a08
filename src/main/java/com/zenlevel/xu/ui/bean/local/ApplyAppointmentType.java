/*
 * Maps appointment kinds (ask price, try train, apply buy) to the integer codes 1, 2 and 3, and
 * looks a kind up from its code.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

public enum ApplyAppointmentType {

    AskPrice(1),TryTrain(2),ApplyBuy(3);

    private int type;

    ApplyAppointmentType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    public static ApplyAppointmentType getTypeByValue(int value) {
        // The search starts from AskPrice, so a code with no match, such as 0 or 4, returns
        // AskPrice rather than null.
        ApplyAppointmentType searchType = AskPrice;
        for (ApplyAppointmentType type : values()) {
            if (value == type.getType()) {
                searchType = type;
                break;
            }
        }
        return searchType;
    }
}
