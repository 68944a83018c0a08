/*
 * Shows the banner's position as text. The Banner calls initIndicatorCount with the number of real
 * pages, then onPageSelected with each real index. All layout, padding, text style and the
 * translucent rounded background are set in code in the constructor.
 */
package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlevel.xu.ui.widget.banner.Indicator;
import com.zenlevel.xu.utils.DeviceUtils;

/**
 * 数字指示器：shows "current/total" (e.g. "2/5") in the bottom-right corner of the banner.
 */
public class TextIndicatorView extends AppCompatTextView implements Indicator {
    private int count;

    public TextIndicatorView(Context context) {
        super(context);
        // Sizes are given in dp and turned into px with DeviceUtils.dpToPixel.
        int margin = (int) DeviceUtils.dpToPixel(context, 12);
        int padH = (int) DeviceUtils.dpToPixel(context, 8);
        int padV = (int) DeviceUtils.dpToPixel(context, 2);
        // The view sets its own FrameLayout params with bottom|end gravity, so a Banner that hosts
        // it keeps them instead of using its bottom-center default.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
        setPadding(padH, padV, padH, padV);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(DeviceUtils.dpToPixel(context, 10));
        setBackground(background);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int count) {
        this.count = count;
        // With no pages the view is hidden, so the "1/0" that Banner.setPages still triggers is
        // never seen.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so index 1 of 5 pages reads "2/5". The count must already be
        // set by initIndicatorCount.
        setText((position + 1) + "/" + count);
    }
}
