/*
 * Holds equipment list query settings: a sort field, a brand, a category, price limits and a sort
 * direction. Each getter reports its value only when the current sort field uses it, and returns 0
 * or NONE otherwise.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 描述	    装备基本字段
 */
public class EquipmentListBody {

    private EquipmentOrderField orderField = EquipmentOrderField.COMPREHENSIVE;  //默认综合

    //公共筛选
    private int brand_id;  //品牌id
    private int category_id; //装备类型id
    private int min_price; //最低价格
    private int max_price; //最高价格

    private OrderRule order_rule = OrderRule.DESC;  //规则：默认下降

    public EquipmentOrderField getOrderField() {
        return orderField;
    }

    public void setOrderField(EquipmentOrderField orderField) {
        this.orderField = orderField;
    }

    /**
     * Stored values survive a change of orderField, but brand_id is returned only under
     * COMMON_FILTER. A brand set while sorting by price still reads as 0. A null orderField makes
     * the switch throw NullPointerException.
     */
    public int getBrand_id() {
        int realBrandId = 0;
        switch (orderField) {
            case COMMON_FILTER:
                realBrandId = this.brand_id;
                break;
        }
        return realBrandId;

    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getCategory_id() {
        int realCategoryId = 0;
        switch (orderField){
            case COMMON_FILTER:
                realCategoryId = this.category_id;
                break;
        }
        return realCategoryId;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getMin_price() {
        int real_min_price = 0;
        switch (orderField){
            case COMMON_FILTER:
                // -1 marks an open price limit and is reported as 0. For example, min -1 and max
                // 500 under COMMON_FILTER give 0 and 500.
                real_min_price = min_price == -1 ? 0 : min_price;
                break;
        }
        return real_min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public int getMax_price() {
        int real_max_price = 0;
        switch (orderField){
            case COMMON_FILTER:
                real_max_price = max_price == -1 ? 0 : max_price;
                break;
        }
        return real_max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    /**
     * Only the PRICE and HOT sorts carry a direction; any other field, COMPREHENSIVE included,
     * reports NONE.
     */
    public OrderRule getOrder_rule() {
        OrderRule realRule;
        switch (orderField){
            case PRICE:
            case HOT:
                realRule = this.order_rule;
                break;
            default:
                realRule = OrderRule.NONE;
                break;
        }
        return realRule;
    }

    public void setOrder_rule(OrderRule order_rule) {
        this.order_rule = order_rule;
    }

    public void changeOrderRule() {
        // ASC becomes DESC, and anything else, NONE included, becomes ASC.
        this.order_rule =  order_rule == OrderRule.ASC ? OrderRule.DESC : OrderRule.ASC;
    }

    /**
     * Only the sort field returns to COMPREHENSIVE. Brand, category, prices and rule keep their
     * stored values, which stay hidden by the getters until a field that uses them is chosen
     * again.
     */
    public void reset(){
        this.orderField = EquipmentOrderField.COMPREHENSIVE;
    }
}
