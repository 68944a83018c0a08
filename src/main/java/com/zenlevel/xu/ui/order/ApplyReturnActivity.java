/*
 * Shows a fixed list of return reasons for one order, lets the user pick one, and posts it to the
 * API together with the order id. start() launches the screen for a result, initData reads the
 * order id and builds the list, and the confirm click calls submitApply with the reason at the
 * adapter's selected position. A success reply sets RESULT_OK and closes the screen, so the
 * launching activity learns of it under its request code.
 */
package com.zenlevel.xu.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.local.ApplyType;
import com.zenlevel.xu.ui.order.adapter.ReturnReasonAdapter;
import com.zenlevel.xu.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ApplyReturnActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Built over the same reasons list, so its selected position indexes straight into reasons.
     */
    private ReturnReasonAdapter adapter;
    private static final String EXTRA_ORDER_ID = "intent_order_id";
    private int orderId;
    private List<String> reasons = new ArrayList<>();


    /**
     * Uses startActivityForResult so the caller's onActivityResult gets RESULT_OK under the given
     * requestCode after a successful submit.
     */
    public static void start(BaseActivity activity, int orderId, int requestCode) {
        Intent intent = new Intent(activity, ApplyReturnActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Expects launch through start(); Bundle.getInt falls back to 0 if the key is absent.
        orderId = getIntent().getExtras().getInt(EXTRA_ORDER_ID);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasons.add("不想要了");
        reasons.add("颜色/尺寸/参数不符");
        reasons.add("商品瑕疵");
        reasons.add("质量问题");
        adapter = new ReturnReasonAdapter(this, reasons);
        adapter.setListener(new ReturnReasonAdapter.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(int position) {
                // Confirm is switched on only here, once a reason has been chosen, and nothing
                // switches it off again.
                tvConfirm.setEnabled(true);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs the transition right after super.finish() so it applies to this activity's exit;
        // shouldAnimateFinish returns false while this override supplies the animation.
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_confirm:
                // Always sends ApplyType.Change, and the reason text is looked up by the adapter's
                // selected position, so that position must be a valid index into reasons.
                submitApply(ApplyType.Change, reasons.get(adapter.getSelectedPosition()));
                break;
            default:
                break;
        }
    }

    private void submitApply(final ApplyType type, String reason) {
        // The first subscribeOn puts the network call on the io scheduler, while the later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so the loading dialog appears
        // on the main thread before the request starts; retries go through RetryFunction.
        application.getApiService().applyReturn(application.getToken(), orderId, type
                .getType(), reason)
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
                        handleResult((CodeBean) o);
                    }

                    public void handleResult(CodeBean bean) {
                        // Only a success reply with type Change sets the result and finishes;
                        // every other outcome leaves the screen open, and failure handling is left
                        // to CallbackSubscriber.
                        if (bean.isSuccess()) {
                            switch (type) {
                                case Change:
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }
}
