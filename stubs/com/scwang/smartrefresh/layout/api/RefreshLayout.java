// 替身（stand-in）：代替 SmartRefreshLayout 1.x 的 api.RefreshLayout 接口，按本应用的调用写成，只含调用到的部分。
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：监听回调里传回的就是它
 */
public interface RefreshLayout {
}
