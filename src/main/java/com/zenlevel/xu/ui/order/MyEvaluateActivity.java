/*
 * Shows the user's evaluations in three tabs, all, waiting and done, each backed by its own
 * FragEvaluate inside one fragment container. initData creates the three fragments, adds only the
 * first, draws the tab bar and requests counts. A tab click stores the wanted index in pendingTab
 * and calls switchTab. switchTab hides the current fragment, adds the new one the first time it is
 * needed and shows it, so fragments added earlier keep their state between switches. loadCounts
 * fetches counts once, updateDots marks each tab that has entries, and currentTab alone decides
 * which tab updateTabs highlights.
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
import com.zenlevel.xu.ui.order.frag.FragEvaluate;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MyEvaluateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;

    @BindView(R.id.line_tab_1)
    View lineTab1;

    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.line_tab_2)
    View lineTab2;

    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.line_tab_3)
    View lineTab3;

    @BindView(R.id.fl_tab_4)
    FrameLayout flTab4;

    @BindView(R.id.fl_tab_5)
    FrameLayout flTab5;

    @BindView(R.id.dot_tab_1)
    View dotTab1;
    @BindView(R.id.dot_tab_2)
    View dotTab2;
    @BindView(R.id.dot_tab_3)
    View dotTab3;

    /**
     * Index into fragments of the tab being shown; starting at 0 makes the all tab the one shown
     * first.
     */
    private int currentTab = 0;
    /**
     * Tab the user asked for; switchTab reads it, so it must be set before that call.
     */
    private int pendingTab;


    /**
     * Created once in initData; switchTab and onClick index it with 0 to 2.
     */
    private BaseFragment[] fragments;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, MyEvaluateActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // The layout has five tab frames; initData hides the fourth and fifth, so only three are
        // usable.
        return R.layout.activity_four_tab;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();

        tvTitle.setText("评价");
        flTab4.setVisibility(View.GONE);
        flTab5.setVisibility(View.GONE);

        // Array order must match tab order, 0 all, 1 waiting, 2 done, the same indexes used by
        // onClick and updateTabs.
        fragments = new BaseFragment[]{
                FragEvaluate.newInstance(FragEvaluate.EvaluateType.All),
                FragEvaluate.newInstance(FragEvaluate.EvaluateType.WaitEvaluate),
                FragEvaluate.newInstance(FragEvaluate.EvaluateType.HasEvaluate)
        };

        // Only the first fragment is added here; the others are added by switchTab on first use.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragments[currentTab])
                .show(fragments[currentTab]).commit();
        updateTabs();
        loadCounts();
    }

    /**
     * Highlights the tab matching currentTab: its underline is shown, its label is bold and it is
     * marked selected, while the other two are reset. For currentTab 1, only lineTab2 is visible
     * and only the waiting label is bold.
     */
    private void updateTabs() {
        lineTab1.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        tvTab1.setText(StringUtil.getBoldString(currentTab == 0, "全部"));
        tvTab1.setSelected(currentTab == 0);

        lineTab2.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        tvTab2.setText(StringUtil.getBoldString(currentTab == 1, "待评价"));
        tvTab2.setSelected(currentTab == 1);

        lineTab3.setVisibility(currentTab == 2 ? View.VISIBLE : View.GONE);
        tvTab3.setText(StringUtil.getBoldString(currentTab == 2, "已评价"));
        tvTab3.setSelected(currentTab == 2);
    }

    private void switchTab() {
        // Clicking the tab already shown does nothing, which keeps it from being hidden and shown
        // again.
        if (currentTab == pendingTab) return;
        // Example: from tab 0, a click on fl_tab_3 sets pendingTab to 2, hides fragments[0], adds
        // and shows fragments[2], then sets currentTab to 2 before updateTabs redraws.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[currentTab]);
        // Adding a fragment that is already added throws, so isAdded guards the add; a fragment
        // added before is just shown again.
        if (!fragments[pendingTab].isAdded()) {
            transaction.add(R.id.fragment_container, fragments[pendingTab]);
        }
        transaction.show(fragments[pendingTab]).commit();
        // currentTab must change before updateTabs, which reads it to pick the highlight.
        currentTab = pendingTab;
        updateTabs();
    }

    @OnClick({R.id.iv_back, R.id.fl_tab_1, R.id.fl_tab_2, R.id.fl_tab_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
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
        }
    }

    private void loadCounts() {
        // The request runs on the io scheduler set by the first subscribeOn, and updateDots runs
        // on the main thread because it changes views.
        application.getApiService().waitOrderCount(application.getToken())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                // doOnSubscribe 在主线程执行
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(RxUtils.<BaseBean<OrderCountBean>>bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<BaseBean<OrderCountBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<OrderCountBean> bean) {
                        updateDots(bean);
                    }
                });
    }

    private void updateDots(BaseBean<OrderCountBean> bean) {
        // Dots are left as they are when the response is not successful.
        if (bean.isSuccess()) {
            OrderCountBean items = bean.getItems();
            // A dot is shown only for a positive count; with all 4, wait_comment 0 and
            // finish_comment 4, dots appear on the first and third tabs.
            dotTab1.setVisibility(items.getAll() > 0 ? View.VISIBLE : View.GONE);
            dotTab2.setVisibility(items.getWait_comment() > 0 ? View.VISIBLE : View.GONE);
            dotTab3.setVisibility(items.getFinish_comment() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
