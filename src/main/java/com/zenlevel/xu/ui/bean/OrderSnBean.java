/*
 * Holds only the returned order number string, read through one getter.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 下单成功后返回的订单号
 */
public class OrderSnBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
