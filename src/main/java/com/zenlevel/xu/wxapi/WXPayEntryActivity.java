/*
 * Receives WeChat's payment result. WeChat starts this activity with an intent, the SDK parses the
 * intent and calls onResp, and the result is posted on the EventBus as a PayResultEvent before the
 * screen closes. A reused instance gets a later result through onNewIntent.
 */
package com.zenlevel.xu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlevel.xu.ui.bean.PayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果回调：微信把支付结果交给本页，转成 PayResultEvent 发给 PayActivity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in line with the newest intent when the running instance is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode is passed along unread, so success, cancel and failure all reach subscribers.
        // The first argument is always true on this path.
        EventBus.getDefault().post(new PayResultEvent(true, resp.errCode));
        finish();
    }
}
