/*
 * A cart group for one goods item and its packages. getDataType sorts it into a normal row or a
 * deprecated row by is_on_sale, and selectAllPackage checks every package at once.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 购物车中的一个商品及其下的规格包。在售的商品显示为普通项，已下架的显示为失效项
 */
public class ShoppingCartListBean implements DataTypeInterface {
    private String goods_name;
    private String goods_alias;
    private String thumb_img;
    private int is_on_sale; //是否在售:1是;0否
    private List<ShoppingCartPackageBean> package_list;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_alias() {
        return goods_alias;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public List<ShoppingCartPackageBean> getPackage_list() {
        return package_list;
    }

    /**
     * 选中本商品下的全部规格包，package_list 为 null 时什么也不做
     */
    public void selectAllPackage() {
        // Each package's flag is set to true and nothing is cleared here, so unselecting needs
        // setSelected(false) on each package.
        if (package_list != null) {
            for (ShoppingCartPackageBean packageBean : package_list) {
                packageBean.setSelected(true);
            }
        }
    }

    @Override
    public int getDataType() {
        // 只有 1 表示在售，其余都算失效宝贝
        return is_on_sale == 1 ? TYPE_SHOPPING_CART_NORMAL : TYPE_SHOPPING_CART_DEPRECATED;
    }
}
