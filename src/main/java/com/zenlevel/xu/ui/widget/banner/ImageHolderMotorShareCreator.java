package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;

/**
 * Pages for the photos of an owner's share: 4:3 pictures across the screen width.
 */
public class ImageHolderMotorShareCreator extends ImageHolderCreator {
    @Override
    protected int pageHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }
}
