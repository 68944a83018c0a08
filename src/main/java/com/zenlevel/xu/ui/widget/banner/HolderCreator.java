package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page.
 */
public interface HolderCreator {
    /**
     * @param index the page's index in the list given to Banner.setPages
     * @param item  the element at that index
     */
    View createView(Context context, int index, Object item);
}
