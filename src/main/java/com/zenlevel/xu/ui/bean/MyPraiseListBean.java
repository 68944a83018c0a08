/*
 * A read-only item of the user's like list that holds two shapes in one class, share fields and
 * activity fields. object_type tells which set applies, and every getter returns the raw value
 * whatever the type.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 我的点赞列表项，id 为被点赞对象的id。车主分享显示分享的内容，活动显示活动信息
 */
public class MyPraiseListBean {
    private int id;
    private int object_type;
    //车主分享
    private String nickname;
    private String avatar;
    private String content;
    private List<String> album; //图片地址
    //活动
    private String name;
    private String city_name;
    private String address;
    private String thumb_img;
    private long activity_start; //活动开始时间，单位秒
    private long activity_end; //活动结束时间，单位秒
    private int view_num;

    /**
     * like_num belongs to both shapes, so it is read the same way whatever object_type is.
     */
    private int like_num;

    public int getId() {
        return id;
    }

    public int getObject_type() {
        return object_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public long getActivity_start() {
        return activity_start;
    }

    public long getActivity_end() {
        return activity_end;
    }

    public int getView_num() {
        return view_num;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * 第一张图片，没有图片时为 null
     */
    public String getFirstImage() {
        // album is checked for null and then for emptiness before get(0). A share with no images,
        // or an activity entry that carries no album, therefore yields null instead of throwing.
        return album != null && !album.isEmpty() ? album.get(0) : null;
    }
}
