/*
 * Asks for a phone number and checks with the API whether it is already registered, then opens
 * RegisterActivity in Login or Register mode with the digits-only number. The field's listener
 * drives the screen: it toggles the clear icon, the underline's selected state and the hint, and
 * enables the next button at a count of 13. Tapping next strips the formatting and starts the
 * check request, whose result picks the PageType. Opening and closing both use the same in/out
 * animation pair.
 */
package com.zenlevel.xu.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.web.WebActivity;
import com.zenlevel.xu.ui.widget.SplitPhoneEditText;
import com.zenlevel.xu.utils.RxUtils;

import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginCheckActivity extends BaseActivity {

    /**
     * Applies the same in/out pair that finish() uses, so entering and leaving this screen animate
     * alike.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginCheckActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_mobile)
    SplitPhoneEditText etMobile;
    @BindView(R.id.iv_clear_mobile)
    ImageView ivClearMobile;
    @BindView(R.id.line_edit)
    View lineEdit;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_check;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // The three callbacks only change view state; none of them touches the network, which
        // starts only from the next button.
        etMobile.setOnShowClearListener(new SplitPhoneEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean isShow) {
                ivClearMobile.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void focusChange(boolean isFocus) {
                lineEdit.setSelected(isFocus);
            }

            @Override
            public void onTextChanged(boolean hasText, int count) {
                tvHint.setVisibility(hasText ? View.GONE : View.VISIBLE);
                // submitMobile depends on this gate: its substring indexes run up to 13, so the
                // button must stay disabled for any other count.
                tvNext.setEnabled(count == 13);
            }
        });
    }

    /**
     * Returning false here leaves the closing animation to the finish() override below.
     */
    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    /**
     * The transition is applied after super.finish() so that it replaces the default exit
     * animation for this close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear_mobile, R.id.tv_next, R.id.tv_agreement, R.id.tv_private})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_mobile:
                etMobile.setText("");
                break;
            case R.id.tv_next:
                submitMobile();
                break;
            case R.id.tv_agreement:
                WebActivity.start(this, "https://share.example/agreement");
                break;
            case R.id.tv_private:
                WebActivity.start(this, "https://share.example/privacy");
                break;
            default:
                break;
        }
    }

    /**
     * Precondition: the field text must be at least 13 characters, which holds while tv_next is
     * enabled only at a count of 13.
     */
    private void submitMobile(){
        String mobile1 = etMobile.getText().toString().replaceAll("", "");
        // Keeps indexes 0–2, 4–7 and 9–12 and skips indexes 3 and 8; for example "138 1234 5678"
        // becomes "13812345678".
        final String mobile = mobile1.substring(0, 3) + mobile1.substring(4, 8) + mobile1.substring(9, 13).replaceAll("", "");
        checkMobileRegistered(mobile);
    }

    /**
     * The request runs on the io scheduler and is resubscribed through RetryFunction(3, 2). Its
     * result is delivered on the main thread, and the chain is tied to this activity's lifecycle.
     */
    private void checkMobileRegistered(final String mobile) {
        application.getApiService().checkMobile(mobile)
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
                        handleCheckResult((CodeBean) object);
                    }

                    // Both branches move forward with the same mobile; only the PageType differs.
                    // Only onNext is overridden here, so this handler never sees request failures.
                    public void handleCheckResult(CodeBean codeBean) {
                        if (codeBean.isSuccess()) {
                            //手机号码已经注册
                            RegisterActivity.start(LoginCheckActivity.this, RegisterActivity.PageType.Login, mobile);
                        } else {
                            //手机号码未注册
                            RegisterActivity.start(LoginCheckActivity.this, RegisterActivity.PageType.Register, mobile);
                        }
                    }
                });
    }
}
