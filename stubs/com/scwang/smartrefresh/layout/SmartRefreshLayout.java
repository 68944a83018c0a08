// 替身（stand-in）：代替 SmartRefreshLayout 1.x 的刷新布局 com.scwang.smartrefresh.layout.SmartRefreshLayout，
// 按本应用的调用自行写成的小实现（只含调用到的成员）：包住一个内容视图，内容在顶部时下拉触发刷新，
// 内容滑到底或在底部上拉触发加载更多（没有更多数据时不再触发），finish* 按给定延时结束状态。
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    // 手指移动距离折算成内容位移的比例
    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    // 内容位移达到 60dp 时松手才触发
    private final int triggerHeight;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;

    private View content;
    // 内容里真正滚动的视图（列表、滚动视图），没有时就是内容本身
    private View scrollTarget;
    private float startY;
    // 1 下拉中，-1 上拉中，0 未拖动
    private int dragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * Here only child 0 becomes the content, and no header or footer view is ever drawn; the real
     * SmartRefreshLayout shows its own header and footer while dragging, refreshing and loading.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            return;
        }
        content = getChildAt(0);
        scrollTarget = findScrollTarget(content);
        if (scrollTarget == null) {
            scrollTarget = content;
        }
        if (scrollTarget instanceof RecyclerView) {
            // 列表向下滑到底时自动加载更多
            ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                        state = LOADING;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                            }
                        });
                    }
                }
            });
        }
    }

    private static View findScrollTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canRefresh() {
        return state == IDLE && enableRefresh && refreshListener != null;
    }

    private boolean canLoadMore() {
        return state == IDLE && enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleDrag(ev);
        // 内容没接手的触摸也由这里接着收，才能拖动空白内容
        return content != null;
    }

    /**
     * 拖动处理：返回 true 表示这次触摸由刷新布局接管
     */
    private boolean handleDrag(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    float dy = ev.getY() - startY;
                    if (dy > touchSlop && canRefresh() && !scrollTarget.canScrollVertically(-1)) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && canLoadMore() && !scrollTarget.canScrollVertically(1)) {
                        dragDirection = -1;
                    } else {
                        return false;
                    }
                    startY = ev.getY();
                }
                float offset = (ev.getY() - startY) * DRAG_RATE;
                content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection == 0) {
                    return false;
                }
                boolean reached = Math.abs(content.getTranslationY()) >= triggerHeight;
                int direction = dragDirection;
                dragDirection = 0;
                content.setTranslationY(0);
                if (reached && direction > 0 && canRefresh()) {
                    state = REFRESHING;
                    refreshListener.onRefresh(this);
                } else if (reached && direction < 0 && canLoadMore()) {
                    state = LOADING;
                    loadMoreListener.onLoadMore(this);
                }
                return true;
            default:
                return false;
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * 不经拖动直接开始刷新，onRefresh 在主线程下一轮消息里调用
     */
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        state = REFRESHING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /**
     * 刷新结束；success 为 false 时真实控件显示失败，这里只结束状态
     */
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    /**
     * 刷新结束（延时 delayed 毫秒），之后又可以加载更多
     */
    public RefreshLayout finishRefresh(int delayed) {
        noMoreData = false;
        finishState(REFRESHING, delayed);
        return this;
    }

    /**
     * 刷新结束，并标记没有更多数据
     */
    public RefreshLayout finishRefreshWithNoMoreData() {
        noMoreData = true;
        finishState(REFRESHING, 0);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    /**
     * success is ignored in this stub; the real layout shows a load-failed footer when it is
     * false.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0);
    }

    public RefreshLayout finishLoadMore(int delayed) {
        finishState(LOADING, delayed);
        return this;
    }

    /**
     * 加载结束，并标记没有更多数据（再上拉不会触发加载）
     */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishState(LOADING, 0);
        return this;
    }

    private void finishState(final int which, int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (state == which) {
                    state = IDLE;
                }
            }
        };
        if (delayed > 0) {
            handler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }
}
