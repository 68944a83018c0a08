/*
 * Carries the home-page response (banner list, type entries and a paged recommendation list) and
 * reports a fixed type code through DataTypeInterface.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

public class HomeBackBean implements DataTypeInterface {
    private List<BannerBean> banner_list;//轮播图
    private List<HomeTypeBean> type_list;//首页车型
    private ListBean<HomeRecommendBean> recommend_list;//首页推荐

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<HomeTypeBean> getType_list() {
        return type_list;
    }

    public void setType_list(List<HomeTypeBean> type_list) {
        this.type_list = type_list;
    }

    public ListBean<HomeRecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(ListBean<HomeRecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    @Override
    public int getDataType() {
        // Constant code reported through DataTypeInterface; every instance returns 10.
        return 10;
    }

    public boolean isHasLoadAll() {
        // True when there is no recommendation list or it holds fewer than 20 items. For example,
        // 19 items gives true, while 20 or more gives false.
        return recommend_list==null||recommend_list.getList()==null||recommend_list.getList().size() < 20;
    }
}
