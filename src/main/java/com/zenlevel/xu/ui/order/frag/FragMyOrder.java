/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more, filtered
 * by an OrderStatus from the fragment arguments. loadOrders fetches 20 orders for the shared page
 * counter, and onOrdersLoaded merges them and advances it. Row buttons come in through the adapter
 * listener. Cancel, refund and delete first ask through one lazily created PromptDialog. Then
 * cancel, refund, delete and confirm-receipt call the API for the order at the tapped position,
 * and on success update or drop that row locally instead of reloading. The other buttons open
 * detail, payment, logistics or evaluation screens, or dial the platform's service number once the
 * phone permission is granted.
 */
package com.zenlevel.xu.ui.order.frag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.OrderGoodsListBean;
import com.zenlevel.xu.ui.bean.OrderListBean;
import com.zenlevel.xu.ui.bean.OrderPackageBean;
import com.zenlevel.xu.ui.bean.local.ApplyType;
import com.zenlevel.xu.ui.bean.local.GoodsSimpleBean;
import com.zenlevel.xu.ui.bean.local.OrderStatus;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.order.DoEvaluateActivity;
import com.zenlevel.xu.ui.order.ExpressDetailActivity;
import com.zenlevel.xu.ui.order.OrderDetailActivity;
import com.zenlevel.xu.ui.order.adapter.MyOrderAdapter;
import com.zenlevel.xu.ui.pay.PayActivity;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.ui.widget.MyLineDecoration;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

// 查看各种我的订单的fragment
public class FragMyOrder extends BaseFragment {

    private static final String INTENT_TYPE = "intent_type";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private OrderStatus status;
    private MyOrderAdapter adapter;
    private List<OrderListBean> orders = new ArrayList<>();
    // 加载的是第几页
    private int page = 0;
    /**
     * Created on first use by getDialog and reused for every confirmation prompt in this fragment.
     */
    private PromptDialog dialog;

    /**
     * Builds the dialog against the host activity on the first call. Code that reads the dialog
     * field directly must run after this has been called at least once.
     */
    public PromptDialog getDialog() {
        if (dialog == null) {
            dialog = new PromptDialog(this.activity);
        }
        return dialog;
    }

    /**
     * Stores the status in the argument bundle as a Serializable enum, so initData can read it
     * back after re-creation.
     */
    public static FragMyOrder newInstance(OrderStatus type) {
        FragMyOrder fragment = new FragMyOrder();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smart_refresh_layout;
    }

    @Override
    protected void initData() {
        // status sets the server filter through getType() and decides how a successful cancel
        // changes the list.
        this.status = (OrderStatus) this.getArguments().getSerializable(INTENT_TYPE);
        loadingLayout.setEmptyImage(R.drawable.icon_empty_order);
        loadingLayout.setEmptyText("暂无相关订单");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;   // 刷新
                loadOrders(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points past the last page that loaded; a failed load leaves it
                // unchanged, so the same page is tried again.
                loadOrders(page);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new MyLineDecoration(activity, 12, 12, R.color.transparent));
        // Adapter positions index straight into orders; each action below looks up its order by
        // that index.
        adapter = new MyOrderAdapter(activity, orders);
        adapter.setListener(new MyOrderAdapter.OrderOperationListener() {
            @Override
            public void onItemClick(int position) {
                OrderDetailActivity.launch(activity, orders.get(position).getOrder_id());
            }

            // 取消订单
            @Override
            public void onCancelClick(final int position) {
                // Cancel only closes the prompt. Confirm closes it first, then starts cancelOrder
                // with the position captured at tap time.
                getDialog().showTwoButtonDialog("确认取消订单吗？", new PromptDialog.TwoButtonListener() {
                    @Override
                    public void onCancel() {
                        getDialog().dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        getDialog().dismiss();
                        cancelOrder(position);
                    }
                });
            }

            @Override
            public void onPayClick(int position) {
                PayActivity.start(activity, orders.get(position).getOrder_sn());
            }

            // 申请退款
            @Override
            public void onApplyRefundClick(final int position) {
                getDialog().showTwoButtonDialog("申请退款", "商品未发货，是否确认退款？", new PromptDialog.TwoButtonListener() {
                    @Override
                    public void onCancel() {
                        getDialog().dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        getDialog().dismiss();
                        applyRefund(position);
                    }
                });
            }

            @Override
            public void onViewLogisticsClick(int position) {
                ExpressDetailActivity.start(activity, orders.get(position).getOrder_id());
            }

            // 确认收货
            @Override
            public void onConfirmReceiptClick(int position) {
                // Unlike cancel, refund and delete, receipt is confirmed without a prompt.
                confirmReceipt(position);
            }

            // 删除订单
            @Override
            public void onDeleteClick(final int position) {
                getDialog().showTwoButtonDialog("确认删除订单吗？", new PromptDialog.TwoButtonListener() {
                    @Override
                    public void onCancel() {
                        getDialog().dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        getDialog().dismiss();
                        deleteOrder(position);
                    }
                });

            }

            @Override
            public void onReviewClick(int position) {
                addEvaluateGoods(position);
            }

            // 联系平台
            @Override
            public void onContactPlatformClick(final int position) {
                // Both callbacks use the dialog field directly; it is non-null because getDialog()
                // created it to show this prompt.
                getDialog().showTwoButtonDialog("平台客服号码：" + orders.get(position).getService_tel(), "取消", "立即拨打", new PromptDialog.TwoButtonListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        callService(activity, orders.get(position).getService_tel());
                    }
                });

            }
        });
        recyclerView.setAdapter(adapter);
        loadOrders(page);
    }

    /**
     * Builds one GoodsSimpleBean per package of each goods item. Name and thumbnail come from the
     * goods, and the spec comes from the package. Example: an order with two goods, the first
     * holding 2 packages and the second none, yields 2 entries.
     */
    private void addEvaluateGoods(int position) {
        ArrayList<GoodsSimpleBean> list = new ArrayList<>();
        OrderListBean orderBean = this.orders.get(position);
        // A null row, or an order without a goods list, leaves the list empty, and then no screen
        // opens.
        if (orderBean != null && orderBean.isExistGoodsList()) {
            List<OrderGoodsListBean> goods_list = orderBean.getGoods_list();
            for (OrderGoodsListBean goodsBean : goods_list) {
                // 只有该商品存在套餐才筛选
                if (goodsBean.isExistPackageList()) {
                    for (OrderPackageBean packageBean : goodsBean.getPackage_list()) {
                        GoodsSimpleBean goodsSimpleBean = new GoodsSimpleBean();
                        goodsSimpleBean.setOrder_id(orderBean.getOrder_id());
                        goodsSimpleBean.setGoods_id(goodsBean.getGoods_id());
                        goodsSimpleBean.setGoods_name(goodsBean.getGoods_name());
                        goodsSimpleBean.setThumb_img(goodsBean.getThumb_img());
                        goodsSimpleBean.setSpecParams(packageBean.getSpecParams());
                        list.add(goodsSimpleBean);
                    }
                }
            }
        }
        if (!list.isEmpty()) {
            DoEvaluateActivity.start(activity, list);
        }

    }

    /**
     * Requests 20 orders of the given page for the current status. subscribeOn(io) keeps the call
     * off the main thread, and observeOn(mainThread) lets the subscriber touch the views.
     */
    private void loadOrders(final int pageIndex) {
        application.getApiService()
                .getOrderList(application.getToken(), status.getType(), pageIndex, 20)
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
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<OrderListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ListBean<OrderListBean>> t) {
                        handleResult(t);
                    }

                    public void handleResult(BaseBean<ListBean<OrderListBean>> bean) {
                        if (bean.isSuccess()) {
                            onOrdersLoaded(bean.getItems().getList(), pageIndex);
                        } else {
                            // Passing false tells SmartRefreshLayout the refresh or load failed.
                            // page is not advanced, so the next load asks for the same page again.
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                });

    }

    /**
     * Runs only on a successful response. It passes the rows, both layouts and pageIndex to
     * handleListResult from BaseFragment, redraws, and only then advances page.
     */
    public void onOrdersLoaded(List<OrderListBean> list, int pageIndex) {
        handleListResult(smartRefreshLayout, loadingLayout, orders, list, pageIndex);
        adapter.notifyDataSetChanged();
        ++page;
    }

    // 申请退款接口
    private void applyRefund(final int position) {
        // Sends the Return apply type with a fixed reason. The loading indicator is shown in
        // doOnSubscribe, which the second subscribeOn moves onto the main thread. It is hidden in
        // doOnUnsubscribe, so it closes however the subscription ends.
        application.getApiService()
                .applyReturn(application.getToken(), orders.get(position).getOrder_id(), ApplyType.Return.getType(), "不想要了")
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
                    public void onNext(CodeBean t) {
                        handleResult(t);
                    }

                    public void handleResult(CodeBean bean) {
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("申请退款成功");
                            // Drops the row at the position captured when the prompt was
                            // confirmed. This relies on orders not having been reloaded while the
                            // request was in flight. An unsuccessful code leaves the list
                            // untouched.
                            orders.remove(position);
                            adapter.notifyDataSetChanged();
                            if (orders == null || orders.isEmpty()) {
                                // Switches to the empty view once the last row is gone, for
                                // example when the only order in this tab was refunded.
                                loadingLayout.showEmpty();
                            }
                        }
                    }

                });
    }

    // 删除订单接口
    private void deleteOrder(final int position) {
        // Same pipeline as applyRefund: indicator on subscribe, hidden on unsubscribe, and on
        // success the row at the captured position is removed.
        application.getApiService()
                .deleteOrder(application.getToken(), orders.get(position).getOrder_id())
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
                    public void onNext(CodeBean t) {
                        handleResult(t);
                    }

                    public void handleResult(CodeBean bean) {
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("删除订单成功");
                            orders.remove(position);
                            adapter.notifyDataSetChanged();
                            if (orders == null || orders.isEmpty()) {
                                loadingLayout.showEmpty();
                            }
                        }
                    }

                });
    }

    // 确认收货接口
    private void confirmReceipt(final int position) {
        // Same pipeline again. Once receipt is confirmed, the order is removed from this tab's
        // list.
        application.getApiService()
                .confirmReceive(application.getToken(), orders.get(position).getOrder_id())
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
                    public void onNext(CodeBean t) {
                        handleResult(t);
                    }

                    public void handleResult(CodeBean bean) {
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("确认收货成功");
                            orders.remove(position);
                            adapter.notifyDataSetChanged();
                            if (orders == null || orders.isEmpty()) {
                                loadingLayout.showEmpty();
                            }

                        }
                    }

                });
    }

    // 取消订单
    private void cancelOrder(final int position) {
        // Sends a fixed reason string with the cancel request, using the same loading and
        // threading pipeline as the other order actions.
        application.getApiService()
                .cancelOrder(application.getToken(), orders.get(position).getOrder_id(), "暂时设计图上没有填写原因的ui")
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
                    public void onNext(CodeBean t) {
                        handleResult(t);
                    }

                    public void handleResult(CodeBean bean) {
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("取消订单成功");
                            // On the Default tab the row stays and is relabelled UserCancelClose,
                            // so it shows as closed. On WaitPay it no longer belongs and is
                            // removed. Other tabs only redraw.
                            switch (status) {
                                case Default:
                                    orders.get(position).setOrder_status(OrderStatus.UserCancelClose.getType());
                                    break;
                                case WaitPay:
                                    orders.remove(position);
                                    break;
                                default:
                                    break;
                            }
                            adapter.notifyDataSetChanged();
                            if (orders == null || orders.isEmpty()) {
                                loadingLayout.showEmpty();
                            }
                        }
                    }

                });
    }

    // 拨打客服电话
    private void callService(final BaseActivity activity, final String phone) {
        // Asks for CALL_PHONE at runtime through AndPermission and dials only after the grant.
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onAction(List<String> data) {
                        // ACTION_CALL places the call at once rather than opening the dialer,
                        // which is why the permission has to be granted first. Lint is silenced
                        // because the check happens inside AndPermission.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        activity.startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Only a permanent denial shows the permission dialog; a one-time denial
                        // does nothing, so the user can tap again.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                            activity.showPermissionDeniedDialog(activity, data);
                        }
                    }
                })
                .start();

    }

}
