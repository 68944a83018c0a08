/*
 * Marks a frequently used footprint item; it holds no data and reports type 19.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

/**
 * 足迹 -- 常用item
 */
public class FootprintItemOftenBean implements DataTypeInterface {

    @Override
    public int getDataType() {
        return 19;
    }
}
