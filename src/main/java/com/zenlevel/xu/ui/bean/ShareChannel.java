/*
 * Lists the two share targets, Wechat and WechatCircle, as enum constants.
 */
package com.zenlevel.xu.ui.bean;

public enum ShareChannel {
    Wechat, WechatCircle
}
