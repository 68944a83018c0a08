// 替身（stand-in）：代替 SmartRefreshLayout 1.x 的上拉加载监听，按本应用的调用写成。
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /**
     * 上拉加载
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
