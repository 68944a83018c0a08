/*
 * Wraps the list of price ranges as a single row. getDataType always returns TYPE_MOTOR_PRICE, so
 * code that branches on the data type treats every instance as this kind of row.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 车库页中的价格区间一栏
 */
public class ItemMotorPriceBean implements DataTypeInterface {
    private List<PriceBean> price_list;

    public ItemMotorPriceBean(List<PriceBean> price_list) {
        this.price_list = price_list;
    }

    public List<PriceBean> getPrice_list() {
        return price_list;
    }

    @Override
    public int getDataType() {
        return TYPE_MOTOR_PRICE;
    }
}
