/*
 * Maps image use kinds, namely cover, album, thumbnail and other, to the string codes "one" to
 * "four".
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

public enum UseType {
    /**
     * 封面
     */
    Cover("one"),
    
    /**
     * 相册
     */
    Album("two"),
    /**
     * 缩略图
     */
    Thumb("three"),
    /**
     * 其他
     */
    Other("four");
    
    private String type;
    
    UseType(String type) {
        this.type = type;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * Compares with type.equals, so a null argument throws NullPointerException; any other
     * unmatched string falls back to Other.
     */
    @Nullable
    public static UseType getTypeByValue(String type) {
        for (UseType useType : values()) {
            if (type.equals(useType.getType())) {
                return useType;
            }
        }
        return Other;
    }
}
