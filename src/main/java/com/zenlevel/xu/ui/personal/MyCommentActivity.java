/*
 * Shows the user's comments as a list, loaded 20 at a time, with pull-to-refresh and load-more.
 * initData sets the title and empty state and hooks up both gestures. It then attaches the adapter
 * to the shared list and requests page 0. Each success response goes to onDataLoaded, which passes
 * the page to the base class's handleListResult, redraws the adapter and moves page forward by
 * one. Tapping a row gives the adapter's bean back to this screen, which converts its object type
 * through ObjectType.getTypeByValue.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.MyCommentListBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.personal.adapter.MyCommentAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 我的评论
 */

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Rows shown by the adapter. The list is passed to the adapter once and never reassigned here,
     * and each page reaches it through handleListResult.
     */
    private List<MyCommentListBean> list = new ArrayList<>();
    private MyCommentAdapter adapter;
    /**
     * Zero-based number of the next page to request. Example: the initial load asks for 0 and page
     * becomes 1; load-more asks for 1 and page becomes 2; a refresh resets to 0, asks for 0, and
     * page becomes 1.
     */
    private int page = 0;

    public static void start(BaseActivity activity) {

        activity.startActivity(new Intent(activity, MyCommentActivity.class));
        // The enter and exit animations are set immediately after startActivity, so they apply to
        // this launch only.
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);

    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_white;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("我的评论");
        loadingLayout.setEmptyImage(R.drawable.icon_empty_my_comment);
        loadingLayout.setEmptyText("暂未评论任何内容");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset happens before loadData, so the reply is handled as page 0 and
                // rebuilds the list from scratch.
                page = 0;
                loadData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current page unchanged; only a success response moves it
                // forward.
                loadData(page);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCommentAdapter(this, list);
        // This listener gets the tapped bean itself rather than a position, so it does not depend
        // on indexing into list.
        adapter.setItemListener(new MyCommentAdapter.OnCommentItemListener() {
            @Override
            public void onItemClick(MyCommentListBean bean) {
                switch (ObjectType.getTypeByValue(bean.getObject_type())) {
                    case MotorShare:
                        break;
                }
            }
        });
        // The adapter is attached before the first request, so the first reply has somewhere to
        // appear.
        recyclerView.setAdapter(adapter);
        //加载数据
        loadData(page);
    }

    /**
     * pageNum is captured as final so the callback reports the page that was requested, not the
     * field's value when the reply arrives. The request runs on the io scheduler and is retried
     * through RetryFunction. Results are delivered on the main thread, and the chain is composed
     * with RxUtils.bindToLifecycle(this).
     */
    private void loadData(final int pageNum) {
        application.getApiService()
                .getMyCommentList(application.getToken(), pageNum, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<MyCommentListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ListBean<MyCommentListBean>> item) {
                        // Non-success responses only end the refresh or load-more, so the same
                        // page is asked for again next time.
                        if (item.isSuccess()) {
                            // The page number goes along with the items, so the base class can
                            // tell a first page from a later one.
                            onDataLoaded(item.getItems().getList(), pageNum);
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public void onDataLoaded(List<MyCommentListBean> newItems, int pageNum) {
        // The list, the refresh layout and the loading layout all go to handleListResult, which
        // updates them for this page.
        handleListResult(smartRefreshLayout, loadingLayout, list, newItems, pageNum);
        adapter.notifyDataSetChanged();
        // page is incremented after every success, including after a refresh to page 0.
        page++;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The back button only closes the screen.
        finish();
    }
}
