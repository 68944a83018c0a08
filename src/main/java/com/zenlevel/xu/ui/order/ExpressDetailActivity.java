/*
 * Shows the shipping details of one order. start launches the screen with the order id as an
 * intent extra, and initData reads it back, wires a RecyclerView to an ExpressAdapter over
 * expressList and calls loadExpress. loadExpress runs the getExpress request off the main thread
 * and delivers the result on it, and handleExpressResult fills the company, number and sent-time
 * views and appends the tracking entries to the shared list. The copy button puts the number shown
 * in tvNo on the clipboard. The request is tied to this activity through RxUtils.bindToLifecycle.
 */
package com.zenlevel.xu.ui.order;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ExpressBean;
import com.zenlevel.xu.ui.bean.ExpressListBean;
import com.zenlevel.xu.ui.order.adapter.ExpressAdapter;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 物流信息页面
 */
public class ExpressDetailActivity extends BaseActivity {


    /**
     * Key shared by start, which writes the order id, and initData, which reads it.
     */
    private static final String ORDER_ID_EXTRA = "intent_order_id";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_copy_no)
    TextView tvCopyNo;
    @BindView(R.id.tv_sent_time)
    TextView tvSentTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Same list instance the adapter is built over, so adding to it and notifying the adapter is
     * how rows appear; assigning a new list to this field would leave the adapter on the old one.
     */
    private List<ExpressListBean> expressList = new ArrayList<>();
    private ExpressAdapter adapter;
    private int orderId;

    /**
     * Launch entry point; the slide animation is applied on the calling activity right after
     * startActivity.
     */
    public static void start(BaseActivity activity, int orderId) {
        Intent intent = new Intent(activity, ExpressDetailActivity.class);
        intent.putExtra(ORDER_ID_EXTRA, orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // getInt returns 0 when the key is absent, so without the extra the request is made for
        // order 0.
        orderId = getIntent().getExtras().getInt(ORDER_ID_EXTRA);

        tvTitle.setText("物流信息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpressAdapter(this, expressList);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so handleExpressResult can notify it.
        loadExpress();
    }

    @OnClick({R.id.iv_back, R.id.tv_copy_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_no:
                // Copies whatever tvNo currently shows, which after a successful load is the
                // formatted number.
                copyToClipboard(tvNo.getText().toString());
                break;
        }
    }

    private void loadExpress() {
        // The first subscribeOn, the one closest to the source, decides where the request runs, so
        // the call happens on the io scheduler; observeOn then moves results to the main thread
        // because the handler changes views.
        application.getApiService().getExpress(application.getToken(), orderId)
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
                .compose(RxUtils.<BaseBean<ExpressBean>>bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<BaseBean<ExpressBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ExpressBean> bean) {
                        handleExpressResult(bean);
                    }
                });
    }

    private void handleExpressResult(BaseBean<ExpressBean> bean) {
        // Nothing changes when the response is not successful, so the views keep their layout
        // defaults and the list stays empty.
        if (bean.isSuccess()) {
            // The copy button is made visible only once a number has been loaded.
            tvCopyNo.setVisibility(View.VISIBLE);
            ExpressBean express = bean.getItems();
            tvCompany.setText(StringUtil.formatString(express.getExpress_company()));
            tvNo.setText(StringUtil.formatString(express.getExpress_number()));
            tvSentTime.setText(DateUtil.getNormalDate(express.getExpress_time()));
            // Appends rather than replaces; loadExpress runs once from initData, so the list
            // starts empty. With three entries returned, the list holds three rows and
            // notifyDataSetChanged redraws them.
            expressList.addAll(express.getList());
            adapter.notifyDataSetChanged();
        }
    }

    private void copyToClipboard(String content) {
        // Uses the plain-text setText of android.content.ClipboardManager, which replaces the
        // current clipboard contents.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        UiUtils.showToastShort("复制成功");
    }

}
