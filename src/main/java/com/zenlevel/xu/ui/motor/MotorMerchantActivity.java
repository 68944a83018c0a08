/*
 * Shows a read-only list of dealers that sell one motorcycle model, passed in whole through the
 * launching intent rather than fetched. start packs the Parcelable list into the intent and
 * initData reads it back under the same key. initData then disables pull-to-refresh and load-more,
 * puts the dealer count in the title and hands the list to MotorMerchantAdapter. A null or empty
 * list switches the loading layout to its empty state.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.MotorMerchantBean;
import com.zenlevel.xu.ui.motor.adapter.MotorMerchantAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 在售经销商
 */
public class MotorMerchantActivity extends BaseActivity {

    /**
     * Intent extra key used by both start and initData, so the list written in one is found by the
     * other.
     */
    private static final String INTENT_MOTOR_MERCHANT = "intent_motor_merchant";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ArrayList<MotorMerchantBean> merchants;
    private MotorMerchantAdapter adapter;

    /**
     * The ArrayList element type must be Parcelable for putParcelableArrayListExtra. The caller
     * also gets the slide-in-from-right transition.
     */
    public static void start(BaseActivity activity, final ArrayList<MotorMerchantBean> motorMerchantBean) {
        Intent intent = new Intent(activity, MotorMerchantActivity.class);
        intent.putParcelableArrayListExtra(INTENT_MOTOR_MERCHANT, motorMerchantBean);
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
    protected void initData() {
        applyStatusBarStyle();
        // May be null when the caller passed null; the count and the empty check below both allow
        // for that.
        merchants = getIntent().getExtras().getParcelableArrayList(INTENT_MOTOR_MERCHANT);
        // Both gestures are off because all data came with the intent, so there is nothing to
        // reload or page through.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        loadingLayout.setEmptyImage(R.drawable.icon_empty_merchant);
        loadingLayout.setEmptyText("该车型无经销商在售");
        // Null counts as zero, so a null list gives the title 在售经销商(0) and three dealers give
        // 在售经销商(3).
        tvTitle.setText(String.format("在售经销商(%d)", merchants == null ? 0 : merchants.size()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives merchants exactly as read above, which may be null.
        adapter = new MotorMerchantAdapter(this, merchants);
        adapter.setListener(new MotorMerchantAdapter.MerchantClickListener() {
            @Override
            public void onMerchantSelected(MotorMerchantBean merchantBean) {

            }
        });
        recyclerView.setAdapter(adapter);
        // 无经销商时显示上面设置的空页面
        if (merchants == null || merchants.isEmpty()) {
            loadingLayout.showEmpty();
        }
    }

    /**
     * Wired to the back view through the view binding; it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
