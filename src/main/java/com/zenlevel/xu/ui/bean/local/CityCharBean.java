/*
 * Wraps a single index character for a city list and reports data type 33, so it can be told apart
 * from other list entries.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

/**
 *    描述	    城市索引字母
 */
public class CityCharBean implements DataTypeInterface{
    private char city_index;

    public CityCharBean(char city_index) {
        this.city_index = city_index;
    }

    public char getCity_index() {
        return city_index;
    }

    public void setCity_index(char city_index) {
        this.city_index = city_index;
    }

    @Override
    public int getDataType() {
        return 33;
    }
}
