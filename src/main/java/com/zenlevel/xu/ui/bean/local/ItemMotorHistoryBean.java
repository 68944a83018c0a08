/*
 * Wraps the list of MotorHistoryBean records as one item reporting data type code 42 through
 * DataTypeInterface; the list reference is kept as given, with no copy or null check.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;

import java.util.List;

/**
 * 摩托车搜索历史记录的领域模型
 *
 */

public class ItemMotorHistoryBean implements DataTypeInterface {
    private List<MotorHistoryBean> history_list;
    
    public ItemMotorHistoryBean(List<MotorHistoryBean> history_list) {
        this.history_list = history_list;
    }
    
    public List<MotorHistoryBean> getHistory_list() {
        return history_list;
    }
    
    public void setHistory_list(List<MotorHistoryBean> history_list) {
        this.history_list = history_list;
    }
    
    @Override
    public int getDataType() {
        return 42;
    }
}
