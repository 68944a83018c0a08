/*
 * Detail data for a vehicle and an item, holding names, images and prices as strings. Two methods
 * format a price as a styled string starting with "¥". Both follow one rule: the text from
 * StringUtil.mathRoundDown at scale 2 follows the currency sign, and all of it except the last two
 * characters is set to 17 dip.
 */
package com.zenlevel.xu.ui.bean;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.zenlevel.xu.utils.StringUtil;

public class CollectDetailBean {
    /**
     * motor_name	str	整车名称
     * motor_img 	str	整车默认图
     * retail_price	str	整车的零售价格
     * goods_name	str	精品名称
     * thumb_img	str	精品缩略图
     * shop_price	str	精品的销售价格
     */
    private String motor_name;
    private String motor_img;
    private String retail_price;
    private String goods_name;
    private String thumb_img;
    private String shop_price;

    public String getMotor_name() {
        return motor_name;
    }

    public void setMotor_name(String motor_name) {
        this.motor_name = motor_name;
    }

    public String getMotor_img() {
        return motor_img;
    }

    public void setMotor_img(String motor_img) {
        this.motor_img = motor_img;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }
    /**
     * Worked example: if mathRoundDown returns "1299.00", the builder holds "¥1299.00", start is 1
     * and end is 8. The span then covers "1299.", and "00" stays at normal size.
     */
    public SpannableStringBuilder getMotorPrice(){
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("¥");
        int start = span.length();
        span.append(StringUtil.mathRoundDown(this.getRetail_price(),2));
        int end = span.length();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17,true);
        // 放大除最后两位以外的数字
        if (end-2>start){
            end=end-2;
        } else {
            end=start;
        }
        span.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
    /**
     * Same formatting as getMotorPrice, applied to shop_price instead of retail_price.
     */
    public SpannableStringBuilder getEquipmentPrice(){
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("¥");
        int start = span.length();
        span.append(StringUtil.mathRoundDown(this.getShop_price(),2));
        int end = span.length();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17,true);
        if (end-2>start){
            end=end-2;
        } else {
            end=start;
        }
        span.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
