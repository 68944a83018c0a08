/*
 * Confirmation screen for enrolling in an activity. The caller passes the id, image URL, brand
 * name, time and address as intent extras; initData copies them into fields and fills the views.
 * The confirm button sends an enroll request with the token and id, and on a successful response
 * sets RESULT_OK and finishes. Close and cancel just finish, and every finish plays the same
 * in/out transition used at launch.
 */
package com.zenlevel.xu.ui.train;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.utils.RxUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class EnrollActivity extends BaseActivity {

  @BindView(R.id.iv_pic) RoundedImageView ivPic;
  @BindView(R.id.tv_brand_name) TextView tvBrandName;
  @BindView(R.id.tv_activity_time) TextView tvActivityTime;
  @BindView(R.id.tv_activity_address) TextView tvActivityAddress;

  private static final String EXTRA_ID = "intent_id";
  private static final String EXTRA_IMAGE_URL = "intent_image_url";
  private static final String EXTRA_BRAND_NAME = "intent_brand_name";
  private static final String EXTRA_ACTIVITY_TIME = "intent_activity_time";
  private static final String EXTRA_ACTIVITY_ADDRESS = "intent_activity_address";

  private int activityId;
  private String imageUrl;
  private String brandName;
  private String activityTime;
  private String activityAddress;

  /**
   * Puts the activity id and all four display strings in the intent extras that initData later
   * reads back.
   */
  public static void launchForResult(BaseActivity baseActivity, int activityId, String imageUrl,
    String brandName, String time, String address, int requestCode) {
    Intent intent = new Intent(baseActivity, EnrollActivity.class);
    intent.putExtra(EXTRA_ID, activityId);
    intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
    intent.putExtra(EXTRA_BRAND_NAME, brandName);
    intent.putExtra(EXTRA_ACTIVITY_TIME, time);
    intent.putExtra(EXTRA_ACTIVITY_ADDRESS, address);
    baseActivity.startActivityForResult(intent, requestCode);
    baseActivity.overridePendingTransition(R.anim.in, R.anim.out);
  }

  @Override protected void initData() {
    applyStatusBarStyle();
    // Requires the extras bundle set by launchForResult. getInt falls back to 0 if the id is
    // missing, and the strings fall back to null.
    activityId = getIntent().getExtras().getInt(EXTRA_ID);
    imageUrl = getIntent().getExtras().getString(EXTRA_IMAGE_URL);
    brandName = getIntent().getExtras().getString(EXTRA_BRAND_NAME);
    activityTime = getIntent().getExtras().getString(EXTRA_ACTIVITY_TIME);
    activityAddress = getIntent().getExtras().getString(EXTRA_ACTIVITY_ADDRESS);
    application.displayImage(imageUrl, ivPic);
    tvBrandName.setText(brandName);
    tvActivityAddress.setText(activityAddress);
    tvActivityTime.setText(activityTime);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_enroll_activity;
  }

  @Override protected boolean isStatusBarEnabled() {
    return false;
  }

  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.in, R.anim.out);
  }

  /**
   * Close and cancel share one path, which leaves without a result being set.
   */
  @OnClick({ R.id.iv_close, R.id.tv_cancel, R.id.tv_confirm }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.tv_confirm:
        submitEnroll();
        break;
    }
  }

  // 提交报名
  private void submitEnroll() {
    // The request runs on the io thread with retries through RetryFunction(3, 2). The loading
    // dialog is shown on the main thread when subscribing and hidden on unsubscribe, which also
    // happens when the lifecycle binding ends the stream.
    application.getApiService().enroll(application.getToken(), activityId)
      .subscribeOn(Schedulers.io())
      .retryWhen(new RetryFunction(3, 2))
      .doOnSubscribe(new Action0() {
        @Override public void call() {
          showLoading(getString(R.string.is_submiting));
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnUnsubscribe(new Action0() {
        @Override public void call() {
          dismissLoading();
        }
      })
      .compose(RxUtils.<CodeBean>bindToLifecycle(this))
      .subscribe(new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
        @Override public void onNext(CodeBean codeBean) {
          handleSubmitResponse(codeBean);
        }
      });
  }

  public void handleSubmitResponse(CodeBean codeBean) {
    // A non-success response keeps the screen open so the user can retry or cancel; the success
    // result carries only RESULT_OK and no data.
    if (codeBean.isSuccess()) {
      Intent data = new Intent();
      setResult(RESULT_OK);
      finish();
    }
  }
}
