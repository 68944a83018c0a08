/*
 * Holds one group of model parameters as a list, returned through a single getter.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 车款的一组参数
 */
public class MotorModelParamListBean {
    private List<MotorModelParamBean> params;

    public List<MotorModelParamBean> getParams() {
        return params;
    }
}
