/*
 * Second login step: reads the PageType and mobile from the intent, sets the title, and sends a
 * verification code as soon as the screen opens. When the code field reports complete input, the
 * code is sent to the login endpoint. On success the token is stored, MainActivity is opened and
 * this screen finishes. A successful send starts a 60-second countdown that disables the resend
 * button; a failed send or the end of the countdown enables it again. Both page types use
 * VerificationCodeType.Login for sending and verifying, and the timer is cancelled in onDestroy.
 */
package com.zenlevel.xu.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.TokenBean;
import com.zenlevel.xu.ui.bean.local.VerificationCodeType;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.widget.code.CodeEditText;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

    /**
     * The same keys are written by start() and read by initData, so renaming either side breaks
     * the hand-off.
     */
    private static final String EXTRA_PAGE_TYPE = "intent_page_type";
    private static final String EXTRA_MOBILE = "intent_mobile";

    public static void start(BaseActivity activity, PageType pageType, String mobile) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // PageType is an enum and so Serializable, which is why initData reads it back with
        // getSerializable.
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        intent.putExtra(EXTRA_MOBILE, mobile);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    public enum PageType {
        Register, //注册
        Login //登录
    }

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_code)
    CodeEditText etCode;
    @BindView(R.id.tv_get_code_again)
    TextView tvGetCodeAgain;

    /**
     * This default is always overwritten in initData by the intent extra.
     */
    private PageType pageType = PageType.Login;
    private String mobile;

    /**
     * Holds the most recently started timer; only this one is cancelled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();

        // Precondition: the activity must be launched through start(). Without extras, getExtras()
        // returns null and this line throws, and a null pageType would make the switch throw.
        pageType = (PageType) getIntent().getExtras().getSerializable(EXTRA_PAGE_TYPE);
        mobile = getIntent().getExtras().getString(EXTRA_MOBILE);

        switch (pageType) {
            case Login:
                tvPageTitle.setText("登录");
                break;
            case Register:
                tvPageTitle.setText("注册");
                break;
            default:
                break;
        }

        tvMobile.setText(getString(R.string.format_mobile_code, mobile));

        // Spacing is the screen width minus 280dp, split three ways. For example, a 1080 px screen
        // where 280dp is 840 px gives (1080 - 840) / 3 = 80 px. A screen narrower than 280dp gives
        // a negative value.
        etCode.setBlockSpace((int) ((DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPixel(this, 280.0F)) / 3.0F));
        etCode.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onCodeChanged(CharSequence code) {
            }

            @Override
            public void onInputCompleted(CharSequence code) {
                // Verification is started each time the field reports complete input, with no
                // debounce of its own.
                verifyCode(code.toString());
            }
        });

        // The first code is requested on entry, so the resend button's state comes from this
        // request's result.
        sendVerifyCode();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code_again, R.id.tv_code_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code_again:
                sendVerifyCode();
                break;
            case R.id.tv_code_explain:
                // The dialog is created on first use and reused for later taps.
                if (explainDialog == null) {
                    explainDialog = new PromptDialog(this);
                }
                explainDialog.showCodeExplainDialog();
                break;
            default:
                break;
        }
    }

    private void verifyCode(String verifyCode) {
        // The login endpoint is used for both PageTypes, matching the Login type used when the
        // code was sent.
        application.getApiService().loginWithCode(mobile, VerificationCodeType.Login.getType(), verifyCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because of the later subscribeOn, so it can
                        // show UI. The matching dismissLoading runs in doOnUnsubscribe, which also
                        // fires when the lifecycle binding ends the chain.
                        showLoading(getString(R.string.is_login));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        dismissLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object object) {
                        // The cast is unchecked; a different payload type would fail only when
                        // getItems() is used.
                        handleVerifyResult((BaseBean<TokenBean>) object);
                    }

                    public void handleVerifyResult(BaseBean<TokenBean> baseBean) {
                        // On failure nothing happens here: the loading indicator is dismissed and
                        // the user stays on this screen to retry.
                        if (baseBean.isSuccess()) {
                            application.setToken(baseBean.getItems().getToken());
                            MainActivity.start(RegisterActivity.this);
                            // MainActivity is started before this screen finishes, so the back
                            // stack does not return to the code entry.
                            RegisterActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Called on entry and from the resend button. Its result either starts the countdown or
     * re-enables the button.
     */
    private void sendVerifyCode() {
        application.getApiService().sendVerificationCode(mobile, VerificationCodeType.Login.getType())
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object object) {
                        handleCodeResult((CodeBean) object);
                    }

                    public void handleCodeResult(CodeBean codeBean) {
                        if (codeBean.isSuccess()) {
                            startCountDown();
                        } else {
                            // Restores the same state as CodeCountDownTimer.onFinish, so the user
                            // can request again right away. The server message is shown only when
                            // it is not empty.
                            tvGetCodeAgain.setText("点击重新获取");
                            tvGetCodeAgain.setEnabled(true);
                            StringUtil.setBold(tvGetCodeAgain, true);
                            if (!TextUtils.isEmpty(codeBean.getErrMsg())) {
                                UiUtils.showToastShort(codeBean.getErrMsg());
                            }
                        }
                    }
                });
    }

    private void startCountDown() {
        // 60 * 1000 ms total, with onTick about every 1000 ms.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
        StringUtil.setBold(tvGetCodeAgain, false);
        tvGetCodeAgain.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to tvGetCodeAgain after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so it can reach the enclosing activity's tvGetCodeAgain.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCodeAgain.setText("点击重新获取");
            tvGetCodeAgain.setEnabled(true);
            StringUtil.setBold(tvGetCodeAgain, true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCodeAgain.setEnabled(false);
            // Integer division truncates; for example, 59,400 ms left shows as "59s".
            tvGetCodeAgain.setText("重新获取" + millisUntilFinished / 1000 + "s");
        }
    }

    private PromptDialog explainDialog;

}
