/*
 * Shows the owner shares for the current token in a two-column staggered grid with pull-to-refresh
 * and paging. requestShares fetches one page by index. On success, showShares passes the page, the
 * shares list and both layouts to handleListResult, then notifies the adapter and advances
 * pageIndex. Refresh resets pageIndex to 0 before fetching, and load-more fetches the current
 * pageIndex. On a non-success reply both spinners are stopped and pageIndex stays where it was, so
 * the next load-more asks for the same page again.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.MyCommentListBean;
import com.zenlevel.xu.ui.personal.adapter.UserShareAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.zenlevel.xu.utils.DeviceUtils;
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
 * 车主分享
 */
public class UserShareActivity extends BaseActivity {

    @BindView(R.id.status_height)
    StatusBarHeightView statusHeight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter was constructed with this same list object, and handleListResult receives it
     * too. Replacing the field with a new list would leave the adapter showing the old one.
     */
    private List<MyCommentListBean>  shares = new ArrayList<>();
    private UserShareAdapter adapter;
    /**
     * Next page to request, counted from 0. The first load asks for page 0 and, after it succeeds,
     * load-more asks for page 1.
     */
    private int pageIndex = 0;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, UserShareActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    /**
     * Back is the only click this screen handles.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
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
        tvTitle.setText("车主分享");
        // Image and text that loadingLayout uses for its empty state.
        loadingLayout.setEmptyImage(R.drawable.icon_empty_share);
        loadingLayout.setEmptyText("暂无分享内容");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the fetch makes a refresh reload from the first page, and
                // showShares then advances the index to 1.
                pageIndex = 0;
                requestShares(pageIndex);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageIndex as it stands, because showShares already advanced it after the
                // previous page.
                requestShares(pageIndex);
            }
        });
        // Two columns with vertical scrolling.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_fafafc));
        // Padding is converted from dp: 15 on the left, 6 on the right and 0 at the top and
        // bottom.
        recyclerView.setPadding((int) DeviceUtils.dpToPixel(this,15f),0,(int)DeviceUtils.dpToPixel(this,6f),0);
        adapter = new UserShareAdapter(this, shares);
        // Item clicks are accepted but do nothing.
        adapter.setListener(new UserShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyCommentListBean object) {
            }
        });
        recyclerView.setAdapter(adapter);
        requestShares(pageIndex);
    }

    /**
     * page is final so the callback hands showShares the same index that was requested.
     */
    private void requestShares(final int page) {
        application.getApiService()
                .getUserShareList(application.getToken(),page,20)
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
                .compose(RxUtils.<Object>bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast of the response to a wrapper around a list of
                        // MyCommentListBean.
                        handleResult((BaseBean<ListBean<MyCommentListBean>>) o);
                    }

                    public void handleResult(BaseBean<ListBean<MyCommentListBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            showShares(baseBean.getItems().getList(),page);
                        } else {
                            // Both animations are stopped because the callback cannot tell whether
                            // a refresh or a load-more started the request.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public void showShares(List<MyCommentListBean> list, int page) {
        handleListResult(smartRefreshLayout, loadingLayout, shares, list, page);
        adapter.notifyDataSetChanged();
        // Incremented after every successful page, including a refresh, so refreshing page 0
        // leaves pageIndex at 1 for the next load-more.
        pageIndex++;
    }
}
