/*
 * Read-only holder of the parameters for starting a WeChat Pay request; each getter returns its
 * field unchanged. timestamp is kept as a String, exactly as received.
 */
package com.zenlevel.xu.ui.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付的调起参数
 */
public class WXPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * JSON 中的字段名为 package，是 Java 关键字
     */
    @SerializedName("package")
    private String package_;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage_() {
        return package_;
    }

    public String getSign() {
        return sign;
    }
}
