/*
 * After-sale apply types, each pairing an int code with a display label. getTypeByValue maps an
 * int back to a constant; for example, 2 gives Change.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 售后申请类型
 */
public enum ApplyType {
    /**
     * 退货退款
     */
    Return(1, "退货退款"),

    /**
     * 换货
     */
    Change(2, "换货");

    private int type;
    private String text;

    ApplyType(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * 未知的值按 Return 处理
     */
    public static ApplyType getTypeByValue(int value) {
        // Linear scan of both constants; any value other than 1 or 2 reaches the Return fallback.
        for (ApplyType applyType : values()) {
            if (value == applyType.getType()) {
                return applyType;
            }
        }
        return Return;
    }
}
