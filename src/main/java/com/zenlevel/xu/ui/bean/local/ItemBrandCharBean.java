/*
 * Holds the index character that heads a group in a brand list and reports data type 3 for that
 * heading entry.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

/**
 * 描述    品牌头部
 */
public class ItemBrandCharBean implements DataTypeInterface{

    private char brand_index;

    public ItemBrandCharBean(char brand_index) {
        this.brand_index = brand_index;
    }

    public char getBrand_index() {
        return brand_index;
    }

    public void setBrand_index(char brand_index) {
        this.brand_index = brand_index;
    }

    @Override
    public int getDataType() {
        return 3;
    }
}
