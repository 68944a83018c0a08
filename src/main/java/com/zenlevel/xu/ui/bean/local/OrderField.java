/*
 * Maps each sort option of the motorcycle list to its order_field string. getType returns the
 * string for the request; for example, COMMON_FILTER sends "filter".
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 摩托列表的排序字段（order_field 参数）
 */
public enum OrderField {
    /**
     * 综合
     */
    COMPREHENSIVE("comprehensive"),

    /**
     * 热度
     */
    HOT("hot"),

    /**
     * 月租
     */
    MONTHLY_RENT("monthly_rent"),

    /**
     * 品牌
     */
    BRAND("brand"),

    /**
     * 筛选
     */
    COMMON_FILTER("filter");

    private String type;

    OrderField(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
