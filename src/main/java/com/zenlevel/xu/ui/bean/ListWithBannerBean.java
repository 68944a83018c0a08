/*
 * A generic pair of an item list and a banner list of a second type, read through getters. Callers
 * check isExistBanner before using banner_list.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 带轮播图的分页列表：{"list":[...],"banner_list":[...]}
 */
public class ListWithBannerBean<T, B> {
    private List<T> list;
    private List<B> banner_list;

    public List<T> getList() {
        return list;
    }

    public List<B> getBanner_list() {
        return banner_list;
    }

    /**
     * null 和空列表都算没有轮播图
     */
    public boolean isExistBanner() {
        return banner_list != null && !banner_list.isEmpty();
    }
}
