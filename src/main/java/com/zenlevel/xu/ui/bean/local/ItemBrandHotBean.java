/*
 * Wraps a list of BrandListBean as one item that reports data type code 1 through
 * DataTypeInterface; the constructor and setter keep the list reference they are given, which may
 * be null.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;

import java.util.List;

/**
 * 热门品牌的领域模型
 *
 */

public class ItemBrandHotBean implements DataTypeInterface {
    private List<BrandListBean> hot_list;
    
    public ItemBrandHotBean(List<BrandListBean> hot_list) {
        this.hot_list = hot_list;
    }
    
    public List<BrandListBean> getHot_list() {
        return hot_list;
    }
    
    public void setHot_list(List<BrandListBean> hot_list) {
        this.hot_list = hot_list;
    }
    
    @Override
    public int getDataType() {
        return 1;
    }
}
