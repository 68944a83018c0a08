/*
 * Shows the detail screen for one order: the order id comes from the launching intent, the order
 * is fetched over the network, and the result is bound to prices, times, address, a status icon
 * and message, and a status-dependent pair of action buttons. The same gray and red buttons mean
 * different actions per status, so onClick switches on the order status again to choose what to
 * do. The cancel, refund, confirm-receipt and delete actions all use one Rx pipeline with a
 * loading indicator. On success the order is reloaded, except delete, which closes the screen.
 * Packages from every goods item are flattened into one list that the adapter shares.
 */
package com.zenlevel.xu.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.OrderGoodsListBean;
import com.zenlevel.xu.ui.bean.OrderListBean;
import com.zenlevel.xu.ui.bean.OrderPackageBean;
import com.zenlevel.xu.ui.bean.local.ApplyType;
import com.zenlevel.xu.ui.bean.local.GoodsSimpleBean;
import com.zenlevel.xu.ui.bean.local.OrderStatus;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.order.adapter.OrderDetailAdapter;
import com.zenlevel.xu.ui.pay.PayActivity;
import com.zenlevel.xu.ui.widget.MyLineDecoration;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key written by launch and read back in initData. The two must match, or the
     * screen loads order 0.
     */
    private static final String ORDER_ID_EXTRA = "intent_order_id";

    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_pay_count_down)
    TextView tvPayCountDown;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_should_return_price)
    TextView tvShouldReturnPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_coupon_discount)
    TextView tvCouponDiscount;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_order_time)
    TextView tvCreateOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_gray_btn)
    TextView tvGrayBtn;
    @BindView(R.id.tv_red_btn)
    TextView tvRedBtn;
    @BindView(R.id.tv_delivery_code)
    TextView tvDeliveryCode;
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;
    @BindView(R.id.tv_delivery_info)
    TextView tvDeliveryInfo;
    @BindView(R.id.tv_gray_btn2)
    TextView tvGrayBtn2;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_return_time)
    LinearLayout llReturnTime;
    @BindView(R.id.ll_apply_reason)
    LinearLayout llApplyReason;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.fl_logistics_information)
    ConstraintLayout flLogisticsInformation;
    @BindView(R.id.tv_copy_order_no)
    TextView tvCopyOrderNo;
    @BindView(R.id.tv_create_order_time_lable)
    TextView tvCreateOrderTimeLable;
    @BindView(R.id.ll_contact_customer_service)
    LinearLayout llContactCustomerService;

    /**
     * Creates the prompt dialog lazily on first use and then reuses the same instance for every
     * confirmation shown on this screen.
     */
    public PromptDialog getDialog() {
        if (dialog == null) {
            dialog = new PromptDialog(this);
        }
        return dialog;
    }

    /**
     * Holds the dialog only after getDialog has run. The customer-service listener dismisses it
     * through this field directly, which works because getDialog was called to show it.
     */
    private PromptDialog dialog;
    private OrderDetailAdapter adapter;
    /**
     * Same list instance the adapter was built with. It is cleared and refilled in place and never
     * reassigned, or the adapter would keep rendering the old list.
     */
    private List<OrderPackageBean> packageList = new ArrayList<>();
    /**
     * Server id of the order, taken from the intent. Every API call and every child screen started
     * from here uses it.
     */
    private int orderId;
    /**
     * Request code handed to ApplyReturnActivity. A RESULT_OK reply with this code triggers a
     * reload of the order.
     */
    private static final int REQUEST_REFRESH = 2;
    /**
     * Last successfully loaded order, or null before the first successful load. onClick uses that
     * null case to ignore most buttons.
     */
    private OrderListBean order;
    /**
     * Status cached by bindOrder for its own visibility rules. onClick reads the status from order
     * instead.
     */
    private OrderStatus orderStatus;

    /**
     * Expected way to open this screen: it stores the order id extra and plays a
     * slide-in-from-right transition.
     */
    public static void launch(BaseActivity activity, int orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID_EXTRA, orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // getExtras() must be non-null, so the screen has to be started with extras as launch
        // does. If the key is absent, getInt returns 0.
        orderId = getIntent().getExtras().getInt(ORDER_ID_EXTRA);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyLineDecoration(this, 20.0f, 12.0f, R.color.transparent));
        // The adapter is given packageList itself, so later calls to buildPackageList only need to
        // mutate that list and notify.
        adapter = new OrderDetailAdapter(this, packageList);
        recyclerView.setAdapter(adapter);

        // Nothing order-specific is shown until this asynchronous load succeeds and calls
        // bindOrder.
        loadOrderDetail();
    }

    /**
     * Refreshes every view from the current order and does nothing while it is null. Views are
     * bound from the shared lists and flags first, then the status switch sets the icon, message
     * and button labels.
     */
    private void bindOrder() {
        if (order != null) {
            orderStatus = order.getOrderStatus();
            // Rebuilds the package rows before the prices, so the list and the summary come from
            // the same order snapshot.
            buildPackageList(order);
            tvTotalPrice.setText(order.getOrderDetailBuilder(order.getGoods_amount()));
            tvDeliveryPrice.setText(order.getOrderDetailBuilder(order.getExpress_fee()));
            tvCouponDiscount.setText(order.getOrderDetailBuilder(order.getCoupon_amount()));

            // For the three return statuses the paid price uses the will-return variant and the
            // refund amount is filled in. Every other status shows only the normal paid price.
            if (orderStatus == OrderStatus.Returning || orderStatus == OrderStatus.ReturnFail || orderStatus == OrderStatus.ReturnSuccess) {
                tvRealPrice.setText(order.getDetailPayPriceWillReturn(this));
                tvShouldReturnPrice.setText(order.getDetailReturnPrice(this));
            } else {
                tvRealPrice.setText(order.getDetailPayPrice(this));
            }
            tvOrderNo.setText(StringUtil.formatString(order.getOrder_sn()));
            tvCreateOrderTime.setText(DateUtil.getNormalDate(order.getGmt_create()));
            tvPayTime.setText(DateUtil.getNormalDate(order.getPay_time()));
            tvReceiverName.setText(order.getReceiveName());
            tvAddressInfo.setText(order.getAddressInfo());
            tvOrderState.setText(orderStatus.getText());

            // The logistics block is shown only while the order waits for receipt, matching the
            // only status whose switch branch fills in the tracking number and date.
            flLogisticsInformation.setVisibility(orderStatus == OrderStatus.WaitReceive ? View.VISIBLE : View.GONE);
            // The message line under the status is visible for WaitPay and the three return
            // statuses, which are the cases whose switch branches set its text.
            tvPayCountDown.setVisibility(orderStatus == OrderStatus.WaitPay || orderStatus == OrderStatus.Returning ||
                    orderStatus == OrderStatus.ReturnFail || orderStatus == OrderStatus.ReturnSuccess ?
                    View.VISIBLE : View.GONE);
            // Payment time is hidden when the order was never paid, that is while waiting for
            // payment or after the user cancelled.
            llPayTime.setVisibility(orderStatus == OrderStatus.WaitPay || orderStatus == OrderStatus.UserCancelClose ?
                    View.GONE : View.VISIBLE);
            // The second gray button exists only for completed orders, where the switch labels it
            // as delete.
            tvGrayBtn2.setVisibility(orderStatus == OrderStatus.Complete ? View.VISIBLE : View.GONE);
            llContactCustomerService.setVisibility(orderStatus == OrderStatus.UserCancelClose ? View.GONE : View.VISIBLE);
            tvCreateOrderTimeLable.setText(orderStatus == OrderStatus.UserCancelClose ? "创建时间：" : "下单时间：");

            // The return-time and apply-reason rows are hidden for every status by the code shown
            // here.
            llReturnTime.setVisibility(View.GONE);

            llApplyReason.setVisibility(View.GONE);

            // The refund amount row follows the same three return statuses that filled its text
            // above.
            tvShouldReturnPrice.setVisibility(orderStatus == OrderStatus.Returning || orderStatus == OrderStatus.ReturnFail
                    || orderStatus == OrderStatus.ReturnSuccess
                    ? View.VISIBLE : View.GONE);

            // The switch has no default branch. A status not listed keeps whatever icon and button
            // state the views already had from the layout or an earlier bind.
            switch (orderStatus) {
                case WaitPay:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_clock);
                    // For unpaid orders the message line shows the order's unpaid-expiry text, and
                    // the buttons become cancel (gray) and pay (red).
                    tvPayCountDown.setText(order.getUnPayExpire());
                    tvGrayBtn.setVisibility(View.VISIBLE);
                    tvGrayBtn.setText("取消");

                    tvRedBtn.setVisibility(View.VISIBLE);
                    tvRedBtn.setText("付款");
                    break;
                case WaitSent:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_clock);
                    tvGrayBtn.setVisibility(View.VISIBLE);
                    tvGrayBtn.setText("申请退款");
                    tvRedBtn.setVisibility(View.GONE);
                    break;
                case WaitReceive:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_clock);
                    tvGrayBtn.setVisibility(View.VISIBLE);
                    tvGrayBtn.setText("查看物流");

                    tvRedBtn.setVisibility(View.VISIBLE);
                    tvRedBtn.setText("确认收货");

                    // The tracking number and ship date are written only for WaitReceive, which is
                    // the only status where flLogisticsInformation is visible.
                    tvDeliveryCode.setText("运单编号：" + StringUtil.formatString(order.getExpress_number()));
                    tvDeliveryDate.setText(DateUtil.getNormalDate(order.getExpress_time()));
                    break;
                case Complete:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_complete);
                    tvGrayBtn.setVisibility(View.VISIBLE);
                    tvGrayBtn.setText("申请退货");

                    tvRedBtn.setVisibility(View.VISIBLE);
                    tvRedBtn.setText("去评价");

                    tvGrayBtn2.setText("删除");
                    break;
                // UserApplyReturn falls through to Returning, so both hide the buttons and set the
                // same processing message.
                case UserApplyReturn:
                case Returning:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_return);
                    tvGrayBtn.setVisibility(View.GONE);
                    tvRedBtn.setVisibility(View.GONE);
                    tvPayCountDown.setText("系统正在处理，请耐心等待！");
                    break;
                case UserCancelClose:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_close);
                    tvGrayBtn.setVisibility(View.VISIBLE);
                    tvGrayBtn.setText("删除");
                    tvRedBtn.setVisibility(View.GONE);
                    break;
                case ReturnFail:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_return);
                    tvGrayBtn.setVisibility(View.GONE);
                    tvRedBtn.setVisibility(View.GONE);
                    tvPayCountDown.setText("抱歉退款失败，请联系商家协商解决！");
                    break;
                case ReturnSuccess:
                    ivOrderState.setImageResource(R.drawable.icon_order_detail_return);
                    tvGrayBtn.setVisibility(View.GONE);
                    tvRedBtn.setVisibility(View.GONE);
                    tvPayCountDown.setText("我们已将退款退还到您原支付账户，请确认到账情况，入未到账请及时联系！");
                    break;
            }
        }
    }

    /**
     * Single handler for all clickable views. Button meaning is decided from the live order
     * status, mirroring the labels that bindOrder assigned.
     */
    @OnClick({R.id.iv_back,
            R.id.tv_gray_btn,
            R.id.tv_red_btn,
            R.id.tv_gray_btn2,
            R.id.fl_logistics_information,
            R.id.ll_contact_customer_service,
            R.id.tv_copy_order_no})
    public void onClick(View view) {
        // Before an order has loaded, only back and the logistics block respond, since neither
        // needs order data. Everything else would dereference the null order.
        if (order == null && view.getId() != R.id.iv_back && view.getId() != R.id.fl_logistics_information) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_gray_btn:
                // Gray button, by status: cancel (WaitPay), refund request (WaitSent), tracking
                // (WaitReceive), return request (Complete) or delete (UserCancelClose). Each
                // destructive choice is confirmed by a dialog first.
                switch (order.getOrderStatus()) {
                    case WaitPay:
                        getDialog().showTwoButtonDialog("确认取消订单吗？",
                                new PromptDialog.TwoButtonListener() {
                                    @Override
                                    public void onCancel() {
                                        getDialog().dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        getDialog().dismiss();
                                        cancelOrder();
                                    }
                                });
                        break;
                    case WaitSent:
                        getDialog().showTwoButtonDialog("申请退款",
                                "商品未发货，是否确认退款？",
                                new PromptDialog.TwoButtonListener() {
                                    @Override
                                    public void onCancel() {
                                        getDialog().dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        getDialog().dismiss();
                                        // A refund before shipment is sent as ApplyType.Return
                                        // with a fixed reason string, with no user input.
                                        applyReturn(ApplyType.Return, "不想要了");
                                    }
                                });
                        break;
                    case WaitReceive:
                        // Same destination as tapping the logistics block: the express tracking
                        // screen for this order id.
                        ExpressDetailActivity.start(OrderDetailActivity.this, orderId);
                        break;
                    case Complete:
                        // Started for a result so that a successful return request comes back
                        // through onActivityResult and reloads this order.
                        ApplyReturnActivity.start(OrderDetailActivity.this, orderId, REQUEST_REFRESH);
                        break;
                    case UserCancelClose:
                        getDialog().showTwoButtonDialog("确认删除订单吗？",
                                new PromptDialog.TwoButtonListener() {
                                    @Override
                                    public void onCancel() {
                                        getDialog().dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        getDialog().dismiss();
                                        deleteOrder();
                                    }
                                });
                        break;
                }
                break;
            case R.id.tv_red_btn:
                // Red button, by status: pay (WaitPay), confirm receipt (WaitReceive) or evaluate
                // (Complete). For other statuses the button is hidden and nothing happens.
                switch (order.getOrderStatus()) {
                    case WaitPay:
                        // Payment is keyed by the order number rather than the numeric id, and no
                        // result is awaited here.
                        PayActivity.start(activity, order.getOrder_sn());
                        break;
                    case WaitReceive:
                        confirmReceipt();
                        break;
                    case Complete:
                        openEvaluate();
                        break;
                }
                break;
            case R.id.tv_gray_btn2:
                // The second gray button acts only for completed orders, where it deletes after
                // confirmation.
                switch (order.getOrderStatus()) {
                    case Complete:
                        getDialog().showTwoButtonDialog("确认删除订单吗？",
                                new PromptDialog.TwoButtonListener() {
                                    @Override
                                    public void onCancel() {
                                        getDialog().dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        getDialog().dismiss();
                                        deleteOrder();
                                    }
                                });
                        break;
                }
                break;
            // Works even before the order loads, because it needs only orderId.
            case R.id.fl_logistics_information:
                ExpressDetailActivity.start(OrderDetailActivity.this, orderId);
                break;
            case R.id.tv_copy_order_no:
                // Copies the same formatted order number that is displayed in tvOrderNo.
                copyToClipboard(StringUtil.formatString(order.getOrder_sn()));
                break;
            case R.id.ll_contact_customer_service:
                getDialog().showTwoButtonDialog("平台客服号码：" + order.getService_tel(),
                        "取消", "立即拨打",
                        new PromptDialog.TwoButtonListener() {
                            @Override
                            public void onCancel() {
                                // Uses the field instead of getDialog(); it is non-null because
                                // getDialog() created it to show this dialog.
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                callPhone(OrderDetailActivity.this, order.getService_tel());

                            }
                        });
                break;
        }

    }

    /**
     * Only a RESULT_OK reply carrying REQUEST_REFRESH reloads the order. Other request codes and
     * cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REFRESH:
                    loadOrderDetail();
                    break;
            }
        }
    }

    /**
     * Flattens the packages of every goods item into packageList, one adapter row per package. For
     * example, goods A with 2 packages and goods B with 1 give 3 rows, A, A, B.
     */
    public void buildPackageList(OrderListBean bean) {
        // Cleared first so a reload replaces the rows rather than appending duplicates.
        packageList.clear();
        if (bean != null && bean.getGoods_list() != null && !bean.getGoods_list().isEmpty()) {
            for (OrderGoodsListBean goodsBean : bean.getGoods_list()) {
                // Goods items with a null or empty package list add no rows at all.
                if (goodsBean.getPackage_list() != null && !goodsBean.getPackage_list().isEmpty()) {
                    for (OrderPackageBean packageBean : goodsBean.getPackage_list()) {
                        // Copies the goods alias, name and thumbnail onto each package, mutating
                        // the order's own beans, so a row can render from its package alone.
                        packageBean.setGoods_alias(goodsBean.getGoods_alias());
                        packageBean.setGoods_name(goodsBean.getGoods_name());
                        packageBean.setThumb_img(goodsBean.getThumb_img());
                    }
                    packageList.addAll(goodsBean.getPackage_list());
                }
            }
        }
        // Runs even when the order is null or has no goods, so the list is cleared on screen in
        // those cases too.
        adapter.notifyDataSetChanged();
    }

    /**
     * 订单详情
     */
    private void loadOrderDetail() {
        // Fetches the order with the user token and orderId on the io scheduler, retrying through
        // RetryFunction. Results are delivered on the main thread, and the subscription is tied to
        // this activity's lifecycle by RxUtils.bindToLifecycle. The subscribeOn(mainThread) placed
        // after doOnSubscribe makes the subscribe-time action run on the main thread, while the
        // earlier subscribeOn(io) still governs the request.
        application.getApiService().getOrderDetail(application.getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(
                        3,
                        2))
                .doOnSubscribe(new Action0() {
                    // Left empty, so the detail load shows no loading indicator, unlike the action
                    // calls below.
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is untyped, so the response is cast to the expected
                        // wrapper here.
                        handleOrderResponse((BaseBean<OrderListBean>) o);
                    }

                    public void handleOrderResponse(BaseBean<OrderListBean> bean) {
                        // A failed response leaves the previous order and views untouched. Only
                        // success replaces order and rebinds.
                        if (bean.isSuccess()) {
                            order = bean.getItems();
                            bindOrder();
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // Same pipeline shape as loadOrderDetail, except that it shows a loading indicator when
        // subscribed and dismisses it when the subscription ends.
        application.getApiService().confirmReceive(application.getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(
                        3,
                        2))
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        handleConfirmResult((CodeBean) o);
                    }

                    public void handleConfirmResult(CodeBean bean) {
                        // On success the order is reloaded rather than patched locally, so the new
                        // status and buttons come from the server.
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("确认收货成功");
                            loadOrderDetail();
                        }
                    }
                });
    }

    /**
     * 申请退货退款
     */
    private void applyReturn(final ApplyType applyType, String reason) {
        // Sends the refund or return request with the type's code and the given reason. applyType
        // is final because the success handler reads it.
        application.getApiService().applyReturn(application.getToken(), orderId, applyType.getType(), reason)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(
                        3,
                        2))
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        handleApplyResult((CodeBean) o);
                    }

                    public void handleApplyResult(CodeBean bean) {
                        if (bean.isSuccess()) {
                            // Only ApplyType.Return has a toast. Any successful type still reloads
                            // the order below.
                            switch (applyType) {
                                case Return:
                                    UiUtils.showToastShort("申请退款成功");
                                    break;
                            }
                            loadOrderDetail();
                        }
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Deletes the order on the server through the shared loading pipeline.
        application.getApiService().deleteOrder(application.getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(
                        3,
                        2))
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((CodeBean) o);
                    }

                    public void handleDeleteResult(CodeBean bean) {
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("删除订单成功");
                            // After a successful delete the screen closes instead of reloading,
                            // since the order no longer exists to display.
                            finish();
                        }
                    }
                });
    }

    private void cancelOrder() {
        // Cancels with a fixed reason string. On success the order is reloaded so it shows its
        // closed state.
        application.getApiService().cancelOrder(application.getToken(), orderId, "暂时设计图上没有填写原因的ui")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(
                        3,
                        2))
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        handleCancelResult((CodeBean) o);
                    }

                    public void handleCancelResult(CodeBean bean) {
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("取消订单成功");
                            loadOrderDetail();
                        }
                    }
                });
    }

    /**
     * Writes the text through the platform ClipboardManager's setText and then confirms with a
     * toast.
     */
    private void copyToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        UiUtils.showToastShort("复制成功");
    }

    /**
     * Asks for the CALL_PHONE runtime permission through AndPermission before placing the call.
     */
    private void callPhone(final BaseActivity activity, final String phone) {
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action<List<String>>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                        // 权限申请成功回调。
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // ACTION_CALL with a tel: URI dials immediately rather than opening the
                        // dialer, which is why the permission grant is required.
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        activity.startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {
                        // The denied-permission dialog is shown only when the permission is
                        // permanently denied. A plain denial just does nothing, so the user can
                        // tap again to be asked.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            activity.showPermissionDeniedDialog(activity, deniedPermissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Builds one evaluation entry per package and opens the evaluation screen only if at least one
     * entry exists. For example, goods with 2 packages yield 2 entries with the same goods id and
     * different spec params.
     */
    private void openEvaluate() {
        ArrayList<GoodsSimpleBean> list = new ArrayList<>();
        // Reads the field once into a local so the whole loop works on a single order snapshot.
        OrderListBean order = this.order;
        if (order != null && order.isExistGoodsList()) {
            for (OrderGoodsListBean goodsBean : order.getGoods_list()) {
                if (goodsBean.isExistPackageList()) {
                    for (OrderPackageBean packageBean : goodsBean.getPackage_list()) {
                        GoodsSimpleBean goodsSimpleBean = new GoodsSimpleBean();
                        goodsSimpleBean.setOrder_id(order.getOrder_id());
                        goodsSimpleBean.setGoods_id(goodsBean.getGoods_id());
                        goodsSimpleBean.setGoods_name(goodsBean.getGoods_name());
                        goodsSimpleBean.setThumb_img(goodsBean.getThumb_img());
                        goodsSimpleBean.setSpecParams(packageBean.getSpecParams());
                        list.add(goodsSimpleBean);
                    }
                }
            }
        }
        // If no goods have packages, the click silently does nothing.
        if (!list.isEmpty()) {
            DoEvaluateActivity.start(this, list);
        }
    }
}
