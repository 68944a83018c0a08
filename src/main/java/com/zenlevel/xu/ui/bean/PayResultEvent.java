/*
 * A plain value object holding whether a payment was made through WeChat Pay and the result code
 * of that payment.
 */
package com.zenlevel.xu.ui.bean;

public class PayResultEvent {
    //是否是微信支付
    private boolean isWxChatPay;

    //支付结果Code
    private int errorCode;

    public PayResultEvent() {
    }

    /**
     * Sets both fields at once; the no-argument constructor leaves them false and 0.
     */
    public PayResultEvent(boolean isWxChatPay, int errorCode) {
        this.isWxChatPay = isWxChatPay;
        this.errorCode = errorCode;
    }

    public boolean isWxChatPay() {
        return isWxChatPay;
    }

    public void setWxChatPay(boolean wxChatPay) {
        isWxChatPay = wxChatPay;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
