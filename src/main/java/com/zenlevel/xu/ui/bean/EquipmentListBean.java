/*
 * Represents one equipment entry in a product list, as plain fields with getters and setters named
 * after them. Prices and stock are kept as strings, promotion times as longs and the new, best and
 * hot flags as ints. Two derived readers sit on top: isHot turns the hot flag into a boolean, and
 * getNameAndParams joins the category and goods names into two lines.
 */
package com.zenlevel.xu.ui.bean;

import com.zenlevel.xu.utils.StringUtil;

/**
 * 设备列表项
 */
public class EquipmentListBean {

    /**
     * goods_id : 1487
     * category_id : 5
     * brand_id : 83
     * pv : 0
     * sn : 3101111310
     * goods_name : HT-0044型 防滥交汉唯电子锁
     * goods_alias : 小管家
     * shop_price : 1110.00
     * market_price : 1222.00
     * promotion_price : 0.00
     * promotion_start_time : 0
     * promotion_end_time : 0
     * stock_number : 18
     * is_new : 0
     * is_best : 1
     * is_hot : 0
     * category_name : 智能甲醛检测仪
     * rank_num : 7
     */

    private int goods_id;
    /**
     * category_name is carried alongside category_id, and getNameAndParams reads the name, not the
     * id.
     */
    private int category_id;
    private int brand_id;
    /**
     * pv, sn and the price and stock fields are strings, so numeric comparisons or sums need
     * parsing first, e.g. shop_price "1110.00".
     */
    private String pv;
    private String sn;
    private String goods_name;
    private String goods_alias;
    private String shop_price;
    private String market_price;
    private String promotion_price;
    private long promotion_start_time;
    private long promotion_end_time;
    private String stock_number;
    /**
     * The flags are ints, not booleans; only isHot interprets one, and the others are returned
     * raw.
     */
    private int is_new;
    private int is_best;
    private int is_hot;
    /**
     * thumb_img is the one field missing from the sample above; it is read and set like the rest.
     */
    private String thumb_img;
    private String category_name;
    private int rank_num;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_alias() {
        return goods_alias;
    }

    public void setGoods_alias(String goods_alias) {
        this.goods_alias = goods_alias;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public long getPromotion_start_time() {
        return promotion_start_time;
    }

    public void setPromotion_start_time(long promotion_start_time) {
        this.promotion_start_time = promotion_start_time;
    }

    public long getPromotion_end_time() {
        return promotion_end_time;
    }

    public void setPromotion_end_time(long promotion_end_time) {
        this.promotion_end_time = promotion_end_time;
    }

    public String getStock_number() {
        return stock_number;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_best() {
        return is_best;
    }

    public void setIs_best(int is_best) {
        this.is_best = is_best;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getRank_num() {
        return rank_num;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    /**
     * @return 是否热卖
     */
    public boolean isHot() {
        // Only the exact value 1 counts as hot: 0, 2 or -1 all give false.
        return is_hot == 1;
    }

    /**
     * @return 类别名与商品名，换行分隔
     */
    public String getNameAndParams() {
        // Concatenation works because the left operand is the String from formatString, so the
        // char '\n' is appended as text; e.g. formatted names A and B yield "A\nB", category
        // first.
        return StringUtil.formatString(category_name) + '\n' + StringUtil.formatString(goods_name);
    }
}
