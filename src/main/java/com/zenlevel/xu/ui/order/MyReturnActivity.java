/*
 * Shows return and after-sale requests in four tabs, each a FragMyReturn filtered by a
 * ReturnStatus, and puts a dot on each tab that has entries. It reuses a tab layout with a fifth
 * tab container, which initData() hides. The screen always opens on the first tab, since start()
 * passes no extra and currentTab starts at 0. A tab click sets pendingTab and calls switchTab(),
 * which swaps fragments in one transaction and restyles the tabs through updateTabs(). Meanwhile
 * loadReturnCounts() fetches the counts in the background and sets the dots on the main thread.
 */
package com.zenlevel.xu.ui.order;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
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
import com.zenlevel.xu.ui.bean.local.ReturnStatus;
import com.zenlevel.xu.ui.order.frag.FragMyReturn;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MyReturnActivity extends BaseActivity {

  @BindView(R.id.tv_title) TextView tvTitle;

  /**
   * Tab views in the shared layout: a label, a count dot and an underline for each tab. Only tabs
   * 1 to 4 are used.
   */
  @BindView(R.id.tv_tab_2) TextView tvTab2;
  @BindView(R.id.tv_tab_1) TextView tvTab1;
  @BindView(R.id.dot_tab_1) View dotTab1;
  @BindView(R.id.line_tab_1) View lineTab1;
  @BindView(R.id.dot_tab_2) View dotTab2;
  @BindView(R.id.line_tab_2) View lineTab2;
  @BindView(R.id.tv_tab_3) TextView tvTab3;
  @BindView(R.id.dot_tab_3) View dotTab3;
  @BindView(R.id.line_tab_3) View lineTab3;
  @BindView(R.id.tv_tab_4) TextView tvTab4;
  @BindView(R.id.dot_tab_4) View dotTab4;
  @BindView(R.id.line_tab_4) View lineTab4;
  /**
   * Container of the layout's fifth tab, bound only so it can be hidden.
   */
  @BindView(R.id.fl_tab_5) FrameLayout flTab5;

  /**
   * Index of the visible tab, 0..3, where 0 is the fixed starting tab.
   */
  private int currentTab = 0;
  /**
   * Target index, written by onClick() just before it calls switchTab().
   */
  private int pendingTab;

  /**
   * Four fragments in tab order. Each is added to the container on its first visit.
   */
  private BaseFragment[] fragments;

  /**
   * 启动退货/售后界面的方法
   */
  public static void start(BaseActivity activity) {
    // No extra is passed, unlike the order screen.
    activity.startActivity(new Intent(activity, MyReturnActivity.class));
    activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
  }

  @Override protected boolean isStatusBarEnabled() {
    return true;
  }

  @Override protected int getLayoutId() {
    // A layout shared by tab screens, with five tab slots.
    return R.layout.activity_four_tab;
  }

  @Override protected void initData() {
    applyStatusBarStyle();

    tvTitle.setText("退货/售后");
    // The layout has five slots, but only four statuses are shown here.
    flTab5.setVisibility(View.GONE);
    // Array position is the tab index: 0 All, 1 Dealing, 2 Complete, 3 Fail.
    // updateTabs() and onClick() use the same indexes.
    fragments = new BaseFragment[] { FragMyReturn.newInstance(ReturnStatus.All), FragMyReturn.newInstance(
        ReturnStatus.Dealing), FragMyReturn.newInstance(ReturnStatus.Complete), FragMyReturn.newInstance(
        ReturnStatus.Fail) };
    // Only fragments[0] is attached at start; switchTab() adds the rest on first use.
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments[currentTab])
        .show(fragments[currentTab])
        .commit();
    updateTabs();
    loadReturnCounts();
  }

  /**
   * 根据当前选中的页面刷新各选项卡的样式
   */
  private void updateTabs() {
    // Index i selects the views of tab i+1. While currentTab is in 0..3, exactly one tab is
    // underlined, bold and selected.
    lineTab1.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
    tvTab1.setText(StringUtil.getBoldString(currentTab == 0, "全部"));
    tvTab1.setSelected(currentTab == 0);
    lineTab2.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
    tvTab2.setText(StringUtil.getBoldString(currentTab == 1, "处理中"));
    tvTab2.setSelected(currentTab == 1);
    lineTab3.setVisibility(currentTab == 2 ? View.VISIBLE : View.GONE);
    tvTab3.setText(StringUtil.getBoldString(currentTab == 2, "处理完成"));
    tvTab3.setSelected(currentTab == 2);
    lineTab4.setVisibility(currentTab == 3 ? View.VISIBLE : View.GONE);
    tvTab4.setText(StringUtil.getBoldString(currentTab == 3, "处理失败"));
    tvTab4.setSelected(currentTab == 3);
  }

  /**
   * 切换到 pendingTab 对应的页面
   */
  private void switchTab() {
    // Tapping the tab that is already visible commits nothing.
    if (currentTab != pendingTab) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.hide(fragments[currentTab]);
      // For example, the first tap on fl_tab_3 hides fragments[0], then adds and shows
      // fragments[2]. A later return to tab 3 only shows the kept fragment.
      if (!fragments[pendingTab].isAdded()) {
        transaction.add(R.id.fragment_container, fragments[pendingTab]);
      }
      transaction.show(fragments[pendingTab]).commit();
      // Updated before restyling because updateTabs() reads currentTab.
      currentTab = pendingTab;
      updateTabs();
    }
  }

  @OnClick({ R.id.iv_back, R.id.fl_tab_1, R.id.fl_tab_2, R.id.fl_tab_3, R.id.fl_tab_4 })
  public void onClick(View view) {
    // fl_tab_1 to fl_tab_4 map to indexes 0 to 3. fl_tab_5 is not listed in @OnClick, so the
    // hidden slot has no handler.
    switch (view.getId()) {
      case R.id.fl_tab_1:
        pendingTab = 0;
        switchTab();
        break;
      case R.id.fl_tab_2:
        pendingTab = 1;
        switchTab();
        break;
      case R.id.fl_tab_3:
        pendingTab = 2;
        switchTab();
        break;
      case R.id.fl_tab_4:
        pendingTab = 3;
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
   * 请求各状态的退货数量，并据此显示选项卡上的红点
   */
  private void loadReturnCounts() {
    // Same pipeline as the order counts, but calling getReturnCount: the io scheduler for the
    // call, RetryFunction(3, 2) on failure, and the main thread for the result.
    application.getApiService().getReturnCount(application.getToken()).subscribeOn(Schedulers.io())
        .retryWhen(new RetryFunction(3, 2)).doOnSubscribe(new Action0() {
      @Override public void call() {
      }
    }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
      @Override public void call() {
      }
    }).compose(RxUtils.bindToLifecycle(this)).subscribe(new CallbackSubscriber(application.getNetworkManager()) {
      @Override public void onNext(Object o) {
        // The return counts arrive in the same OrderCountBean type and are read through different
        // getters below.
        showRedDots((BaseBean<OrderCountBean>) o);
      }

      public void showRedDots(BaseBean<OrderCountBean> bean) {
        // Skipped when the response reports failure, which leaves the dots as they were. A
        // positive count shows a dot, and zero or less hides it.
        if (bean.isSuccess()) {
          OrderCountBean items = bean.getItems();
          dotTab1.setVisibility(items.getAll() > 0 ? View.VISIBLE : View.GONE);
          dotTab2.setVisibility(items.getWait_handle() > 0 ? View.VISIBLE : View.GONE);
          dotTab3.setVisibility(items.getFinish() > 0 ? View.VISIBLE : View.GONE);
          dotTab4.setVisibility(items.getReject() > 0 ? View.VISIBLE : View.GONE);
        }
      }
    });
  }
}
