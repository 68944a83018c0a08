/*
 * A read-only recommendation item for the home page: the object's id and type, name, thumbnail,
 * heat, and two prices, all exposed through plain getters.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 首页推荐项（摩托车或装备）
 */
public class HomeRecommendBean {
    private int object_id;
    private int object_type;
    private String object_name;
    private String thumb_img;
    private String pv; //热度
    /**
     * Shop and market prices stay strings, so any arithmetic or number formatting is left to the
     * caller.
     */
    private String shop_price;
    private String market_price;
    private int is_hot;

    public int getObject_id() {
        return object_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public String getObject_name() {
        return object_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getPv() {
        return pv;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    /**
     * 只有 1 表示热卖
     */
    public boolean isHot() {
        return is_hot == 1;
    }
}
