/*
 * Holds the request parameters for the motorcycle list, where orderField decides which stored
 * values the getters expose. Filter getters return the stored id or price only under
 * COMMON_FILTER, and brand_id only under BRAND. order_rule is returned only under MONTHLY_RENT or
 * HOT. Otherwise the getters report 0 or OrderRule.NONE, so values set for another mode are kept
 * but hidden.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 摩托列表的提交对象
 *
 */

public class MotorListBody {
    
    /**
     * 默认为综合排序
     */
    private OrderField orderField = OrderField.COMPREHENSIVE;
    
    /**
     * 价格区间id
     */
    private int price_id;
    
    /**
     * 品牌id
     * <p>
     * 只有brand排序才有
     */
    private int brand_id;
    /**
     * 类型id
     * <p>
     * 只有筛选排序才有
     */
    private int MotorTypeId;
    
    /**
     * 排量id
     */
    private int volumeId;
    
    /**
     * 最小价格
     */
    private int min_price;
    /**
     * 最大价格
     */
    private int max_price;
    
    /**
     * 升序降序 order_field参数需为monthly_rent或hot
     */
    private OrderRule order_rule = OrderRule.DESC;
    
    public OrderField getOrderField() {
        return orderField;
    }
    
    public void setOrderField(OrderField orderField) {
        this.orderField = orderField;
    }
    
    /**
     * Example: with orderField BRAND and price_id 5, this returns 0; switching to COMMON_FILTER
     * returns 5 again.
     */
    public int getPrice_id() {
        if (orderField == OrderField.COMMON_FILTER) {
            return price_id;
        }
        return 0;
    }
    
    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }
    
    public int getBrand_id() {
        if (orderField == OrderField.BRAND) {
            return brand_id;
        }
        return 0;
    }
    
    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }
    
    public int getMotorTypeId() {
        if (orderField == OrderField.COMMON_FILTER) {
            return MotorTypeId;
        }
        return 0;
    }
    
    public void setMotorTypeId(int motorTypeId) {
        MotorTypeId = motorTypeId;
    }
    
    public int getVolumeId() {
        if (orderField == OrderField.COMMON_FILTER) {
            return volumeId;
        }
        return 0;
    }
    
    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }
    
    public int getMin_price() {
        // -1 is the value clearFilters stores to mean no lower bound, and it is reported as 0, the
        // same as an unset field.
        if (orderField == OrderField.COMMON_FILTER && min_price != -1) {
            return min_price;
        }
        return 0;
    }
    
    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }
    
    public int getMax_price() {
        if (orderField == OrderField.COMMON_FILTER && max_price != -1) {
            return max_price;
        }
        return 0;
    }
    
    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }
    
    public OrderRule getOrder_rule() {
        
        // Under any other field this returns NONE, while the stored rule is kept for when the
        // field changes back.
        if (orderField == OrderField.MONTHLY_RENT || orderField == OrderField.HOT) {
            return order_rule;
        }
        return OrderRule.NONE;
    }
    
    public void setOrder_rule(OrderRule order_rule) {
        this.order_rule = order_rule;
    }
    
    public void changeOrderRule() {
        // Any rule other than ASC, including NONE, becomes ASC, so the default DESC turns into ASC
        // on the first call.
        if (order_rule == OrderRule.ASC) {
            order_rule = OrderRule.DESC;
        } else {
            order_rule = OrderRule.ASC;
        }
    }
    
    /**
     * 重置参数
     */
    public void reset() {
        // Only the sort field goes back to COMPREHENSIVE; filter values and order_rule stay as
        // they were, so clearFilters is the call that drops the filters.
        orderField = OrderField.COMPREHENSIVE;
    }

    /**
     * 清除筛选条件（车型、排量、品牌、价格），保留排序
     */
    public void clearFilters() {
        MotorTypeId = 0;
        volumeId = 0;
        brand_id = 0;
        min_price = -1;
        max_price = -1;
        price_id = 0;
    }
}
