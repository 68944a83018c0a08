/*
 * Shows a coupon list in one of two modes chosen by the caller. Get lists coupons the user can
 * claim, paged twenty at a time with load-more. Use lists the user's unused coupons, filtered
 * against a money amount, so one can be picked and handed back. start and startForResult pack the
 * mode (and for Use the amount and current selection) into the intent, and initData reads them
 * back, sets up the confirm button, refresh layout and adapter callbacks, and sends the first
 * request. Every request runs on an IO thread, delivers on the main thread, is bound to the
 * activity lifecycle and writes into the shared coupons list the adapter draws.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zenlevel.xu.ui.bean.local.CouponType;
import com.zenlevel.xu.ui.main.adapter.CouponAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CouponActivity extends BaseActivity {

    /**
     * Extra keys shared with callers: SELECTED_BEAN_KEY carries both the incoming selection and
     * the coupon returned in the result intent.
     */
    public static final String CURRENT_MONEY_KEY = "intent_current_money";
    public static final String SELECTED_BEAN_KEY = "intent_selected_bean";

    private static final String PAGE_TYPE_KEY = "intent_page_type";

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tv_confirm) TextView tvConfirm;
    @BindView(R.id.loading_layout) LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;

    public enum PageType {
        Get, Use
    }

    /**
     * Replaced in initData by the page type from the intent; it decides which request
     * loadCurrentPage sends and how the close button behaves.
     */
    private PageType pageType = PageType.Get;
    /**
     * Set only in Use mode and passed to isCanUse to filter the loaded coupons; it stays null in
     * Get mode.
     */
    private String currentMoney;
    /**
     * Zero-based page for the Get list. It is advanced after each loaded page.
     */
    private int currentPage = 0;
    private CouponAdapter adapter;
    /**
     * The same list instance is given to the adapter, so the code mutates it in place and then
     * calls notifyDataSetChanged rather than building a new list.
     */
    private List<CouponListBean> coupons = new ArrayList<>();

    /**
     * In Use mode the close button also returns the current selection with RESULT_OK, so closing
     * keeps the choice; in Get mode it just finishes with no result.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                returnSelectedCoupon();
                break;
            case R.id.iv_close:
                switch (pageType) {
                    case Use:
                        returnSelectedCoupon();
                        break;
                    case Get:
                        finish();
                        break;
                }
                break;
        }
    }

    private void returnSelectedCoupon() {
        Intent intent = new Intent();
        // Passes whatever the adapter holds as selected, which may be none when onSelect last
        // reported null.
        intent.putExtra(SELECTED_BEAN_KEY, adapter.getSelectedCoupon());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override protected boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Launches without expecting a result and without money or selection extras, so only the page
     * type reaches initData.
     */
    public static void start(@NonNull BaseActivity activity, @NonNull PageType pageType) {
        Intent intent = new Intent(activity, CouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAGE_TYPE_KEY, pageType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    /**
     * Always opens in Use mode; the caller gets the chosen coupon back under SELECTED_BEAN_KEY
     * with this requestCode.
     */
    public static void startForResult(@NonNull BaseActivity activity, CouponListBean selectedBean, String currentMoney, int requestCode) {
        Intent intent = new Intent(activity, CouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CURRENT_MONEY_KEY, currentMoney);
        bundle.putParcelable(SELECTED_BEAN_KEY, selectedBean);
        bundle.putSerializable(PAGE_TYPE_KEY, PageType.Use);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override public void finish() {
        super.finish();
        // Applies the in/out animation on every close, including the close done by
        // returnSelectedCoupon.
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override protected void initData() {
        applyStatusBarStyle();
        // Requires the page type extra; both launch helpers put it in the bundle.
        pageType = (PageType) getIntent().getExtras().getSerializable(PAGE_TYPE_KEY);
        switch (pageType) {
            case Use:
                tvConfirm.setVisibility(View.VISIBLE);
                // Use mode loads one list and replaces it, so load-more is switched off.
                smartRefreshLayout.setEnableLoadMore(false);
                currentMoney = getIntent().getExtras().getString(CURRENT_MONEY_KEY);
                break;
            case Get:
                tvConfirm.setVisibility(View.GONE);
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(this, coupons, pageType);
        if (pageType == PageType.Use) {
            // Restores the caller's previous choice so it shows as selected when the page opens.
            adapter.setSelectedCoupon((CouponListBean) getIntent().getExtras().getParcelable(SELECTED_BEAN_KEY));
        }
        adapter.setListener(new CouponAdapter.OnCouponListener() {

            @Override public void onReceive(int position) {
                // position indexes the shared coupons list, so the claim request uses that
                // coupon's type id.
                receiveCoupon(coupons.get(position).getType_id(), position);
            }

            @Override public void onSelect(CouponListBean bean) {
                // Confirm is enabled only while a coupon is selected.
                tvConfirm.setEnabled(null != bean);
            }
        });
        recyclerView.setAdapter(adapter);
        //网络加载
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for currentPage, which already points past the last loaded page.
                loadCurrentPage();
            }
        });
        // First request, with currentPage still 0.
        loadCurrentPage();
    }

    private void loadCurrentPage() {
        switch (pageType) {
            case Use:
                loadUsableCoupons(currentPage);
                break;
            case Get:
                loadReceivableCoupons(currentPage);
                break;
        }
    }

    /**
     * On a successful response the list and page go to onCouponsLoaded, which also advances
     * currentPage; when isSuccess is false nothing changes, so the next load-more asks for the
     * same page again.
     */
    private void loadReceivableCoupons(final int page) {
        application.getApiService().getReceivableCoupons(application.getToken(), page, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
                    @Override public void call() {
                    }
                }).compose(RxUtils.bindToLifecycle(this)).subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    // The subscriber receives untyped objects; the cast to BaseBean and the
                    // unchecked hand-off to onSuccess assume the response has the list shape.
                    @Override public void onNext(Object o) {
                        onSuccess((BaseBean) o);
                    }

                    public void onSuccess(BaseBean<ListBean<CouponListBean>> bean) {
                        if (bean.isSuccess()) {
                            onCouponsLoaded(bean.getItems().getList(), page);
                        }
                    }
                });
    }

    /**
     * Asks for unused coupons, twenty per page; only page 0 is ever requested here because
     * currentPage advances only in onCouponsLoaded.
     */
    private void loadUsableCoupons(int page) {
        application.getApiService().getMyCoupons(application.getToken(), CouponType.UnUse.getType(), page, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
                    @Override public void call() {
                    }
                }).compose(RxUtils.bindToLifecycle(this)).subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override public void onNext(Object o) {
                        onSuccess((BaseBean) o);
                    }

                    public void onSuccess(BaseBean<ListBean<CouponListBean>> bean) {
                        if (bean.isSuccess()) {
                            List<CouponListBean> beans = new ArrayList<CouponListBean>();
                            // A null or empty response list leaves beans empty, which later shows
                            // the empty state.
                            if (null != bean.getItems().getList() && !bean.getItems().getList().isEmpty()) {
                                for (CouponListBean localBean : bean.getItems().getList()) {
                                    // Example: if the server returns three coupons and only one
                                    // passes isCanUse for currentMoney, the page shows just that
                                    // one.
                                    if (localBean.isCanUse(currentMoney)) {
                                        beans.add(localBean);
                                    }
                                }
                            }
                            // Replaces the whole list instead of appending, matching the disabled
                            // load-more in Use mode.
                            coupons.clear();
                            coupons.addAll(beans);
                            adapter.notifyDataSetChanged();
                            // Switches the loading layout to empty or content based on the
                            // filtered result, not on what the server sent.
                            if (coupons.isEmpty()) {
                                loadingLayout.showEmpty();
                            } else {
                                loadingLayout.showContent();
                            }
                        }
                    }
                });
    }

    private void receiveCoupon(int typeId, final int position) {
        // The io subscribeOn nearest the source decides where the request runs; the later
        // mainThread subscribeOn makes the doOnSubscribe action, which shows the loading dialog,
        // run on the main thread, and observeOn delivers the result there.
        application.getApiService().receiveCoupon(application.getToken(), typeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        showLoading(getString(R.string.is_logining));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
                    @Override public void call() {
                        // Runs when the subscription ends, whether by completion, error or the
                        // lifecycle binding, so the dialog is dismissed in each case.
                        dismissLoading();
                    }
                }).compose(RxUtils.bindToLifecycle(this)).subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override public void onNext(Object o) {
                        onSuccess((CodeBean) o);
                    }

                    public void onSuccess(CodeBean bean) {
                        if (bean.isSuccess()) {
                            // Marks the tapped coupon as claimed by setting whether_apply to 1,
                            // using the position captured when the tap happened, then redraws.
                            coupons.get(position).setWhether_apply(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Hands the page to the base list handling, redraws, then moves to the next page, so loading
     * page 0 is followed by page 1.
     */
    public void onCouponsLoaded(List<CouponListBean> couponListBeens, int page) {
        handleListResult(smartRefreshLayout, loadingLayout, coupons, couponListBeens, page);
        adapter.notifyDataSetChanged();
        currentPage++;
    }

}
