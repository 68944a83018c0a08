/*
 * Holds an area hierarchy: provinces as a flat list, and cities and districts as lists grouped
 * under Integer keys in two maps.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;
import java.util.Map;

public class AreaBackBean {

    /**
     * Fields stay null until set, and a map lookup for a key with no entry yields null, so callers
     * must check both.
     */
    private Map<Integer,List<AreaBean>> city_list;
    private Map<Integer,List<AreaBean>> district_list;
    private List<AreaBean> province_list;

    public List<AreaBean> getProvince_list() {
        return province_list;
    }

    public void setProvince_list(List<AreaBean> province_list) {
        this.province_list = province_list;
    }

    public Map<Integer, List<AreaBean>> getCity_list() {
        return city_list;
    }

    public void setCity_list(Map<Integer, List<AreaBean>> city_list) {
        this.city_list = city_list;
    }

    public Map<Integer, List<AreaBean>> getDistrict_list() {
        return district_list;
    }

    public void setDistrict_list(Map<Integer, List<AreaBean>> district_list) {
        this.district_list = district_list;
    }
}
