package com.zenlevel.xu.ui.widget.banner;

import android.view.View;

/**
 * A page indicator driven by a Banner. When the banner hosts it (setIndicator(indicator) or
 * setIndicator(indicator, true)) the view is laid over the pages with its own
 * FrameLayout.LayoutParams, or at the bottom center if it has none.
 */
public interface Indicator {
    View getView();

    /**
     * @param count the number of real pages (not counting the loop)
     */
    void initIndicatorCount(int count);

    /**
     * @param position the real page index, 0 until count - 1
     */
    void onPageSelected(int position);
}
