/*
 * Item of an order whose fields are set only through the constructor. Gson reads the private
 * fields directly, so renaming a field changes the name of the submitted parameter.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 下单、计算运费时提交的商品，由 Gson 转成 JSON，字段名即参数名
 */
public class GoodsBody {
    private int goods_id;  //产品id
    private int attr_id_1;  //属性1
    private int attr_id_2;  //属性2
    private int size_id;  //尺寸
    private int quantity;  //数量

    public GoodsBody(int goods_id, int attr_id_1, int attr_id_2, int size_id, int quantity) {
        this.goods_id = goods_id;
        this.attr_id_1 = attr_id_1;
        this.attr_id_2 = attr_id_2;
        this.size_id = size_id;
        this.quantity = quantity;
    }
}
