/*
 * Holds one collect record: its own id, a user id, the collected object's type and id, a creation
 * time, a deletion flag and a nested CollectDetailBean. The object type is stored as a raw int and
 * converted to the ObjectType enum only when it is read.
 */
package com.zenlevel.xu.ui.bean;

import com.zenlevel.xu.ui.bean.local.ObjectType;

public class MyCollectListBean {

    private int fav_id;
    private int uid;
    /**
     * Kept as the raw int. The setter takes an int, but the getter returns ObjectType, so the two
     * sides have different types.
     */
    private int object_type;
    private int object_id;
    private long gmt_create;
    private int is_delete;
    private CollectDetailBean object_detail;

    public int getFav_id() {
        return fav_id;
    }

    public void setFav_id(int fav_id) {
        this.fav_id = fav_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Converts on every call through ObjectType.getTypeByValue. What an int with no matching type
     * yields depends on that method.
     */
    public ObjectType getObject_type() {
        return ObjectType.getTypeByValue(object_type);
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public long getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(long gmt_create) {
        this.gmt_create = gmt_create;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public CollectDetailBean getObject_detail() {
        return object_detail;
    }

    public void setObject_detail(CollectDetailBean object_detail) {
        this.object_detail = object_detail;
    }


}
