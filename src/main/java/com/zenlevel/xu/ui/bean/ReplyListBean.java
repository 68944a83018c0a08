/*
 * Pairs the reply list with the list of users who replied. isExistReply checks only the reply
 * list, so it can return false even while reply_user_list has entries.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 回复列表及回复过的用户
 */
public class ReplyListBean {
    private List<ReplyBean> list;
    private List<CommenterBean> reply_user_list; //回复过的用户（只有头像）

    public List<ReplyBean> getList() {
        return list;
    }

    public List<CommenterBean> getReply_user_list() {
        return reply_user_list;
    }

    /**
     * null 和空列表都算没有回复
     */
    public boolean isExistReply() {
        return list != null && !list.isEmpty();
    }
}
