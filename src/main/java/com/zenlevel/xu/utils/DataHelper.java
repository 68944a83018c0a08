/*
 * Reads and writes the login token and the user id in one private SharedPreferences file. Each
 * call looks the file up again from the context it is given, and a missing key reads back as an
 * empty string rather than null.
 */
package com.zenlevel.xu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息（token、用户id）的本地存储
 */
public class DataHelper {

    private static final String SP_NAME = "config";
    private static final String KEY_TOKEN = "logined_token";
    private static final String KEY_USER_ID = "user_id";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getLoginedToken(Context context) {
        return getSp(context).getString(KEY_TOKEN, "");
    }

    public static void saveLoginedToken(Context context, String token) {
        // apply() writes to disk in the background, but a get that follows sees the new value at
        // once.
        getSp(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getUserId(Context context) {
        return getSp(context).getString(KEY_USER_ID, "");
    }

    public static void saveUserId(Context context, String userId) {
        getSp(context).edit().putString(KEY_USER_ID, userId).apply();
    }
}
