/*
 * Shows the user's coupons in three tabs, one fragment per tab: unused, used and expired. initData
 * builds the three fragments, adds and shows only the first one, draws the tab labels and starts
 * fetching the coupon counts. A tap on a tab sets pendingTab, and switchTab then hides the current
 * fragment, adds the new one the first time it is needed and shows it. updateTabs reads currentTab
 * and status to redraw all three labels and underlines. It is called again when the tab changes
 * and when the counts arrive.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CouponStatusBean;
import com.zenlevel.xu.ui.bean.local.CouponType;
import com.zenlevel.xu.ui.personal.frag.FragCoupon;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 我的优惠券
 */

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_un_use)
    TextView tvUnUse;
    @BindView(R.id.line_un_use)
    View lineUnUse;

    @BindView(R.id.tv_has_use)
    TextView tvHasUse;
    @BindView(R.id.line_has_use)
    View lineHasUse;

    @BindView(R.id.tv_has_expire)
    TextView tvHasExpire;
    @BindView(R.id.line_has_expire)
    View lineHasExpire;

    /**
     * Indexed by tab number: 0 unused, 1 used, 2 expired. This order must match the indexes used
     * in updateTabs and onClick.
     */
    private BaseFragment[] fragments;

    /**
     * Index of the tab being shown. It starts at 0, so initData shows the unused fragment first.
     */
    private int currentTab = 0;

    /**
     * Tab asked for by the latest click. switchTab compares it with currentTab.
     */
    private int pendingTab;

    /**
     * Coupon counts for the labels. This stays null until the first success response, and
     * updateTabs shows 0 for every tab while it is null.
     */
    private CouponStatusBean status;

    public static void start(BaseActivity activity) {

        activity.startActivity(new Intent(activity, MyCouponActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);

    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("我的优惠券");

        fragments = new BaseFragment[]{
                FragCoupon.newInstance(CouponType.UnUse),
                FragCoupon.newInstance(CouponType.HasUse),
                FragCoupon.newInstance(CouponType.HasExpire),
        };
        // Only the first fragment is added here; the others are added on their first switch.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragments[currentTab])
                .show(fragments[currentTab])
                .commit();

        // The labels are drawn once with zero counts before the counts request is sent.
        updateTabs();
        loadCouponCounts();

    }

    private void updateTabs() {

        lineUnUse.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        // Example: with currentTab 0 and status still null, this label is built from
        // format_coupon_un_use with 0, is made bold and is selected, while the other two are
        // plain. Its underline is visible and theirs are gone.
        tvUnUse.setText(StringUtil.getBoldString(currentTab == 0, getString(R.string.format_coupon_un_use, status == null ? 0 : status.getUnused_count())));
        tvUnUse.setSelected(currentTab == 0);

        lineHasUse.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        tvHasUse.setText(StringUtil.getBoldString(currentTab == 1, getString(R.string.format_coupon_used, status == null ? 0 : status.getUsed_count())));
        tvHasUse.setSelected(currentTab == 1);

        lineHasExpire.setVisibility(currentTab == 2 ? View.VISIBLE : View.GONE);
        tvHasExpire.setText(StringUtil.getBoldString(currentTab == 2, getString(R.string.format_coupon_expire, status == null ? 0 : status.getExpire_count())));
        tvHasExpire.setSelected(currentTab == 2);
    }

    private void switchTab() {

        // Tapping the tab already shown does nothing.
        if (currentTab != pendingTab) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Fragments are hidden and shown, never removed, so each one keeps its instance after
            // the first add.
            transaction.hide(fragments[currentTab]);
            // The isAdded check stops the same fragment from being added to the container twice.
            if (!fragments[pendingTab].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[pendingTab]);
            }
            transaction.show(fragments[pendingTab]).commit();
            // currentTab is updated before updateTabs, because updateTabs reads it to choose the
            // bold label and the visible underline.
            currentTab = pendingTab;
            updateTabs();
        }

    }

    @OnClick({R.id.iv_back, R.id.fl_un_use, R.id.fl_has_use, R.id.fl_has_expire})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_un_use:
                pendingTab = 0;
                switchTab();
                break;
            case R.id.fl_has_use:
                pendingTab = 1;
                switchTab();
                break;
            case R.id.fl_has_expire:
                pendingTab = 2;
                switchTab();
                break;
        }
    }

    /**
     * Fetches the counts on the io scheduler with RetryFunction retries and delivers the reply on
     * the main thread. The chain is composed with RxUtils.bindToLifecycle(this).
     */
    private void loadCouponCounts() {
        application.getApiService()
                .getCouponStatus(application.getToken())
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
                .subscribe(new CallbackSubscriber<BaseBean<CouponStatusBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<CouponStatusBean> item) {
                        if (item.isSuccess()) {
                            // A non-success response leaves status as it was, so the labels keep
                            // their earlier counts.
                            status = item.getItems();
                            updateTabs();
                        }
                    }
                });

    }

}
