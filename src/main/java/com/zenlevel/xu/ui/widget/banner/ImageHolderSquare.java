package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;

/**
 * Square picture pages for a banner as wide as the screen.
 */
public class ImageHolderSquare extends ImageHolderCreator {
    @Override
    protected int pageHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
