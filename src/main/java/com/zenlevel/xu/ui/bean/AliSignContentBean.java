/*
 * Carries one credential string read from a response. It has no setter, so other code can only
 * read it.
 */
package com.zenlevel.xu.ui.bean;

/**
 * OSS 签名接口返回的签名内容
 */
public class AliSignContentBean {
    private String credential;

    public String getCredential() {
        return credential;
    }
}
