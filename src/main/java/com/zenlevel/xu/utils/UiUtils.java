/*
 * Shows toasts and reads resources through the application context, so callers need no activity.
 */
package com.zenlevel.xu.utils;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.zenlevel.xu.base.CustomApplication;

/**
 * 界面工具类：吐司、字符串资源、尺寸换算（使用应用上下文）
 */
public class UiUtils {

    public static void showToastShort(String msg) {
        Toast.makeText(CustomApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中显示的成功提示，duration 为毫秒，超过 2 秒按长吐司显示
     */
    public static void showSuccessToast(String msg, int duration) {
        // Toast only takes the short or long constant, so the duration in milliseconds just picks
        // one: 1500 gives short and 3000 gives long.
        Toast toast = Toast.makeText(CustomApplication.getAppContext(), msg,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String getString(@StringRes int resId) {
        return CustomApplication.getAppContext().getString(resId);
    }

    /**
     * dp 转像素（四舍五入）
     */
    public static int dip2px(int dp) {
        float density = CustomApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. 3dp at
        // density 1.5 is 4.5, plus 0.5 is 5.0, which gives 5.
        return (int) (dp * density + 0.5f);
    }
}
