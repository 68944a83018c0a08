/*
 * Plain data holder for one carousel banner: id, entry and page names, image URL, and a link type
 * with its type-specific value, each exposed through a getter and setter with no logic.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 轮播图
 */
public class BannerBean {
    /**
     * Numeric fields default to 0 and strings to null when never set, so a banner whose
     * link_object_type was not filled reads as type 0.
     */
    private int id;
    private String entry_name;
    private String page_name;
    /**
     * 图片URL
     */
    private String banner_img;
    /**
     * 轮播图类型
     */
    private int link_object_type;
    /**
     * 不同类型的轮播图的值
     */
    private String link_object_value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEntry_name() {
        return entry_name;
    }

    public void setEntry_name(String entry_name) {
        this.entry_name = entry_name;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public int getLink_object_type() {
        return link_object_type;
    }

    public void setLink_object_type(int link_object_type) {
        this.link_object_type = link_object_type;
    }

    public String getLink_object_value() {
        return link_object_value;
    }

    public void setLink_object_value(String link_object_value) {
        this.link_object_value = link_object_value;
    }
}
