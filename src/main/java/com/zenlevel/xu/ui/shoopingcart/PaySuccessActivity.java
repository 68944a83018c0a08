/*
 * Shows the payment-success screen with three exits: viewing all orders, returning to the main
 * screen, or simply closing. The two forward exits start the next screen and then finish this one,
 * so pressing back from there does not return to this confirmation.
 */
package com.zenlevel.xu.ui.shoopingcart;

import android.content.Intent;
import android.view.View;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.local.OrderType;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.order.MyOrderActivity;

/**
 * 支付成功页：可查看订单或返回首页
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * Slides this screen in from the right over the calling activity.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, PaySuccessActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        // One listener serves all three buttons and picks the action from the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_look_order:
                        // Opens the order list on the All filter.
                        MyOrderActivity.start(PaySuccessActivity.this, OrderType.All);
                        finish();
                        break;
                    case R.id.tv_back_home:
                        MainActivity.startWithIndex(PaySuccessActivity.this);
                        finish();
                        break;
                    case R.id.iv_back:
                        finish();
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.tv_look_order).setOnClickListener(listener);
        findViewById(R.id.tv_back_home).setOnClickListener(listener);
    }
}
