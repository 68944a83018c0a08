/*
 * Holds a list of EquipmentSizeBean plus the one chosen from it, and reports data type code 26
 * through DataTypeInterface. initSelectedSizeBean picks the chosen size by id from the stored
 * list, so the list must be set before that call.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.EquipmentSizeBean;

import java.util.List;

/**
 * 装备尺码Item的本地领域模型
 * <p/>
 * 每个Item持有尺码集合和当前选择的尺码
 *
 */

public class ItemEquipmentSizeBean implements DataTypeInterface {
    private List<EquipmentSizeBean> size_list;
    
    //当前Item选择的size，没有选中size则为null
    private EquipmentSizeBean selectedSizeBean;
    
    public EquipmentSizeBean getSelectedSizeBean() {
        return selectedSizeBean;
    }
    
    public void setSelectedSizeBean(EquipmentSizeBean selectedSizeBean) {
        this.selectedSizeBean = selectedSizeBean;
    }
    
    public ItemEquipmentSizeBean(List<EquipmentSizeBean> size_list) {
        this.size_list = size_list;
    }
    
    public List<EquipmentSizeBean> getSize_list() {
        return size_list;
    }
    
    public void setSize_list(List<EquipmentSizeBean> size_list) {
        this.size_list = size_list;
    }
    
    @Override
    public int getDataType() {
        return 26;
    }
    
    /**
     * Selects the first size whose getSize_id equals size_id. A size_id of zero or less, a null or
     * empty list, or no match returns without touching selectedSizeBean, so an earlier selection
     * stays.
     */
    public void initSelectedSizeBean(int size_id) {
        if (size_id <= 0) return;
        if (size_list == null || size_list.isEmpty()) return;
        for (EquipmentSizeBean sizeBean : size_list) {
            if (size_id == sizeBean.getSize_id()) {
                selectedSizeBean = sizeBean;
                return;
            }
        }
    }
}
