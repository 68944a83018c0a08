/*
 * Read-only counts for the personal center, exposed through getters. Any field that is never set
 * stays at the int default of 0.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 个人中心的统计数
 */
public class UserStatisticsBean {
    private int favorite_num; //收藏数
    private int like_num; //点赞数
    private int comment_num; //评论数
    private int view_num; //足迹数

    public int getFavorite_num() {
        return favorite_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getView_num() {
        return view_num;
    }
}
