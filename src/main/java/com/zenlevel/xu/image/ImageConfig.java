/*
 * Holds the final parameters of one image load, filled through a Builder. Callers chain setters on
 * ImageConfig.builder() and call build(), which copies every builder field into this object for
 * GlideImageLoader to read. Builder ints left unset stay 0, which the loader treats as "none", and
 * crossFade defaults to false.
 */
package com.zenlevel.xu.image;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 一次图片加载的参数，用 builder() 构建
 */
public class ImageConfig {

    private final String url;
    private final ImageView imageView;
    private final int placeholder;
    private final int errorPic;
    private final boolean crossFade;

    /**
     * Copies the builder's current values, so changing the builder afterwards does not affect
     * configs already built, and one builder can produce several configs.
     */
    private ImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.crossFade = builder.crossFade;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * 0 表示不设占位图
     */
    public int getPlaceholder() {
        return placeholder;
    }

    /**
     * 0 表示不设错误图
     */
    public int getErrorPic() {
        return errorPic;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    /**
     * Mutable staging object whose setters return this for chaining. build() performs no checks,
     * so url and imageView may still be null at that point.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private boolean crossFade;

        /**
         * Private, so builders are obtained only through ImageConfig.builder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(@DrawableRes int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(@DrawableRes int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder crossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
