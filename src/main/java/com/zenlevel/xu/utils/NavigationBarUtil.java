/*
 * Detects an on-screen navigation bar by comparing the display's full size with the size apps can
 * use. It also keeps the first child of a content view as tall as the visible window area below
 * the content's top edge. The resize runs from a global-layout listener, so it runs again after
 * each layout, such as when the bar is shown or hidden.
 */
package com.zenlevel.xu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 虚拟导航栏适配
 */
public class NavigationBarUtil {

    /**
     * 屏幕真实尺寸大于可用尺寸时，说明有虚拟导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // Both sizes are compared because the bar can take away width instead of height when it
        // sits at the side of the screen.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    /**
     * 导航栏显示/隐藏时，把内容的高度调整为窗口可见区域的高度，避免内容被导航栏遮住
     */
    public static void initActivity(final View content) {
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
                    return;
                }
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                int[] location = new int[2];
                content.getLocationOnScreen(location);
                // The height runs from the content's top on screen to the bottom of the visible
                // frame. With the content at y=72 and the frame ending at 1920, the height is
                // 1848.
                int height = rect.bottom - location[1];
                // Only a change is applied. requestLayout causes another layout pass and another
                // callback, and with an unchanged height this check ends that cycle.
                if (height != lastHeight) {
                    lastHeight = height;
                    View child = ((ViewGroup) content).getChildAt(0);
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    lp.height = height;
                    child.requestLayout();
                }
            }
        });
    }
}
