/*
 * Forwards each load call unchanged to the GlideImageLoader supplied at construction, so callers
 * hold this class rather than the loader.
 */
package com.zenlevel.xu.image;

import android.content.Context;

/**
 * 图片加载入口，实际加载交给构造时传入的加载器
 */
public class ImageManager {

    private final GlideImageLoader loader;

    public ImageManager(GlideImageLoader loader) {
        this.loader = loader;
    }

    public void load(Context context, ImageConfig config) {
        loader.loadImage(context, config);
    }
}
