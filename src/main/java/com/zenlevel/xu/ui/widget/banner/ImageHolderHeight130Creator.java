/*
 * Gives each picture page a fixed minimum height of 130dp, converted to px.
 */
package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;

import com.zenlevel.xu.utils.DeviceUtils;

/**
 * Picture pages 130dp tall.
 */
public class ImageHolderHeight130Creator extends ImageHolderCreator {
    @Override
    protected int pageHeight(Context context) {
        return (int) DeviceUtils.dpToPixel(context, 130);
    }
}
