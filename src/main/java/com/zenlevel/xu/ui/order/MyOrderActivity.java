/*
 * Shows the user's orders in five tabs, each a FragMyOrder filtered by an OrderStatus, and puts a
 * dot on each tab whose status has orders. start() passes an OrderType whose getType() value picks
 * the first visible tab. initData() builds all five fragments, attaches only that one, styles the
 * tabs and requests the counts. A tab click sets pendingTab and calls switchTab(), which hides the
 * old fragment, attaches the new one on its first visit, shows it and restyles the tabs through
 * updateTabs(). currentTab, pendingTab and fragments are the state these methods share, and the
 * count request runs on an io thread with its result handled on the main thread.
 */
package com.zenlevel.xu.ui.order;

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
import com.zenlevel.xu.ui.bean.OrderCountBean;
import com.zenlevel.xu.ui.bean.local.OrderStatus;
import com.zenlevel.xu.ui.bean.local.OrderType;
import com.zenlevel.xu.ui.order.frag.FragMyOrder;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MyOrderActivity extends BaseActivity {

  @BindView(R.id.tv_title) TextView tvTitle;

  /**
   * Each tab has three views: its label, a dot shown when that status has orders, and a line shown
   * under the selected tab.
   */
  @BindView(R.id.tv_all) TextView tvAll;
  @BindView(R.id.dot_all) View dotAll;
  @BindView(R.id.line_all) View lineAll;
  @BindView(R.id.tv_wait_pay) TextView tvWaitPay;
  @BindView(R.id.dot_wait_pay) View dotWaitPay;
  @BindView(R.id.line_wait_pay) View lineWaitPay;
  @BindView(R.id.tv_wait_sent) TextView tvWaitSent;
  @BindView(R.id.dot_wait_sent) View dotWaitSent;
  @BindView(R.id.line_wait_sent) View lineWaitSent;
  @BindView(R.id.tv_wait_receive) TextView tvWaitReceive;
  @BindView(R.id.dot_wait_receive) View dotWaitReceive;
  @BindView(R.id.line_wait_receive) View lineWaitReceive;
  @BindView(R.id.tv_complete) TextView tvComplete;
  @BindView(R.id.dot_complete) View dotComplete;
  @BindView(R.id.line_complete) View lineComplete;


  /**
   * Key under which start() stores the OrderType and initData() reads it back.
   */
  private static final String EXTRA_ORDER_TYPE = "intent_order_type";

  /**
   * Index of the visible tab, 0..4. It indexes the fragments array and selects the tab views
   * styled in updateTabs().
   */
  private int currentTab = 0;
  /**
   * Set by onClick() just before switchTab(), which compares it with currentTab.
   */
  private int pendingTab;

  /**
   * One fragment per tab, all created together in initData(). A fragment is added to the container
   * only when its tab is first shown.
   */
  private BaseFragment[] fragments;

  /**
   * 启动我的订单界面的方法
   */
  public static void start(BaseActivity activity, OrderType type) {
    Intent intent = new Intent(activity, MyOrderActivity.class);
    // OrderType is stored as a Serializable, which matches the getSerializable() read in
    // initData().
    intent.putExtra(EXTRA_ORDER_TYPE, type);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
  }

  @Override protected boolean isStatusBarEnabled() {
    return true;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_my_order;
  }

  @Override protected void initData() {
    applyStatusBarStyle();

    // Requires the extra set by start(). getType() must return 0..4, because the value indexes
    // fragments and updateTabs() styles only those five values.
    OrderType orderType = (OrderType) getIntent().getExtras().getSerializable(EXTRA_ORDER_TYPE);
    currentTab = orderType.getType();

    tvTitle.setText("我的订单");
    // Array position is the tab index: 0 all, 1 wait pay, 2 wait sent, 3 wait receive, 4 complete.
    // The indexes in updateTabs() and onClick() must agree with this order.
    fragments = new BaseFragment[] { FragMyOrder.newInstance(OrderStatus.Default), FragMyOrder.newInstance(
        OrderStatus.WaitPay), FragMyOrder.newInstance(OrderStatus.WaitSent),
        FragMyOrder.newInstance(OrderStatus.WaitReceive), FragMyOrder.newInstance(OrderStatus.Complete) };
    // Only the starting fragment is added here; switchTab() adds the others when they are first
    // needed. For example, type 2 adds fragments[2], and the other four stay unattached until
    // their tabs are tapped.
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments[currentTab])
        .show(fragments[currentTab])
        .commit();
    updateTabs();
    // The dots keep the visibility the layout gives them and change only when the count request
    // succeeds.
    loadOrderCounts();
  }

  /**
   * 根据当前选中的页面刷新各选项卡的样式
   */
  private void updateTabs() {
    // Each tab compares its fixed index with currentTab. While currentTab is in 0..4, exactly one
    // tab gets the line, the bold text and the selected state.
    lineAll.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
    tvAll.setText(StringUtil.getBoldString(currentTab == 0, "全部"));
    tvAll.setSelected(currentTab == 0);
    lineWaitPay.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
    tvWaitPay.setText(StringUtil.getBoldString(currentTab == 1, "待付款"));
    tvWaitPay.setSelected(currentTab == 1);
    lineWaitSent.setVisibility(currentTab == 2 ? View.VISIBLE : View.GONE);
    tvWaitSent.setText(StringUtil.getBoldString(currentTab == 2, "待发货"));
    tvWaitSent.setSelected(currentTab == 2);
    lineWaitReceive.setVisibility(currentTab == 3 ? View.VISIBLE : View.GONE);
    tvWaitReceive.setText(StringUtil.getBoldString(currentTab == 3, "待收货"));
    tvWaitReceive.setSelected(currentTab == 3);
    lineComplete.setVisibility(currentTab == 4 ? View.VISIBLE : View.GONE);
    tvComplete.setText(StringUtil.getBoldString(currentTab == 4, "已完成"));
    tvComplete.setSelected(currentTab == 4);
  }

  /**
   * 切换到 pendingTab 对应的页面
   */
  private void switchTab() {
    // Tapping the tab that is already visible does nothing, so no empty transaction is committed.
    if (currentTab != pendingTab) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.hide(fragments[currentTab]);
      // A fragment is added once and afterwards only hidden or shown, so its state survives tab
      // changes. For example, starting on tab 2, tapping fl_all hides fragments[2] and adds
      // fragments[0]; tapping fl_wait_sent again only hides 0 and shows 2.
      if (!fragments[pendingTab].isAdded()) {
        transaction.add(R.id.fragment_container, fragments[pendingTab]);
      }
      transaction.show(fragments[pendingTab]).commit();
      // Updated before restyling because updateTabs() reads currentTab.
      currentTab = pendingTab;
      updateTabs();
    }
  }

  @OnClick({ R.id.iv_back, R.id.fl_all, R.id.fl_wait_pay, R.id.fl_wait_sent, R.id.fl_wait_receive, R.id.fl_complete })
  public void onClick(View view) {
    // Each tab container's id maps to its array index. The back button finishes the activity
    // without touching the tabs.
    switch (view.getId()) {
      case R.id.fl_all:
        pendingTab = 0;
        switchTab();
        break;
      case R.id.fl_wait_pay:
        pendingTab = 1;
        switchTab();
        break;
      case R.id.fl_wait_sent:
        pendingTab = 2;
        switchTab();
        break;
      case R.id.fl_wait_receive:
        pendingTab = 3;
        switchTab();
        break;
      case R.id.fl_complete:
        pendingTab = 4;
        switchTab();
        break;
      case R.id.iv_back:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * 请求各状态的订单数量，并据此显示选项卡上的红点
   */
  private void loadOrderCounts() {
    // The request runs on the io scheduler, and failures are retried through RetryFunction(3, 2).
    // observeOn moves the result to the main thread, so onNext can change views.
    application.getApiService().getOrderCount(application.getToken()).subscribeOn(Schedulers.io())
        .retryWhen(new RetryFunction(3, 2)).doOnSubscribe(new Action0() {
      @Override public void call() {
      }
    }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
      @Override public void call() {
      }
    }).compose(RxUtils.bindToLifecycle(this)).subscribe(new CallbackSubscriber(application.getNetworkManager()) {
      @Override public void onNext(Object o) {
        // The subscriber receives Object, so the result is cast to BaseBean<OrderCountBean>. Any
        // other payload type would throw ClassCastException here.
        showRedDots((BaseBean<OrderCountBean>) o);
      }

      public void showRedDots(BaseBean<OrderCountBean> bean) {
        // On an unsuccessful response the dots keep their current visibility. A count of 0 or less
        // hides a dot, and any positive count shows it.
        if (bean.isSuccess()) {
          OrderCountBean items = bean.getItems();
          dotAll.setVisibility(items.getAll() > 0 ? View.VISIBLE : View.GONE);
          dotWaitPay.setVisibility(items.getWait_pay() > 0 ? View.VISIBLE : View.GONE);
          // The wait-sent tab reads the wait_deliver count.
          dotWaitSent.setVisibility(items.getWait_deliver() > 0 ? View.VISIBLE : View.GONE);
          dotWaitReceive.setVisibility(items.getWait_receive() > 0 ? View.VISIBLE : View.GONE);
          dotComplete.setVisibility(items.getFinish() > 0 ? View.VISIBLE : View.GONE);
        }
      }
    });
  }
}
