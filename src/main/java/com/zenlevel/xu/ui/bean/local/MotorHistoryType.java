/*
 * Names the kinds of motorcycle search history entries with integer codes 0 to 3: default keyword,
 * brand, price and type.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

public enum MotorHistoryType {
    /**
     * 默认搜索关键词
     */
    Default(0),
    /**
     * 品牌
     */
    Brand(1),
    /**
     * 价格
     */
    Price(2),
    /**
     * 类型
     */
    Type(3);
    
    private int type;
    
    MotorHistoryType(int type) {
        this.type = type;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Unknown codes such as -1 or 4 fall back to Default, so the lookup yields a constant for any
     * input.
     */
    @Nullable
    public static MotorHistoryType getTypeByValue(int type) {
        for (MotorHistoryType t : values()) {
            if (type == t.getType()) {
                return t;
            }
        }
        return Default;
    }
}
