/*
 * Pairs two recommended goods into one home list row and reports data type 12 for that row.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.HomeRecommendBean;

/**
 * 描述	    首页商品(每项两个)
 */
public class HomeListBean implements DataTypeInterface {
    private HomeRecommendBean bean1;
    private HomeRecommendBean bean2;
    /**
     * Both beans are stored exactly as given, with no null check.
     */
    public HomeListBean(HomeRecommendBean bean1, HomeRecommendBean bean2) {
        this.bean1 = bean1;
        this.bean2 = bean2;
    }

    public HomeRecommendBean getBean1() {
        return bean1;
    }

    public void setBean1(HomeRecommendBean bean1) {
        this.bean1 = bean1;
    }

    public HomeRecommendBean getBean2() {
        return bean2;
    }

    public void setBean2(HomeRecommendBean bean2) {
        this.bean2 = bean2;
    }

    @Override
    public int getDataType() {
        return 12;
    }
}
