/*
 * Add and Delete carry the numeric codes 1 and 0, which getType returns for the request.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 收藏、点赞的操作类型
 */
public enum HandleType {
    /**
     * 添加
     */
    Add(1),

    /**
     * 取消
     */
    Delete(0);

    private int type;

    HandleType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
