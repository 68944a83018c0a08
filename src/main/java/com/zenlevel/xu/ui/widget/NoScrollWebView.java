/*
 * A WebView that is measured with a huge AT_MOST height, so it grows to fit its page instead of
 * scrolling inside a bounded height.
 */
package com.zenlevel.xu.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算它的高度为自适应
        int myWidthSpec8 = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The spec named myWidthSpec8 is passed as the height spec. Its size is Integer.MAX_VALUE
        // >> 2, which fits the MeasureSpec size bits, while the width is left as the parent gave
        // it.
        super.onMeasure(widthMeasureSpec, myWidthSpec8);
    }
}
