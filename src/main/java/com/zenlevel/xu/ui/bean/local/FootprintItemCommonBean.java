/*
 * Marks a plain footprint item; it holds no data and reports data type 23.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

/**
 * 足迹 - 普通item
 */
public class FootprintItemCommonBean implements DataTypeInterface {
    @Override
    public int getDataType() {
        return 23;
    }
}
