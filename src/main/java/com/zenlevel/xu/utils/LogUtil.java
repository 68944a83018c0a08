/*
 * Sends messages to Android's error log under one fixed tag; String.valueOf turns a null message
 * into the text "null".
 */
package com.zenlevel.xu.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    private static final String TAG = "xu";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
