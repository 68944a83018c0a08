package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;

/**
 * Pages of the home banner: 2:1 pictures across the screen width.
 */
public class HomeBannerCreator extends ImageHolderCreator {
    @Override
    protected int pageHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }
}
