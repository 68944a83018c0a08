/*
 * Runs one WeChat payment for an order: initData reads the order number from the launching Intent,
 * builds the SDK's IWXAPI and calls requestPayInfo, which fetches signed payment parameters from
 * the server and hands them to the SDK as a PayReq. The outcome arrives later as a PayResultEvent
 * on EventBus, which onReceivePayResult turns into a toast, opening PaySuccessActivity on success,
 * before closing the screen. The activity registers with EventBus in initData and unregisters in
 * onDestroy, so events reach it only while it is alive.
 */
package com.zenlevel.xu.ui.pay;

import android.content.Intent;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.PayResultEvent;
import com.zenlevel.xu.ui.bean.WXPayInfo;
import com.zenlevel.xu.ui.shoopingcart.PaySuccessActivity;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity {

    /**
     * Key shared by start and initData; both must use the same string or orderSn is read as null.
     */
    private static final String EXTRA_ORDER_SN = "intent_order_sn";
    private IWXAPI wxApi;
    private String orderSn;

    public static void start(BaseActivity activity, String orderSn) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(EXTRA_ORDER_SN, orderSn);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        EventBus.getDefault().register(this);
        // A dim amount of zero means that, if this window dims what lies behind it, nothing is
        // darkened.
        getWindow().setDimAmount(0.0f);
        orderSn = getIntent().getExtras().getString(EXTRA_ORDER_SN);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        requestPayInfo();
    }

    // Fetches the signed payment parameters and hands them to WeChat
    private void requestPayInfo() {
        // 支付签名地址：系统属性 xu.pay.sign，运行和测试时指向本机
        application.getApiService().getWechatPaySign(System.getProperty("xu.pay.sign", "https://pay.shop.example/sign/wechat"), orderSn)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(getString(R.string.is_submiting));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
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
                        handlePayInfo((BaseBean<WXPayInfo>) o);
                    }

                    public void handlePayInfo(BaseBean<WXPayInfo> data) {
                        // On an unsuccessful response the screen shows a failure toast and closes
                        // at once, since no PayReq was sent.
                        if (data.isSuccess()) {
                            // The PayReq is filled field by field from the server's response; none
                            // of these values is computed on the device.
                            PayReq req = new PayReq();
                            req.appId = data.getItems().getAppid();
                            req.partnerId = data.getItems().getPartnerid();
                            req.prepayId = data.getItems().getPrepayid();
                            req.nonceStr = data.getItems().getNoncestr();
                            req.timeStamp = data.getItems().getTimestamp();
                            req.packageValue = data.getItems().getPackage_();
                            req.sign = data.getItems().getSign();
                            req.extData = "app data";
                            wxApi.sendReq(req);
                        } else {
                            UiUtils.showToastShort("支付失败");
                            PayActivity.this.finish();
                        }
                    }
                });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onReceivePayResult(PayResultEvent payResultEvent) {
        // Only events flagged as WeChat payments get a toast, but the screen closes for every
        // PayResultEvent it receives.
        if (payResultEvent.isWxChatPay()) {
            if (payResultEvent.getErrorCode() == 0) {
                UiUtils.showToastShort("支付成功");
                PaySuccessActivity.start(this);
            } else if (payResultEvent.getErrorCode() == -2) {
                UiUtils.showToastShort("用户取消支付");
            } else {
                UiUtils.showToastShort("支付失败");
            }
        }
        finish();
    }

    @Override
    public void finish() {
        // Every close, including the ones after a failed sign request and after the result event,
        // plays the same fade that start uses.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in initData so EventBus stops holding this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
