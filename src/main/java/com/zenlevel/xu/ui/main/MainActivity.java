/*
 * Main screen that hosts four tab fragments in one container and swaps between them by hiding the
 * current fragment and showing, or lazily adding, the chosen one. Any change of tab sets
 * selectedIndex and then calls showSelectedTab, which compares it with currentIndex; the tab icons
 * and labels show the selection through their selected state. The fourth tab opens only when the
 * application holds a token, otherwise the login check screen starts. Each resume refreshes the
 * current user's info, activity results are routed to fragments by request code, and two back
 * presses within two seconds exit the app.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.login.LoginCheckActivity;
import com.zenlevel.xu.ui.main.fragment.FragEquipment;
import com.zenlevel.xu.ui.main.fragment.FragHire;
import com.zenlevel.xu.ui.main.fragment.FragHome;
import com.zenlevel.xu.ui.main.fragment.FragMine;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra holding the tab index to show; startWithIndex is the only sender here and
     * always sends 0.
     */
    private static final String INTENT_INDEX = "intent_index";

    @BindView(R.id.ivTab0)
    ImageView ivTab0;
    @BindView(R.id.tvTab0)
    TextView tvTab0;
    @BindView(R.id.ivTab1)
    ImageView ivTab1;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.ivTab2)
    ImageView ivTab2;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.ivTab3)
    ImageView ivTab3;
    @BindView(R.id.tvTab3)
    TextView tvTab3;

    @BindView(R.id.ivMineDot)
    View ivMineDot;

    /**
     * fragments is filled in initData, and its order fixes the tab indices 0 to 3. currentIndex is
     * the tab on screen and selectedIndex the tab requested; both start at 0, which matches the
     * first fragment shown in initData.
     */
    private Fragment[] fragments;
    private int currentIndex;
    private int selectedIndex;

    /**
     * Sends no index extra, so an existing instance that receives this intent in onNewIntent keeps
     * its current tab.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right,
                R.anim.activity_exit_to_left);
    }

    /**
     * Always requests index 0, so an instance that receives this intent in onNewIntent switches
     * back to the first tab.
     */
    public static void startWithIndex(BaseActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(INTENT_INDEX, 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right,
                R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        fragments = new Fragment[]{
                new FragHome(),
                new FragHire(),
                new FragEquipment(),
                new FragMine()
        };
        // Only the first fragment is added here; the others are added the first time their tab is
        // chosen in showSelectedTab.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, fragments[0])
                .show(fragments[0])
                .commit();
        // Marks the first tab as selected to match the fragment just shown, because
        // showSelectedTab is never called for the initial tab.
        ivTab0.setSelected(true);
        tvTab0.setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(INTENT_INDEX)) {
            // getExtras is non-null here because hasExtra succeeded. The index must lie between 0
            // and 3, since showSelectedTab uses it directly as an array index.
            selectedIndex = intent.getExtras().getInt(INTENT_INDEX);
            showSelectedTab();
        }
    }

    @OnClick({R.id.llTab0, R.id.llTab1, R.id.llTab2, R.id.llTab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTab0:
                selectedIndex = 0;
                showSelectedTab();
                break;
            case R.id.llTab1:
                selectedIndex = 1;
                showSelectedTab();
                break;
            case R.id.llTab2:
                selectedIndex = 2;
                showSelectedTab();
                break;
            case R.id.llTab3:
                // The fourth tab needs a token; without one, selectedIndex is left unchanged and
                // the login check screen opens.
                if (application.hasToken()) {
                    selectedIndex = 3;
                    showSelectedTab();
                } else {
                    LoginCheckActivity.start(this);
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from login, so the stored user data follows
        // the current token.
        refreshUserInfo();
    }

    /**
     * Time of the last back press in milliseconds; with 0, the first press always shows the prompt
     * instead of exiting.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the prompt and stores 10000. A press at 11500 is 1500
        // ms later, within 2000, so the app exits. A press at 12500 would show the prompt again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            UiUtils.showToastShort("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            application.getActivityStack().exitApp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 513 and 514 go to the fragment at index 1 and 769 to the fragment at index
        // 2; other codes are not passed on.
        switch (requestCode) {
            case 513:
            case 514:
                fragments[1].onActivityResult(requestCode, resultCode, data);
                break;
            case 769:
                fragments[2].onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Lets other code switch tabs; the index must be between 0 and 3. Unlike the tab click, this
     * bypasses the token check for the fourth tab.
     */
    public void selectTab(int index) {
        selectedIndex = index;
        showSelectedTab();
    }

    private void showSelectedTab() {
        // Choosing the tab already on screen does nothing, so the transaction and the tab-state
        // update are skipped.
        if (currentIndex == selectedIndex) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[currentIndex]);
        // Adds the fragment only on its first selection; adding a fragment that is already added
        // would make the transaction fail.
        if (!fragments[selectedIndex].isAdded()) {
            transaction.add(R.id.fragmentContainer, fragments[selectedIndex]);
        }
        transaction.show(fragments[selectedIndex]).commit();
        // Must run before currentIndex is overwritten, because updateTabState reads currentIndex
        // to find the tab to deselect.
        updateTabState();
        currentIndex = selectedIndex;
    }

    private void updateTabState() {
        // Selects the new tab, then deselects the old one. Example: moving from tab 0 to tab 2
        // marks ivTab2 and tvTab2 selected, then clears ivTab0 and tvTab0.
        switch (selectedIndex) {
            case 0:
                ivTab0.setSelected(true);
                tvTab0.setSelected(true);
                break;
            case 1:
                ivTab1.setSelected(true);
                tvTab1.setSelected(true);
                break;
            case 2:
                ivTab2.setSelected(true);
                tvTab2.setSelected(true);
                break;
            case 3:
                ivTab3.setSelected(true);
                tvTab3.setSelected(true);
                break;
        }
        switch (currentIndex) {
            case 0:
                ivTab0.setSelected(false);
                tvTab0.setSelected(false);
                break;
            case 1:
                ivTab1.setSelected(false);
                tvTab1.setSelected(false);
                break;
            case 2:
                ivTab2.setSelected(false);
                tvTab2.setSelected(false);
                break;
            case 3:
                ivTab3.setSelected(false);
                tvTab3.setSelected(false);
                break;
        }
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    private void refreshUserInfo() {
        // Without a token, no request is made and the stored user is left as it is.
        if (!application.hasToken()) return;
        // The call runs on the io scheduler, is retried through RetryFunction(3, 2), is observed
        // on the main thread and is tied to this activity's lifecycle by RxUtils before the result
        // reaches the subscriber.
        application.getApiService().getUserInfo(application.getToken())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers
                        .mainThread())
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
                        // The unchecked cast assumes the user-info call emits
                        // BaseBean<UserInfoBean>.
                        handleUserInfo((BaseBean<UserInfoBean>) o);
                    }

                    private void handleUserInfo(BaseBean<UserInfoBean> result) {
                        // Only a successful response replaces the current user; an unsuccessful
                        // one leaves it unchanged.
                        if (result.isSuccess()) {
                            MainActivity.this.application.setCurrentUser(result.getItems());
                        }
                    }
                });
    }
}
