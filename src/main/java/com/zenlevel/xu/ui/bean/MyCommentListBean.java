/*
 * A read-only item of the user's comment or share list, with author, text, images, creation time
 * and like count.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 我的评论、我的分享列表项
 */
public class MyCommentListBean {
    private int object_type;
    private String nickname;
    private String avatar;
    private String content;
    private List<String> album; //图片地址
    private long created_at; //发布时间，单位秒
    private int like_num;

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

    public long getCreated_at() {
        return created_at;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * 第一张图片，没有图片时为 null
     */
    public String getFirstImage() {
        // The null check runs first so a missing album never throws, and isEmpty keeps get(0) from
        // throwing IndexOutOfBoundsException.
        return album != null && !album.isEmpty() ? album.get(0) : null;
    }
}
