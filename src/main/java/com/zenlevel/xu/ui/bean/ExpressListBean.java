/*
 * One tracking entry that pairs a status text with its time, both kept as strings exactly as they
 * were passed to the constructor.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 物流跟踪的一条记录
 */
public class ExpressListBean {
    private String content;
    private String time;

    public ExpressListBean(String content, String time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
