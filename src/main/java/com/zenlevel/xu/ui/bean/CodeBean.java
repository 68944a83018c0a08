/*
 * Result-only response. isSuccess treats code 0 as success and every other value as failure, and
 * getErrMsg exposes msg for display.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 只关心结果的接口返回：{"code":0,"msg":"..."}
 */
public class CodeBean {
    private int code;
    private String msg;

    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * 失败时服务端给出的提示
     */
    public String getErrMsg() {
        return msg;
    }
}
