/*
 * A read-only reply under a comment: author nickname and avatar, text, and reply time in seconds,
 * each returned by a plain getter.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 评论下的回复
 */
public class ReplyBean {
    private String nickname;
    private String avatar;
    private String content;
    private long created_at; //回复时间，单位秒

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
}
