/*
 * Gives each picture page a fixed minimum height of 250dp, converted to px.
 */
package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;

import com.zenlevel.xu.utils.DeviceUtils;

/**
 * Picture pages 250dp tall.
 */
public class ImageHolderHeight250Creator extends ImageHolderCreator {
    @Override
    protected int pageHeight(Context context) {
        return (int) DeviceUtils.dpToPixel(context, 250);
    }
}
