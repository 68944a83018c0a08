/*
 * Write-only request body for placing an order. It has setters but no getters, so whatever
 * serializes it reads the fields directly, and goods_list holds GoodsBody items already turned
 * into a JSON string.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 提交订单的请求体
 */
public class ConfirmOrderBody {
    private String token;
    private int address_id; //收货地址id
    private int coupon_id; //优惠券id，不使用优惠券时为0
    private String goods_list; //商品列表（GoodsBody 列表的 JSON）

    public void setToken(String token) {
        this.token = token;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setGoods_list(String goods_list) {
        this.goods_list = goods_list;
    }
}
