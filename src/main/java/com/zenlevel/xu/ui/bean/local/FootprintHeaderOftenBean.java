/*
 * Marks the frequently used footprint header; it holds no data and reports type 14.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

/**
 * 足迹 -- 常用头部
 */
public class FootprintHeaderOftenBean implements DataTypeInterface {
    @Override
    public int getDataType() {
        return 14;
    }
}
