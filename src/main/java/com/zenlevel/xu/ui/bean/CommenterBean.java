/*
 * Holds only a user's avatar value as parsed from a response, with read access only.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 只显示头像的用户（评论、回复、点赞的人）
 */
public class CommenterBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
