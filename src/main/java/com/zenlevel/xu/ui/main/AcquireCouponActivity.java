/*
 * Shows the coupons the user can still claim, 20 per page, and lets a tap on a row claim that
 * coupon. Pull-to-refresh starts again from page 0, and load-more asks for the next page. initData
 * wires the refresh layout and adapter and loads the first page. loadCoupons requests a page and
 * passes successful results to showCoupons, which merges them through handleListResult and
 * advances pageIndex. A successful claim marks the coupon as applied in the shared list and
 * redraws, without fetching again.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.main.adapter.AcquireCouponAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcquireCouponActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_red)
    TextView tvRightRed;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private AcquireCouponAdapter adapter;

    /**
     * Next page number to request; it only advances after a successful page reaches showCoupons,
     * so a failed load asks for the same page again. Example: the first load requests 0 and leaves
     * 1, load-more then requests 1, and a refresh resets it to 0 before requesting.
     */
    private int pageIndex = 0;

    /**
     * The same list instance is given to the adapter, and click positions from the adapter are
     * used as indexes into it.
     */
    private List<CouponListBean> coupons = new ArrayList<>();


    /**
     * Opens the screen with a right-to-left slide; the transition call follows startActivity so it
     * applies to this launch.
     */
    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, AcquireCouponActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acquire_coupon;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("领取优惠券");
        // The right-hand action text is coloured over its whole length, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking the
        // colour.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("一键领取");
        int length = builder.length();
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_292A31)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRightRed.setText(builder);
        tvRightRed.setVisibility(View.GONE);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at the first page; once it succeeds, showCoupons moves the
                // index on to 1.
                pageIndex = 0;
                loadCoupons(pageIndex);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests whatever page the last success left in pageIndex.
                loadCoupons(pageIndex);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AcquireCouponAdapter(this, coupons);
        adapter.setListener(new AcquireCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is used directly as an index into coupons to pick the
                // coupon type to claim.
                applyCoupon(coupons.get(position).getType_id(), position);
            }
        });
        recyclerView.setAdapter(adapter);
        loadCoupons(pageIndex);
    }

    private void loadCoupons(int page) {
        // Requests 20 items of the given page. In RxJava 1 the subscribeOn nearest the source
        // decides where the request runs, so the call runs on io. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, and observeOn delivers results on the
        // main thread so onNext can touch views.
        application.getApiService().getReceivableCoupons(application.getToken(), page, 20)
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
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<CouponListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ListBean<CouponListBean>> baseBean) {
                        // On a non-success result both the refresh and load-more indicators are
                        // stopped so neither keeps spinning, and pageIndex stays unchanged.
                        if (baseBean.isSuccess()) {
                            showCoupons(baseBean.getItems().getList(), page);
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Claims one coupon type for the current token. doOnSubscribe shows the loading indicator on
     * the main thread because of the subscribeOn(mainThread) placed after it. doOnUnsubscribe
     * hides the indicator once the subscription ends, whether the call succeeded or failed.
     */
    private void applyCoupon(int typeId, int position) {
        application.getApiService().receiveCoupon(application.getToken(), typeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(getString(R.string.is_logining));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        dismissLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.isSuccess()) {
                            // Marks the claimed row locally by setting whether_apply to 1 and
                            // redraws the list instead of reloading the page.
                            coupons.get(position).setWhether_apply(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Hands merging and refresh/loading state to handleListResult with the page that was
     * requested, redraws the shared list, then advances pageIndex for the next load-more.
     */
    public void showCoupons(List<CouponListBean> orderListBeans, int page) {
        handleListResult(smartRefreshLayout, loadingLayout, coupons, orderListBeans, page);
        adapter.notifyDataSetChanged();
        pageIndex++;
    }

    @OnClick({R.id.iv_back, R.id.tv_right_red})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
