/*
 * City list data: cities grouped under index characters plus a hot list, with checks that report
 * whether each section has entries; null and empty count the same.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;
import java.util.Map;

public class CityBackBean {
    private Map<Character,List<CityBean>> city_list;
    private List<CityBean> hot_list;

    public Map<Character, List<CityBean>> getCity_list() {
        return city_list;
    }

    public void setCity_list(Map<Character, List<CityBean>> city_list) {
        this.city_list = city_list;
    }

    public List<CityBean> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<CityBean> hot_list) {
        this.hot_list = hot_list;
    }

    public boolean isExistHot(){
        return hot_list != null && !hot_list.isEmpty();
    }
    public boolean isExistCity(){
        return city_list != null && !city_list.isEmpty();
    }
}
