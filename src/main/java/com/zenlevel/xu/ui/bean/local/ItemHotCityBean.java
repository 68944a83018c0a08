/*
 * Wraps a list of CityBean as one item reporting data type code 37 through DataTypeInterface; the
 * constructor and setter keep the list reference they are given.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.CityBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;

import java.util.List;

/**
 * 热门城市
 */

public class ItemHotCityBean implements DataTypeInterface {
    private List<CityBean> hot_list;
    
    public ItemHotCityBean(List<CityBean> hot_list) {
        this.hot_list = hot_list;
    }
    
    public List<CityBean> getHot_list() {
        return hot_list;
    }
    
    public void setHot_list(List<CityBean> hot_list) {
        this.hot_list = hot_list;
    }
    
    @Override
    public int getDataType() {
        return 37;
    }
}
