/*
 * Plain data for one home-page type entry: an id, entry and page names, a banner image, and a link
 * described by an integer type plus a string value, with only getters and setters.
 */
package com.zenlevel.xu.ui.bean;

public class HomeTypeBean {

    private int id;
    private String entry_name;
    private String page_name;
    /**
     * Paired with link_object_value; this class stores both as received and neither checks nor
     * interprets the type code.
     */
    private int link_object_type;
    private String link_object_value;
    private String banner_img;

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

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }
}
