/*
 * Splash screen that shows the welcome layout and, 1.5 seconds after initData runs, opens
 * MainActivity. The delay is an Rx subscription kept in a field so that onDestroy can cancel it if
 * the screen goes away first.
 */
package com.zenlevel.xu.ui.splash;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;

public class WelcomeActivity extends BaseActivity {

  /**
   * Pending delay, cancelled in onDestroy so MainActivity is not started after this screen has
   * been destroyed.
   */
  private Subscription mSubscription;

  @Override
  protected boolean isStatusBarEnabled() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override
  protected void initData() {
    // This only schedules the hand-off to MainActivity.
    scheduleNavigateToMain();
  }

  // 延迟 1.5 秒后进入主界面
  private void scheduleNavigateToMain() {
    mSubscription = Observable.just(1)
      .observeOn(AndroidSchedulers.mainThread())
      .delay(1500, TimeUnit.MILLISECONDS)
      .subscribe(new Action1<Integer>() {
        @Override public void call(Integer state) {
          navigateToMain(state);
        }
      });
  }

  /**
   * The emitted value is ignored. This only starts MainActivity and does not finish this activity.
   */
  private void navigateToMain(Integer state) {
    MainActivity.start(this);
  }

  @Override
  protected void onDestroy() {
    // Unsubscribing before the 1.5 seconds have passed drops the pending navigation.
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
    super.onDestroy();
  }
}
