/*
 * Maps card object kinds to integer codes, from Unknown at -1 to Activity at 5, for conversion in
 * both directions.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

/**
 * 卡片对象类型
 */
 
public enum ObjectType {
    
    /**
     * 未知对象
     */
    Unknown(-1),
    
    /**
     * 摩托车
     */
    Motor(1),
    
    /**
     * 装备
     */
    Equipment(2),
    
    /**
     * 车主驾到
     */
    MotorShare(3),
    
    /**
     * 经销店互动
     */
    GoodsComment(4),
    /**
     * 活动
     */
    Activity(5);
    
    private int type;
    
    ObjectType(int type) {
        this.type = type;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Scans values() for the code; any unmatched code, such as 0 or 6, returns Unknown, so callers
     * get a constant for every input.
     */
    @Nullable
    public static ObjectType getTypeByValue(int type) {
        for (ObjectType objectType : values()) {
            if (type == objectType.getType()) {
                return objectType;
            }
        }
        return Unknown;
    }
}
