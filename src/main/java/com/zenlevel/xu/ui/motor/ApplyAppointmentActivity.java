/*
 * Shows a form for one motor, for an inquiry, a test-drive booking or a purchase request, and
 * submits it to the API service. start() packs the application type and the motor's id, image,
 * name and price into the Intent, and initData() reads them back to set the title and the motor
 * header. Every edit, sex choice and address result calls updateConfirmState(), which enables the
 * confirm button only when all five inputs are valid. The get-code button sends an SMS code
 * request and then runs a 60-second countdown. Confirm sends the collected fields and shows a
 * result dialog.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.AreaBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.local.ApplyAppointmentType;
import com.zenlevel.xu.ui.bean.local.SexType;
import com.zenlevel.xu.ui.bean.local.VerificationCodeType;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.personal.SelectAddressActivity;
import com.zenlevel.xu.ui.widget.ClearEditText;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 询价/预约试驾/求购申请界面
 */
public class ApplyAppointmentActivity extends BaseActivity {

    /**
     * Keys shared by start() and initData(). Each extra must be written and read under the same
     * string, or it reads back as null or 0.
     */
    private static final String EXTRA_APPLY_APPOINTMENT = "intent_apply_appointment";
    private static final String EXTRA_MOTOR_ID = "intent_motor_id";
    private static final String EXTRA_MOTOR_IMG = "intent_motor_img";
    private static final String EXTRA_MOTOR_NAME = "intent_motor_name";
    private static final String EXTRA_MOTOR_PRICE = "intent_motor_price";

    /* 选择地址 */
    private static final int REQUEST_CODE_ADDRESS = 19;

    /* 申请类型 */
    private ApplyAppointmentType type;

    @BindView(R.id.iv_pic)
    RoundedImageView ivPic;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;

    @BindView(R.id.et_first_name)
    ClearEditText etFirstName;

    @BindView(R.id.iv_clear_first_name)
    ImageView ivClearFirstName;

    @BindView(R.id.tv_select_sex)
    TextView tvSelectSex;

    @BindView(R.id.et_mobile)
    ClearEditText etMobile;

    @BindView(R.id.iv_clear_mobile)
    ImageView ivClearMobile;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.et_code)
    ClearEditText etCode;

    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * All three are assigned together in onActivityResult, and their ids are the region arguments
     * sent by submitAppointment().
     */
    private AreaBean provinceBean, cityBean, districtBean;
    private int motorId;
    private String motorImg, motorName, motorPrice;
    /**
     * Stays null until a sex radio button is checked, and updateConfirmState() keeps confirm
     * disabled while it is null.
     */
    private SexType sexType;
    /**
     * Holds the latest countdown so that onDestroy() can cancel it before the views go away.
     */
    private CodeCountDownTimer codeTimer;

    /* 提交结果提示 */
    private PromptDialog resultDialog;

    /**
     * Created on first use and then reused, so repeated submits share one dialog instance.
     */
    public PromptDialog getResultDialog() {
        if (resultDialog == null) {
            resultDialog = new PromptDialog(this);
        }
        return resultDialog;
    }

    /**
     * The type travels as a Serializable extra. The pair R.anim.in / R.anim.out is applied again
     * in finish(), so entering and leaving use the same transition.
     */
    public static void start(BaseActivity context, ApplyAppointmentType type, int motorId, String motorImg, String motorName, String motorPrice) {
        Intent intent = new Intent(context, ApplyAppointmentActivity.class);
        intent.putExtra(EXTRA_APPLY_APPOINTMENT, type);
        intent.putExtra(EXTRA_MOTOR_ID, motorId);
        intent.putExtra(EXTRA_MOTOR_IMG, motorImg);
        intent.putExtra(EXTRA_MOTOR_NAME, motorName);
        intent.putExtra(EXTRA_MOTOR_PRICE, motorPrice);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_appointment;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Reads the extras under the keys start() wrote. getExtras() is dereferenced directly, so
        // the Activity expects to be opened through start().
        type = (ApplyAppointmentType) getIntent().getExtras().getSerializable(EXTRA_APPLY_APPOINTMENT);
        motorId = getIntent().getExtras().getInt(EXTRA_MOTOR_ID);
        motorImg = getIntent().getExtras().getString(EXTRA_MOTOR_IMG);
        motorName = getIntent().getExtras().getString(EXTRA_MOTOR_NAME);
        motorPrice = getIntent().getExtras().getString(EXTRA_MOTOR_PRICE);

        // Only the title changes with the type. The type itself is sent later as type.getType()
        // and decides which success dialog appears.
        switch (type) {
            case AskPrice:
                tvTitle.setText("询价");
                break;
            case TryTrain:
                tvTitle.setText("预约试驾");
                break;
            case ApplyBuy:
                tvTitle.setText("求购");
                break;
            default:
                break;
        }

        showMotorInfo();

        // Each field's listener shows or hides its clear icon and re-runs updateConfirmState(), so
        // the confirm button follows the text as it changes.
        etFirstName.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean isShowClear) {
                ivClearFirstName.setVisibility(isShowClear ? View.VISIBLE : View.GONE);
                updateConfirmState();
            }
        });

        etMobile.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean isShowClear) {
                ivClearMobile.setVisibility(isShowClear ? View.VISIBLE : View.GONE);
                updateConfirmState();
            }
        });

        etCode.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean isShowClear) {
                ivClearCode.setVisibility(isShowClear ? View.VISIBLE : View.GONE);
                updateConfirmState();
            }
        });

        radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to a SexType. Any other id leaves sexType unchanged.
                switch (checkedId) {
                    case R.id.rb_male:
                        sexType = SexType.Male;
                        break;
                    case R.id.rb_female:
                        sexType = SexType.Female;
                        break;
                    default:
                        break;
                }

                tvSelectSex.setText("已选择：" + sexType.getText());
                updateConfirmState();
            }
        });

        // Starts the get-code label in bold, the same look it gets back after a failed request and
        // when the countdown ends.
        StringUtil.setBold(tvGetCode, true);
    }

    /**
     * Loads the image, sets the name, and builds the price as "¥" followed by motorPrice, with the
     * symbol and the digits at different sizes.
     */
    private void showMotorInfo() {
        // 图片加载
        application.displayImage(motorImg, ivPic);

        // 名称
        tvName.setText(StringUtil.formatString(motorName));

        // 价格区域
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 货币符号
        builder.append("¥");

        // For motorPrice "1299", symbolLength is 1 and priceLength is 5, so [0,1) gets 13 and
        // [1,5) gets 18. The true flag makes both sizes density-independent.
        int symbolLength = builder.length();
        builder.append(motorPrice);
        int priceLength = builder.length();

        // 货币符号尺寸13sp
        builder.setSpan(new AbsoluteSizeSpan(13, true), 0, symbolLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 价格尺寸18sp
        builder.setSpan(new AbsoluteSizeSpan(18, true), symbolLength, priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(builder);
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    /**
     * Adds the same transition pair used by start(). shouldAnimateFinish() returns false, so this
     * override supplies the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override
    protected void onDestroy() {
        // A running CountDownTimer keeps calling onTick/onFinish, which touch tvGetCode, so it is
        // cancelled here.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a missing result Intent leaves the current address and its label
        // untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                provinceBean = data.getParcelableExtra("intent_province_bean");
                cityBean = data.getParcelableExtra("intent_city_bean");
                districtBean = data.getParcelableExtra("intent_district_bean");
                // Shows the pick as "province/city/district" names. The non-blank label is what
                // updateConfirmState() checks for the address.
                tvSelectAddress.setText(provinceBean.getName() + "/" + cityBean.getName() + "/" + districtBean.getName());
                updateConfirmState();
                break;
            default:
                break;
        }
    }

    /**
     * Single click entry for every id in the annotation. Clearing a field via setText("") also
     * fires that field's clear listener, which refreshes the confirm state.
     */
    @OnClick({R.id.iv_clear_first_name, R.id.iv_clear_mobile, R.id.tv_get_code, R.id.iv_clear_code, R.id.tv_confirm, R.id.ll_select_address, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_address: //省市区
                SelectAddressActivity.start(this, REQUEST_CODE_ADDRESS);
                break;
            case R.id.iv_clear_first_name: //清空姓名
                etFirstName.setText("");
                break;
            case R.id.iv_clear_mobile: //清空手机号
                etMobile.setText("");
                break;
            case R.id.tv_get_code: //获取验证码
                requestVerificationCode();
                break;
            case R.id.iv_clear_code: //清空验证码
                etCode.setText("");
                break;
            case R.id.iv_close: //关闭界面
                finish();
                break;
            case R.id.tv_confirm: //确定
                submitAppointment();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the trimmed mobile with StringUtil.isMobileNO and shows a toast if it fails.
     * Otherwise it requests an SMS code and starts the countdown only if the server reports
     * success.
     */
    private void requestVerificationCode() {
        String mobile = etMobile.getText().toString().trim();
        if (!StringUtil.isMobileNO(mobile)) {
            UiUtils.showToastShort("请输入正确手机号");
            return;
        }

        // In RxJava 1 the subscribeOn nearest the source decides where the network call runs (io).
        // The later subscribeOn(mainThread) decides where the doOnSubscribe callback runs.
        // observeOn(mainThread) delivers results on the UI thread.
        application.getApiService()
                .sendVerificationCode(mobile, VerificationCodeType.TryTrain.getType())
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
                    public void onNext(Object o) {
                        // Each emitted item is treated as a CodeBean.
                        onResult((CodeBean) o);
                    }

                    public void onResult(CodeBean response) {
                        if (response.isSuccess()) {
                            startCodeCountdown();
                        } else {
                            // On failure the button is made tappable and bold again, and the
                            // server's message is shown only when it is non-empty.
                            tvGetCode.setText("点击重新获取");
                            tvGetCode.setEnabled(true);
                            StringUtil.setBold(tvGetCode, true);

                            if (!TextUtils.isEmpty(response.getErrMsg())) {
                                UiUtils.showToastShort(response.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Starts a 60 s countdown with 1 s ticks, then un-bolds and disables the button so no second
     * request can be made until onFinish() re-enables it.
     */
    private void startCodeCountdown() {
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        codeTimer.start();

        StringUtil.setBold(tvGetCode, false);
        tvGetCode.setEnabled(false);
    }

    /**
     * Inner (non-static) class so its callbacks can reach tvGetCode. It exists only while the
     * Activity runs, and onDestroy() cancels it.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the same tappable, bold "点击重新获取" state as a failed request.
            tvGetCode.setText("点击重新获取");
            tvGetCode.setEnabled(true);
            StringUtil.setBold(tvGetCode, true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Integer division truncates: 59,400 ms left shows "重新获取59s", and 900 ms shows
            // "重新获取0s".
            tvGetCode.setText("重新获取" + millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Confirm is enabled only if the address label, the name and the code are non-blank after
     * trimming, the mobile passes isMobileNO, and a sex is chosen. The check runs again after
     * every input change.
     */
    private void updateConfirmState() {
        boolean isLoginEnable = !StringUtil.isBlank(tvSelectAddress.getText().toString().trim()) &&
                !StringUtil.isBlank(etFirstName.getText().toString().trim()) &&
                StringUtil.isMobileNO(etMobile.getText().toString().trim()) &&
                !StringUtil.isBlank(etCode.getText().toString().trim()) && sexType != null;

        tvConfirm.setEnabled(isLoginEnable);
    }

    /**
     * Reads the trimmed inputs and sends them with the token, motor id, type and region ids. It
     * expects the three region beans and sexType to be set, which the confirm button's enabled
     * state from updateConfirmState() gates.
     */
    private void submitAppointment() {
        String mobile = etMobile.getText().toString().trim();
        String firstName = etFirstName.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        application.getApiService()
                .applyAppointment(application.getToken(), mobile, motorId, type.getType(), provinceBean.getId(), cityBean.getId(), districtBean.getId(), firstName, sexType.getType(), code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the subscribeOn(mainThread) below it,
                        // so showing the loading view here is done on the UI thread.
                        showLoading(getString(R.string.is_submiting));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscription ends, whether on completion, on error or by
                        // unsubscription, so the loading view is dismissed in each case.
                        dismissLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        onResult((CodeBean) o);
                    }

                    public void onResult(CodeBean response) {
                        // On success the type-specific dialog is shown, and its confirm closes the
                        // dialog and then this screen. A response that is not a success does
                        // nothing more here.
                        if (response.isSuccess()) {
                            getResultDialog().showApplySuccessDialog(type, new PromptDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getResultDialog().dismiss();
                                    finish();
                                }
                            });
                        }
                    }
                });
    }
}
