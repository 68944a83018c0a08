/*
 * Lists the supported payment methods; the constants carry no code or text.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 支付方式
 */
 
public enum PayType {
    AliPay,
    WeChatPay;
}
