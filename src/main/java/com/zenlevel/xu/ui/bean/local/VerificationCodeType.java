/*
 * Maps the purposes a verification code is requested for to the integer codes 1 to 3.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

public enum VerificationCodeType {
    /**
     * 1.登录、注册
     */
    Login(1),
    
    /**
     * 2.忘记密码
     */
    ForgetPassWord(2),
    
    /**
     * 3.试驾
     */
    TryTrain(3);
    
    private int type;
    
    VerificationCodeType(int type) {
        this.type = type;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Scans values() for the code; unmatched codes, such as 0, fall back to Login, so a constant
     * is always returned.
     */
    @Nullable
    public static VerificationCodeType getPetTypeByValue(int type) {
        for (VerificationCodeType value : values()) {
            if (type == value.getType()) {
                return value;
            }
        }
        return Login;
    }
}
