package com.zenlevel.xu.ui.widget.banner;

import android.view.View;

public interface OnPageItemClickListener {
    /**
     * @param position the page's index in the list given to Banner.setPages
     */
    void onPageItemClick(View view, int position);
}
