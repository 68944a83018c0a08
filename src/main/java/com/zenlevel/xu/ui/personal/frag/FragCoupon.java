/*
 * Shows the user's coupons of one CouponType in a pull-to-refresh, load-more list. newInstance
 * stores the type in the arguments, and initData reads it back, sets the empty state, wires
 * refresh and load-more to loadData, attaches MyCouponAdapter over the shared coupons list and
 * requests the first page. On success, appendData merges each page through handleListResult,
 * redraws the adapter and advances page.
 */
package com.zenlevel.xu.ui.personal.frag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.local.CouponType;
import com.zenlevel.xu.ui.personal.adapter.MyCouponAdapter;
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

public class FragCoupon extends BaseFragment {

    private static final String KEY_TYPE = "intent_type";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private CouponType couponType;
    private MyCouponAdapter adapter;
    private List<CouponListBean> coupons = new ArrayList<>();
    /**
     * Next page to request. Example: the first load asks for page 0 and page becomes 1, a
     * load-more then asks for 1 and page becomes 2, and a refresh resets to 0.
     */
    private int page = 0;

    /**
     * Create the fragment only through this method: initData reads the type back from the
     * arguments and has no fallback when they are missing.
     */
    public static FragCoupon newInstance(CouponType couponType) {
        FragCoupon fragCoupon = new FragCoupon();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE,couponType);
        fragCoupon.setArguments(bundle);
        return fragCoupon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smart_refresh_layout;
    }

    @Override
    protected void initData() {
        couponType = (CouponType) getArguments().getSerializable(KEY_TYPE);

        loadingLayout.setEmptyImage(R.drawable.icon_empty_coupon);
        loadingLayout.setEmptyText("暂无优惠券");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                loadData(page);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(page);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is attached before the first loadData so appendData can notify it when the
        // response arrives.
        adapter = new MyCouponAdapter(activity,couponType,coupons);
        recyclerView.setAdapter(adapter);

        loadData(page);
    }

    /**
     * requestPage is final so the response is merged as the page it answered; the fixed 500 is
     * sent with it on every call.
     */
    private void loadData(final int requestPage){
        // request off the main thread with retries, handle the result on the main thread
        application.getApiService().getMyCoupons(application.getToken(),couponType.getType(),requestPage,500)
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()){
                    @Override
                    public void onNext(Object o) {
                        // The untyped response is cast unchecked; any other response type would
                        // throw ClassCastException here.
                        handleResponse((BaseBean<ListBean<CouponListBean>>) o);
                    }

                    public void handleResponse(BaseBean<ListBean<CouponListBean>> bean){
                        if (bean.isSuccess()){
                            appendData(bean.getItems().getList(),requestPage);
                        } else {
                            // A failed result stops both indicators, whichever one started the
                            // request, and leaves coupons and page unchanged.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * handleListResult gets the shown list, the new items and the requested page; page advances
     * only here, after a successful result.
     */
    public void appendData(List<CouponListBean> list, int requestPage){
        handleListResult(smartRefreshLayout, loadingLayout, this.coupons, list, requestPage);
        adapter.notifyDataSetChanged();
        page++;
    }
}
