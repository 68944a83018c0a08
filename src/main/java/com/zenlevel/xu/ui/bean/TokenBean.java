/*
 * Holds the token string read back from a successful login response.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 登录成功后返回的令牌
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
