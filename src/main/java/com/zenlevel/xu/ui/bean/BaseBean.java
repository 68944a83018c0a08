package com.zenlevel.xu.ui.bean;

/**
 * 接口返回的通用结构：{"code":0,"msg":"...","data":...}
 * code 为 0 表示成功，data 为返回的数据
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    /**
     * 返回的数据（JSON 中的 data）
     */
    public T getItems() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
