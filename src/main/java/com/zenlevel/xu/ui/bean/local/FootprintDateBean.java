/*
 * Marks a footprint date entry; it holds no data and reports data type 21.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

/**
 * 足迹日期
 */
public class FootprintDateBean implements DataTypeInterface {
    @Override
    public int getDataType() {
        return 21;
    }
}
