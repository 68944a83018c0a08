/*
 * Reads screen density and pixel sizes from the display metrics of the given context.
 */
package com.zenlevel.xu.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设备尺寸工具类
 */
public class DeviceUtils {

    /**
     * dp 转像素
     */
    public static float dpToPixel(Context context, float dp) {
        // density is pixels per dp, so 16dp at density 3.0 gives 48.0. The result is left
        // unrounded, unlike UiUtils.dip2px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static float getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static float getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
