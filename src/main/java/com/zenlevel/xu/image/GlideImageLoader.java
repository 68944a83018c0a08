/*
 * Turns one ImageConfig into one Glide request. It builds RequestOptions, adding placeholder and
 * error drawables only when their ids are non-zero, and applies them to a load of the config's
 * URL. It then adds a cross-fade if requested and starts the load into the config's ImageView.
 */
package com.zenlevel.xu.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 加载图片
 */
public class GlideImageLoader {

    public void loadImage(Context context, ImageConfig config) {
        RequestOptions options = new RequestOptions();
        // A resource id of 0 means "not set", so no placeholder is applied rather than an invalid
        // resource.
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl()).apply(options);
        // Without this the image appears without a transition.
        if (config.isCrossFade()) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(config.getImageView());
    }
}
