/*
 * Shows the user's want-to-buy screen: start() opens it with a slide-in animation, and initData()
 * sets the title and empty-state image and text, wires pull-to-refresh and load-more, attaches an
 * AppointmentDriveAdapter over an empty list and requests page 0. Every request goes through
 * loadWantBuyList, which asks the API service for the ApplyBuy appointment type in pages of 20,
 * delivers results on the main thread and is tied to this activity's lifecycle through RxUtils.
 * The refresh and load-more listeners share pageNum as the paging state.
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
import com.zenlevel.xu.ui.bean.MyTryTrainListBean;
import com.zenlevel.xu.ui.bean.local.ApplyAppointmentType;
import com.zenlevel.xu.ui.personal.adapter.AppointmentDriveAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 我的求购
 */

@Deprecated
public class WantBuyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private AppointmentDriveAdapter adapter;
    private int pageNum = 0;

    /**
     * Callers pass the current activity, which both starts this screen and receives the enter/exit
     * animation pair right after, so the new screen comes in from the right.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, WantBuyActivity.class);
        activity.startActivity(intent);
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
    protected void initData() {//需完善求购商品的接口
        applyStatusBarStyle();
        tvTitle.setText("我的求购");

        loadingLayout.setEmptyImage(R.drawable.icon_image_empty_my_qiugou);
        loadingLayout.setEmptyText("暂无求购商品");

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 0, so the next load-more asks for page 1.
                pageNum = 0;
                loadWantBuyList(pageNum);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment sends the next page number: after the initial load of page 0 the
                // first load-more requests 1, the next 2, and so on.
                loadWantBuyList(++pageNum);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts over an empty list, so it reports zero rows until items are placed in
        // that list.
        adapter = new AppointmentDriveAdapter(this, new ArrayList<MyTryTrainListBean>());
        recyclerView.setAdapter(adapter);
        // The first load uses page 0 directly without going through the refresh listener.
        loadWantBuyList(pageNum);

    }

    /**
     * 加载求购商品列表
     */
    private void loadWantBuyList(int pageNumber) {
        // Sends the stored token, the ApplyBuy type, the page number and a page size of 20; the
        // call runs on the io scheduler, results are observed on the main thread so handlers can
        // touch views, and compose(bindToLifecycle) ties the subscription to this activity.
        application.getApiService().getAppointmentList(application.getToken(), ApplyAppointmentType.ApplyBuy.getType(), pageNumber, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {//回调方法，可做进度条显示操作

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {//回调方法，可做进度条隐藏操作

                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives an untyped Object, so this cast assumes the service
                        // returns BaseBean of ListBean of MyTryTrainListBean; any other type
                        // throws ClassCastException here.
                        handleResult((BaseBean<ListBean<MyTryTrainListBean>>) o);
                    }

                    public void handleResult(BaseBean<ListBean<MyTryTrainListBean>> httpResult) {
                        if (httpResult.isSuccess()) {

                        }
                    }
                });
    }

    /**
     * The back arrow closes the screen; the click reaches this method through
     * WantBuyActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}
