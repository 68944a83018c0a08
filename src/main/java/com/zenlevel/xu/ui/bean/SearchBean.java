/*
 * A read-only search hit: the found object's id and type, its name and its thumbnail, each behind
 * a plain getter.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 搜索结果
 */
public class SearchBean {
    private int object_id;
    private int object_type;
    private String object_name;
    private String thumb_img;

    public int getObject_id() {
        return object_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public String getObject_name() {
        return object_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }
}
