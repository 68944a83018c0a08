/*
 * A request body for one comment, filled through setters: object type and id, order id, text, and
 * album. Only content also has a getter, so the text can be read back before the body is used.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 批量发表评论的提交对象，由 Gson 转成 JSON，字段名即参数名
 */
public class MultiAddCommentBody {
    private int object_type;
    private int object_id;
    private int order_id;
    private String content;
    private String album; //图片地址列表的 JSON

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAlbum(String album) {
        this.album = album;
    }
}
