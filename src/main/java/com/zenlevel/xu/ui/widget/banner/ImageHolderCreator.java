package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.BannerBean;

/**
 * Base of the banner creators that show one picture per page. An item is either a BannerBean
 * (its banner_img is shown) or the picture's url as a String. The picture fills the page
 * (centre crop) and the page is given pageHeight as its minimum height, which the Banner takes
 * as its own height when the layout leaves it open.
 */
public abstract class ImageHolderCreator implements HolderCreator {

    @Override
    public View createView(Context context, int index, Object item) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setMinimumHeight(pageHeight(context));
        String url = item instanceof BannerBean ? ((BannerBean) item).getBanner_img() : (String) item;
        ((CustomApplication) context.getApplicationContext()).displayImage(url, imageView);
        return imageView;
    }

    /**
     * @return the page height in px
     */
    protected abstract int pageHeight(Context context);
}
