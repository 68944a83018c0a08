/*
 * Maps each sort option of the equipment list to the string sent as order_field. getType returns
 * that string; for example, PRICE gives "price".
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 装备列表的排序字段（order_field 参数）
 */
public enum EquipmentOrderField {
    /**
     * 综合
     */
    COMPREHENSIVE("comprehensive"),

    /**
     * 热度
     */
    HOT("hot"),

    /**
     * 价格
     */
    PRICE("price"),

    /**
     * 筛选
     */
    COMMON_FILTER("filter");

    private String type;

    EquipmentOrderField(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
