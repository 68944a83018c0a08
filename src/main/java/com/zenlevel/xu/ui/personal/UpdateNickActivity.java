/*
 * Lets the user edit their nickname and returns it to the caller as an activity result. start
 * launches the screen for a result with the current nick. initData prefills the edit box and wires
 * its clear icon and the keyboard Done action. The save button and Done both go through
 * submitNick, which checks the length before requestUpdateNick sends the change. Only a successful
 * server reply sets RESULT_OK with the new nick under EXTRA_NICK and finishes; otherwise
 * handleResult leaves the screen open.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.widget.ClearEditText;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.UiUtils;

import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateNickActivity extends BaseActivity {
    /**
     * Key for both the nick passed in by start and the nick returned in the result intent, so
     * callers read the result with this same key.
     */
    public static final String EXTRA_NICK = "intent_nick";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.iv_clear_edit)
    ImageView ivClearEdit;
    @BindView(R.id.tv_right_red)
    TextView tvRightRed;

    /**
     * Nick received at launch; it is used only to prefill the edit box.
     */
    private String nick;

    @OnClick({R.id.iv_back, R.id.tv_right_red, R.id.iv_clear_edit})
    public void onClick(View v) {
        // Save submits, back finishes without setting a result, and the clear icon empties the
        // box.
        switch (v.getId()) {
            case R.id.tv_right_red:
                submitNick();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_edit:
                etContent.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * requestCode goes to startActivityForResult so the caller can match the returned nick in its
     * result callback.
     */
    public static void start(BaseActivity activity, String nick, int requestCode) {
        Intent intent = new Intent(activity, UpdateNickActivity.class);
        intent.putExtra(EXTRA_NICK, nick);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nick;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        nick = getIntent().getExtras().getString(EXTRA_NICK);
        tvRightRed.setText("保存");
        tvTitle.setText("昵称");
        // Shows or hides the clear icon according to whether the widget reports that it has
        // content.
        etContent.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean hasContent) {
                ivClearEdit.setVisibility(hasContent ? View.VISIBLE : View.GONE);
            }
        });
        etContent.setText(nick);
        // Puts the cursor after the last character of the prefilled nick, for example at position
        // 5 for a five-character nick.
        etContent.setSelection(etContent.getText().toString().length());
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action submits; for any other action false is returned, leaving it
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitNick();
                    handled = true;
                }
                return handled;
            }
        });

    }

    private void submitNick() {
        String newNick = etContent.getText().toString();
        // Rejects empty input and anything shorter than 4 characters. For example, "abc" gets a
        // toast and no request, while longer text is sent as typed.
        if (TextUtils.isEmpty(newNick) || newNick.length() < 4) {
            UiUtils.showToastShort("请输入合法昵称，4-20个字符");
        } else {
            requestUpdateNick(newNick);
        }
    }

    private void requestUpdateNick(final String newNick) {
        // The request runs on an io thread and is retried through RetryFunction. The loading
        // dialog is shown on subscribe and dismissed on unsubscribe, results arrive on the main
        // thread, and the call is bound to the activity lifecycle.
        application.getApiService().updateNick(application.getToken(), newNick)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(getString(R.string.is_submiting));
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
                .compose(RxUtils.<Object>bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to CodeBean; handleResult acts only when it reports
                        // success.
                        handleResult((CodeBean) o);
                    }

                    public void handleResult(CodeBean baseBean) {
                        if (baseBean.isSuccess()) {
                            //修改成功
                            Intent intent = new Intent();
                            // Returns the captured submitted text rather than re-reading the box,
                            // so the caller gets exactly what was sent.
                            intent.putExtra(EXTRA_NICK, newNick);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }
}
