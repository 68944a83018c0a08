/*
 * Marks the footprint history section header; it holds no data and reports type 17.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

/**
 * 足迹 -- 历史头部
 */
public class FootprintHeaderHistoryBean implements DataTypeInterface {
    @Override
    public int getDataType() {
        return 17;
    }
}
