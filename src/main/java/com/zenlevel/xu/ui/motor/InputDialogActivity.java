/*
 * Shows a comment box in a window with no dim behind it and posts the trimmed text as a comment on
 * a motor object. start() passes an object id and a comment id, and both are sent with the
 * comment. Tapping ll_content closes the screen, and tapping commit validates and submits. On
 * success it shows a toast and closes.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 评论输入界面
 */
public class InputDialogActivity extends BaseActivity {

    private static final String EXTRA_OBJECT_ID = "intent_object_id";
    private static final String EXTRA_COMMENT_ID = "intent_comment_id";

    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Both are read from the extras written by start() and sent unchanged to addComment.
     */
    private int objectId, commentId;

    public static void start(BaseActivity context, int objectId, int commentId) {
        Intent intent = new Intent(context, InputDialogActivity.class);
        intent.putExtra(EXTRA_OBJECT_ID, objectId);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_dialog;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Zero dim amount keeps the screen behind this window undimmed.
        getWindow().setDimAmount(0.0f);
        objectId = getIntent().getExtras().getInt(EXTRA_OBJECT_ID);
        commentId = getIntent().getExtras().getInt(EXTRA_COMMENT_ID);
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same fade pair as start(), so opening and closing look alike.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick({R.id.ll_content, R.id.ll_edit, R.id.tv_commit})
    public void onClick(View view) {

        // ll_content closes the screen and tv_commit submits. ll_edit falls to default, so a tap
        // there does nothing.
        switch (view.getId()) {
            case R.id.ll_content:
                finish();
                break;
            case R.id.tv_commit:
                submitComment();
                break;
            default:
                break;
        }
    }

    private void submitComment() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only input is treated as empty and stops with a toast before any request.
        if (StringUtil.isBlank(content)) {
            UiUtils.showToastShort("请输入内容");
            return;
        }

        // The network call runs on io. The loading view is shown and dismissed on the main thread
        // through the subscribeOn(mainThread) and doOnUnsubscribe placement.
        application.getApiService()
                .addComment(application.getToken(), ObjectType.Motor.getType(), objectId, content, commentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(getString(R.string.is_logining));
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
                    public void onNext(Object o) {
                        onResult((CodeBean) o);
                    }

                    public void onResult(CodeBean response) {
                        // Only a successful CodeBean closes the screen. Otherwise the typed text
                        // stays for another try.
                        if (response.isSuccess()) {
                            UiUtils.showSuccessToast("发送成功", 3000);
                            finish();
                        }
                    }
                });
    }
}
