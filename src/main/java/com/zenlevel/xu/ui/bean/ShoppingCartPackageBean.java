/*
 * One cart line for a goods package: ids and names of two attributes and a size, quantity, price,
 * and goods fields copied down from the parent. isSelected is a local check flag; getCheckResId
 * maps it to a drawable, and getSpecParams builds the spec label from the names. Among the server
 * values, only quantity and the copied goods fields have setters.
 */
package com.zenlevel.xu.ui.bean;

import android.text.TextUtils;

import com.zenlevel.xu.R;

/**
 * 购物车中的一个规格包。商品名、别名、图片和在售状态由列表项从所属商品复制过来
 */
public class ShoppingCartPackageBean {
    private int id; //购物车记录id
    private int goods_id;
    private int attr_id_1;
    private int attr_id_2;
    private int size_id;
    private int quantity;
    /**
     * Price stays a string as received, so computing totals needs parsing it first.
     */
    private String price;
    private String attr_id_1_name;
    private String attr_id_2_name;
    private String size_name;
    private String goods_name;
    private String goods_alias;
    private String thumb_img;
    private int is_on_sale; //是否在售:1是;0否

    /**
     * 是否勾选，只在本地使用
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getAttr_id_1() {
        return attr_id_1;
    }

    public int getAttr_id_2() {
        return attr_id_2;
    }

    public int getSize_id() {
        return size_id;
    }

    public String getAttr_id_1_name() {
        return attr_id_1_name;
    }

    public String getAttr_id_2_name() {
        return attr_id_2_name;
    }

    public String getSize_name() {
        return size_name;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * The value is stored as given, with no bounds check on zero or negative numbers.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_alias(String goods_alias) {
        this.goods_alias = goods_alias;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 勾选框图标，随勾选状态变化
     */
    public int getCheckResId() {
        // Reads isSelected at call time, so the icon follows the latest setSelected or
        // selectAllPackage call.
        return isSelected ? R.drawable.icon_cart_check_selected : R.drawable.icon_cart_check_normal;
    }

    /**
     * 与 OrderPackageBean 相同："规格:" 后接非空的属性名和尺寸名，前两个后面各跟 "/"，
     * 例如 "规格:黑/大/L"
     */
    public String getSpecParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("规格:");
        // TextUtils.isEmpty treats null and an empty string alike, so a missing attribute is
        // skipped together with its slash.
        if (!TextUtils.isEmpty(attr_id_1_name)) {
            builder.append(attr_id_1_name);
            builder.append("/");
        }
        if (!TextUtils.isEmpty(attr_id_2_name)) {
            builder.append(attr_id_2_name);
            builder.append("/");
        }
        // Size gets no trailing slash, but an attribute's slash stays when no size follows. With
        // only "黑" as the first attribute the result is "规格:黑/", and with nothing set it is "规格:".
        if (!TextUtils.isEmpty(size_name)) {
            builder.append(size_name);
        }
        return builder.toString();
    }
}
