// 替身（stand-in）：代替一键登录 SDK 的入口类（本应用只以混淆名 com.chuanglan.shanyan_sdk.a_2 调用它，
// 成员名保持调用处的写法）。它只是个登录服务的占位：只记下收到的配置，不联网、不取号、不做任何登录。
package com.chuanglan.shanyan_sdk;

import android.content.Context;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private Context context;
    private String appId;
    private String appKey;
    private int logoResId;
    private String logoName;
    private int iconResId;
    private boolean firstSwitch;
    private boolean secondSwitch;
    // 收到 b()、e() 调用的次数（应用在取得读电话状态权限后调用它们）
    private int bCalls;
    private int eCalls;

    /**
     * 单例
     */
    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * 初始化：记下应用上下文、appId 和密钥
     */
    public void a(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public void a(int resId) {
        logoResId = resId;
    }

    public void a(String name) {
        logoName = name;
    }

    public void b(int resId) {
        iconResId = resId;
    }

    public void a(boolean enabled) {
        firstSwitch = enabled;
    }

    public void b(boolean enabled) {
        secondSwitch = enabled;
    }

    public void b() {
        bCalls++;
    }

    public void e() {
        eCalls++;
    }
}
