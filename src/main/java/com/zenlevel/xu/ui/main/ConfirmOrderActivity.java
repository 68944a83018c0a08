/*
 * Shows an order confirmation screen for the goods passed in through the launching intent, and
 * sums their quantities and prices. It then fetches the default address, the shipping fee and the
 * unused coupons, each as a separate request. Each reply writes its result into a shared field
 * (address, expressFee, hasAvailableCoupon) and redraws the part of the screen it affects.
 * updatePriceView rebuilds the total from originMoney, expressFee and coupon whenever one of them
 * changes. Address and coupon can also be replaced by results from the address and coupon screens,
 * told apart by the two request codes. Paying needs an address and a confirmation in a dialog,
 * then posts the order and opens the payment screen with the returned order number.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.AddressBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.ui.bean.ExpressFeeBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.OrderSnBean;
import com.zenlevel.xu.ui.bean.local.ConfirmOrderBean;
import com.zenlevel.xu.ui.bean.local.ConfirmOrderBody;
import com.zenlevel.xu.ui.bean.local.CouponType;
import com.zenlevel.xu.ui.bean.local.GoodsBody;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.main.adapter.ConfirmOrderAdapter;
import com.zenlevel.xu.ui.pay.PayActivity;
import com.zenlevel.xu.ui.personal.ManageAddressActivity;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Extras key that start writes the goods list under and initData reads it back from; both
     * sides must use this same key.
     */
    private static final String INTENT_CONFIRM_ORDER = "intent_confirm_order";

    /** 选择地址 */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown only while no address is chosen; updateAddressView toggles it against llAddress, and
     * tapping either row opens the address picker.
     */
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /** 商品列表 */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_origin_money)
    TextView tvOriginMoney;
    @BindView(R.id.tv_carriage)
    TextView tvCarriage;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * tvNumMoney and tvNumMoney2 both receive the same styled count-and-subtotal text from
     * updatePriceView.
     */
    @BindView(R.id.tv_num_money)
    TextView tvNumMoney;

    @BindView(R.id.tv_num_money_2)
    TextView tvNumMoney2;
    @BindView(R.id.iv_arrow_coupon)
    ImageView ivArrowCoupon;

    /**
     * Created on first use by getPromptDialog and then reused, so the cancel and confirm callbacks
     * dismiss the same instance that was shown.
     */
    private PromptDialog dialog;

    public PromptDialog getPromptDialog() {
        if (dialog == null) {
            dialog = new PromptDialog(activity);
        }
        return dialog;
    }

    /** 可用地址 */
    private AddressBean address;
    /** 优惠券 */
    private CouponListBean coupon;
    /** 原始总金额 */
    private String originMoney;
    /**
     * Amount payable: originMoney plus shipping minus the coupon, rounded to two decimals; every
     * updatePriceView call rebuilds it.
     */
    private String totalMoney;
    /** 运费 */
    private ExpressFeeBean expressFee;
    /** 总件数 */
    private int goodsCount;

    /** 是否有可用优惠券 */
    private boolean hasAvailableCoupon = false;

    private ConfirmOrderAdapter adapter;
    /**
     * Request codes passed to the address and coupon screens so onActivityResult can tell which
     * result has arrived.
     */
    private static final int REQUEST_CODE_ADDRESS = 3;
    private static final int REQUEST_CODE_COUPON = 5;

    /**
     * Goods received from start; read once in initData and reused to build both the shipping-fee
     * request and the order body.
     */
    private ArrayList<ConfirmOrderBean> goodsList;

    /**
     * Opens this screen with the goods list as a parcelable extra and plays a slide-in-from-right
     * transition.
     */
    public static void start(BaseActivity activity, ArrayList<ConfirmOrderBean> list) {
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra(INTENT_CONFIRM_ORDER, list);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Runs once when the screen is set up: reads the goods, fills the list, sums price and
     * quantity, and draws a first total. It then starts the three loads, whose replies arrive
     * later and redraw the screen.
     */
    @Override protected void initData() {
        applyStatusBarStyle();

        // getExtras() is dereferenced directly, so this screen must be opened through start or
        // with the same extra present.
        goodsList = getIntent().getExtras().getParcelableArrayList(INTENT_CONFIRM_ORDER);
        tvTitle.setText("确认订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfirmOrderAdapter(this, goodsList);
        recyclerView.setAdapter(adapter);

        // With a null or empty list, originMoney is left null and goodsCount stays 0.
        if (goodsList != null && !goodsList.isEmpty()) {
            // Money is summed as decimal strings through StringUtil rather than as doubles. For
            // example, line totals 12.50 and 7.25 with quantities 2 and 1 give originMoney 19.75
            // and goodsCount 3.
            String originMoneyTemp = "0";
            for (int i = 0; i < goodsList.size(); i++) {
                ConfirmOrderBean orderBean = goodsList.get(i);
                goodsCount += orderBean.getQuantity();
                originMoneyTemp = StringUtil.getStringResult(originMoneyTemp, orderBean.getTotalPrice(), StringUtil.CalculateType.Add, false);
            }
            originMoney = StringUtil.mathRoundDown(originMoneyTemp, 2);
            tvOriginMoney.setText(StringUtil.formatMoney(originMoney));
        }

        // Draws the total before any reply arrives, so at first it holds only the goods sum;
        // shipping and coupon are added as their loads finish.
        updatePriceView();
        loadDefaultAddress();
        loadExpressFee();
        loadCoupons();
    }

    /**
     * The bindings class attaches this handler to the pay, back, both address rows and coupon
     * views.
     */
    @OnClick({R.id.tv_pay,
            R.id.iv_back,
            R.id.ll_add_address,
            R.id.ll_address,
            R.id.fl_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // An order body needs address_id, so paying is blocked until a default address
                // loads or one is picked.
                if (address == null) {
                    UiUtils.showToastShort("请添加地址");
                    return;
                }

                // submitOrder runs only from the confirm button, after the dialog has been
                // dismissed.
                getPromptDialog().showTwoButtonDialog("确认下单?", new PromptDialog.TwoButtonListener() {
                    @Override public void onCancel() {
                        getPromptDialog().dismiss();
                    }

                    @Override public void onConfirm() {
                        getPromptDialog().dismiss();
                        submitOrder();
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_add_address:
            case R.id.ll_address:
                // Both the empty and the filled address row open the picker; its choice comes back
                // in onActivityResult under REQUEST_CODE_ADDRESS.
                ManageAddressActivity.start(this, ManageAddressActivity.PageType.Choose, REQUEST_CODE_ADDRESS);
                break;

            case R.id.fl_coupon:
                // Passes the current coupon and the goods sum originMoney, not the total with
                // shipping; the choice returns under REQUEST_CODE_COUPON.
                CouponActivity.startForResult(this, coupon, originMoney, REQUEST_CODE_COUPON);
                break;
        }

    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds the request from the token, the chosen address and, only when a coupon is chosen,
        // its id.
        ConfirmOrderBody orderBody = new ConfirmOrderBody();
        orderBody.setToken(application.getToken());
        orderBody.setAddress_id(address.getAddress_id());
        if (coupon != null) {
            orderBody.setCoupon_id(coupon.getCoupon_id());
        }

        List<GoodsBody> goodsBodyList = new ArrayList<>();
        if (goodsList != null && !goodsList.isEmpty()) {
            for (ConfirmOrderBean orderBean : goodsList) {
                // Each goods line carries its goods id, both attribute ids, size id and quantity,
                // the same shape loadExpressFee sends.
                GoodsBody goodsBody = new GoodsBody(orderBean.getGoods_id(),
                        orderBean.getAttr_id_1(),
                        orderBean.getAttr_id_2(),
                        orderBean.getSize_id(),
                        orderBean.getQuantity());
                goodsBodyList.add(goodsBody);
            }
        }
        // Goods are sent as one JSON string field, not as nested objects.
        orderBody.setGoods_list(new Gson().toJson(goodsBodyList));


        // Shows a loading message on subscribe and hides it on unsubscribe. The lifecycle binding
        // ties the request to this screen.
        application.getApiService().createOrder(orderBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        showLoading(getString(R.string.is_submiting));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override public void call() {
                        dismissLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<BaseBean<OrderSnBean>>(application.getNetworkManager()) {

                    @Override public void onNext(BaseBean response) {
                        handleResponse(response);
                    }

                    // Only a success response is acted on, and its items must then carry the order
                    // number; other responses open nothing here.
                    public void handleResponse(BaseBean<OrderSnBean> response) {
                        if (response.isSuccess()) {
                            PayActivity.start(ConfirmOrderActivity.this, response.getItems().getOrder_sn());
                        }
                    }
                });
    }

    /**
     * Cancelled results and results without data are ignored, so backing out of a picker keeps the
     * current address or coupon.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                // These extras keys must match the ones the address and coupon screens put into
                // their result intents.
                address = data.getExtras().getParcelable("result_address");
                updateAddressView();
                break;

            case REQUEST_CODE_COUPON:
                // A coupon result changes both its label and the total; a null selection drops the
                // discount from the total.
                coupon = data.getExtras().getParcelable("intent_selected_bean");
                updateCouponView();
                updatePriceView();
                break;
        }
    }

    /**
     * 设置优惠券
     */
    private void updateCouponView() {
        // The coupon row is marked selected only while a coupon is chosen. Its label shows the
        // discount as a negative amount, or else whether loadCoupons found a usable coupon.
        tvCoupon.setSelected(coupon != null);
        if (coupon != null) {
            tvCoupon.setText("-" + StringUtil.formatMoney(coupon.getType_money()));
        }
        else if (hasAvailableCoupon) {
            tvCoupon.setText("有可用");
        }
        else {
            tvCoupon.setText("无可用");
        }
    }

    private void updateAddressView() {
        // Exactly one of the two address rows is visible: the add row when address is null, the
        // filled row otherwise.
        llAddress.setVisibility(address == null ? View.GONE : View.VISIBLE);
        llAddAddress.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            tvNamePhone.setText(getString(R.string.format_four_space, address.getReceiver_name(), address.getReceiver_mobile()));
            tvAddress.setText(getString(R.string.format_address, address.getProvince_name(),
                    address.getCity_name(), address.getDistrict_name(), address.getStreet()));
        }
    }

    /**
     * 更新总价
     */
    private void updatePriceView() {
        // Recomputed from originMoney each time, so repeated calls never add shipping or subtract
        // the coupon twice. For example, goods 100.00, shipping 8.00 and coupon 20.00 give 88.00.
        totalMoney = originMoney;
        if (expressFee != null) {
            totalMoney = StringUtil.getStringResult(totalMoney, expressFee.getExpress_fee(), StringUtil.CalculateType.Add, false);
        }
        if (coupon != null) {
            totalMoney = StringUtil.getStringResult(totalMoney, coupon.getType_money(), StringUtil.CalculateType.Subtract, false);
        }
        totalMoney = StringUtil.mathRoundDown(totalMoney, 2);


        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(getString(R.string.format_equipment_num, goodsCount));
        sb.append(getString(R.string.space2));
        // length marks the start of the subtotal label, length1 the start of the currency sign and
        // amount, and length2 the end of the text.
        int length  = sb.length();
        sb.append("小计:");
        int length1 = sb.length();
        sb.append("￥");
        sb.append(totalMoney);
        int length2 = sb.length();
        // Bold and the dark colour cover label and amount. The label is set to 14dp and the amount
        // to 15dp, and the item count before length keeps the view's own style.
        sb.setSpan(new StyleSpan(Typeface.BOLD), length, length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_292A31)), length, length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(14, true), length, length1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(15, true), length1, length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both total views show the same text.
        tvNumMoney.setText(sb);
        tvNumMoney2.setText(sb);
    }

    /**
     * 获取默认地址
     */
    private void loadDefaultAddress() {
        // Skipped when there is no token, which leaves the add-address row showing; failed calls
        // go through RetryFunction before giving up.
        if (application.hasToken()) {
            application.getApiService().getAddressList(application.getToken())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryFunction(3, 2))
                    .doOnSubscribe(new Action0() {
                        @Override public void call() {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(new Action0() {
                        @Override public void call() {
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(this))
                    .subscribe(new CallbackSubscriber<BaseBean<ListBean<AddressBean>>>(application.getNetworkManager()) {

                        @Override public void onNext(BaseBean response) {
                            handleResponse(response);
                        }

                        public void handleResponse(BaseBean<ListBean<AddressBean>> response) {
                            if (response.isSuccess()) {
                                // Takes the first address flagged as default; if none is flagged
                                // or the list is empty, address keeps its current value.
                                if (response.getItems() != null && response.getItems().getList() != null && !response.getItems().getList().isEmpty()) {
                                    for (AddressBean bean : response.getItems().getList()) {
                                        if (bean.isDefault()) {
                                            address = bean;
                                            updateAddressView();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 加载邮费
     */
    private void loadExpressFee() {
        // Sends the same goods lines as the order body, JSON-encoded, to get the shipping fee for
        // this basket.
        List<GoodsBody> goodsBodyList = new ArrayList<>();
        if (goodsList != null && !goodsList.isEmpty()) {
            for (ConfirmOrderBean orderBean : goodsList) {
                GoodsBody goodsBody = new GoodsBody(orderBean.getGoods_id(),
                        orderBean.getAttr_id_1(),
                        orderBean.getAttr_id_2(),
                        orderBean.getSize_id(),
                        orderBean.getQuantity());
                goodsBodyList.add(goodsBody);
            }
        }

        application.getApiService().getExpressFee(application.getToken(), new Gson().toJson(goodsBodyList))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<BaseBean<ExpressFeeBean>>(application.getNetworkManager()) {

                    @Override public void onNext(BaseBean response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseBean<ExpressFeeBean> response) {
                        if (response.isSuccess()) {
                            // Stores the fee so later totals include it, shows it in the shipping
                            // row and redraws the total.
                            expressFee = response.getItems();
                            tvCarriage.setText(StringUtil.formatMoney(expressFee.getExpress_fee()));
                            updatePriceView();
                        }
                    }
                });
    }

    /**
     * 获取优惠券列表, 是否有可用的优惠券
     */
    private void loadCoupons() {
        // Fetches the unused coupons only to decide whether any of them applies to originMoney; no
        // coupon is selected here.
        application.getApiService().getMyCoupons(application.getToken(), CouponType.UnUse.getType(), 0, 500)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<CouponListBean>>>(application.getNetworkManager()) {

                    @Override public void onNext(BaseBean response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseBean<ListBean<CouponListBean>> response) {
                        if (response.isSuccess()) {
                            if (response.getItems() != null && response.getItems().getList() != null && !response.getItems().getList().isEmpty()) {
                                for (CouponListBean listBean : response.getItems().getList()) {
                                    // Stops at the first coupon usable for the goods sum;
                                    // hasAvailableCoupon is set to true only here.
                                    if (listBean.isCanUse(originMoney)) {
                                        hasAvailableCoupon = true;
                                        break;
                                    }
                                }

                                // The label changes only when the list is non-empty; otherwise the
                                // coupon row keeps the text it already has.
                                if (hasAvailableCoupon) {
                                    tvCoupon.setText("有可用");
                                } else {
                                    tvCoupon.setText("无可用");
                                }
                            }
                        }
                    }
                });
    }

}
