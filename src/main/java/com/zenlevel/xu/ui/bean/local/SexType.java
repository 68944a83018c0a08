/*
 * Each constant pairs the stored int with its display text. UserInfoBean.getSexEnum matches on the
 * int and falls back to None.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 性别
 */
public enum SexType {
    None(0, "未设置"),
    Male(1, "男"),
    Female(2, "女");

    private int type;
    private String text;

    SexType(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
