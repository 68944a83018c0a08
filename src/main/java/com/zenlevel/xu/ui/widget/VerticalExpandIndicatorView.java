package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zenlevel.xu.ui.widget.banner.IndicatorView;
import com.zenlevel.xu.utils.DeviceUtils;

/**
 * 竖向指示器：white dots (6dp) stacked in a column at the banner's bottom-right corner; the
 * current page's dot is stretched downwards into a 16dp bar.
 */
public class VerticalExpandIndicatorView extends IndicatorView {

    public VerticalExpandIndicatorView(Context context) {
        super(context, true);
        setIndicatorStyle(STYLE_BAR)
                .setIndicatorSelectedRatio(16f / 6f)
                .setIndicatorColor(Color.parseColor("#80FFFFFF"))
                .setIndicatorSelectorColor(Color.WHITE);
        int margin = (int) DeviceUtils.dpToPixel(context, 12);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
    }
}
