/*
 * Shows one return or refund request, passed in through the launching Intent as a ReturnListBean.
 * start() packs the bean into the Intent. initData() reads it back, sets up the package list and
 * its adapter, and then calls showReturnInfo(). showReturnInfo() fills the text views and lets
 * loadPackages() flatten the order's goods into the package rows. onClick() handles four views: it
 * can finish, open the tracking screen, copy the apply number, or offer to call the service number
 * after a runtime permission check. returnBean, packageList and adapter are shared by these
 * methods and are set in initData() before any of them runs.
 */
package com.zenlevel.xu.ui.order;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.OrderGoodsListBean;
import com.zenlevel.xu.ui.bean.OrderListBean;
import com.zenlevel.xu.ui.bean.OrderPackageBean;
import com.zenlevel.xu.ui.bean.ReturnListBean;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.order.adapter.OrderDetailAdapter;
import com.zenlevel.xu.ui.widget.MyLineDecoration;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 退货/退款信息页
 */
public class ReturnDetailActivity extends BaseActivity {

    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_return_info)
    TextView tvReturnInfo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_coupon_discount)
    TextView tvCouponDiscount;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_should_return_price)
    TextView tvShouldReturnPrice;
    @BindView(R.id.tv_apply_sn)
    TextView tvApplySn;
    @BindView(R.id.tv_copy_apply_sn)
    TextView tvCopyApplySn;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_apply_type)
    TextView tvApplyType;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.tv_contact_user_name)
    TextView tvContactUserName;
    @BindView(R.id.tv_contact_user_mobile)
    TextView tvContactUserMobile;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private static final String EXTRA_ORDER_RETURN_BEAN = "intent_order_return_bean";
    /**
     * The adapter is given this same list instance. loadPackages() clears and refills it in place
     * and then notifies the adapter.
     */
    private List<OrderPackageBean> packageList = new ArrayList<>();
    private ReturnListBean returnBean;
    private OrderDetailAdapter adapter;
    /**
     * Created on first use by getPromptDialog() and reused for later dialogs.
     */
    private PromptDialog dialog;

    /**
     * Creates the dialog only on the first call and returns the same one after that.
     */
    public PromptDialog getPromptDialog() {
        if (dialog == null) {
            dialog = new PromptDialog(this);
        }
        return dialog;
    }

    /**
     * The bean travels as a Parcelable extra under EXTRA_ORDER_RETURN_BEAN, which initData() reads
     * back with the same key. The new screen enters from the right while the caller exits to the
     * left.
     */
    public static void start(BaseActivity activity, ReturnListBean returnListBean) {
        Intent intent = new Intent(activity, ReturnDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_RETURN_BEAN, returnListBean);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_detail;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Must run before showReturnInfo(), which reads every displayed value from returnBean.
        returnBean = getIntent().getExtras().getParcelable(EXTRA_ORDER_RETURN_BEAN);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyLineDecoration(this, 20.0F, 12.0F, R.color.transparent));
        // The adapter has to exist before showReturnInfo(), because loadPackages() calls
        // notifyDataSetChanged() on it.
        adapter = new OrderDetailAdapter(this, packageList);
        recyclerView.setAdapter(adapter);
        showReturnInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_copy_apply_sn, R.id.ll_contact_customer_service, R.id.tv_look_return_detail})
    public void onClick(View v) {
        // Dispatches by the clicked view's id. Any id not listed here does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_return_detail:
                // Hands the request's handle records to ReturnTrackingActivity, which lists them.
                ReturnTrackingActivity.start(this, returnBean.getHandle_records());
                break;
            case R.id.tv_copy_apply_sn:
                // The apply number goes through StringUtil.formatString, as it does for tvApplySn,
                // so the copied text matches what is shown.
                copyToClipboard(StringUtil.formatString(returnBean.getApply_sn()));
                break;
            case R.id.ll_contact_customer_service:
                // The listener callbacks use the dialog field, which getPromptDialog() has
                // just set. The service number is read again when the call is confirmed.
                getPromptDialog().showTwoButtonDialog("平台客服号码：" + returnBean.getOrder_info().getService_tel(), "取消", "立即拨打", new PromptDialog.TwoButtonListener() {

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        callPhone(ReturnDetailActivity.this, returnBean.getOrder_info().getService_tel());
                    }
                });
                break;
        }
    }

    /**
     * 复制到剪贴板
     */
    private void copyToClipboard(String data) {
        // setText replaces the current clipboard content with this plain text. The toast then
        // confirms the copy.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(data);
        UiUtils.showToastShort("复制成功");
    }

    private void showReturnInfo() {
        // The package rows are loaded first, from the order info inside returnBean.
        loadPackages(returnBean.getOrder_info());
        ivOrderState.setImageResource(R.drawable.icon_return_detail_tag);
        // Status and apply type are objects whose getText() gives the label, while the free-text
        // fields go through StringUtil.formatString.
        tvOrderState.setText(returnBean.getStatus().getText());
        tvReturnInfo.setText(returnBean.getStateIntroduce());

        // Goods amount, express fee and coupon amount are each formatted by the order's
        // getOrderDetailBuilder. The paid and refund totals below use helpers that take this
        // activity as a Context.
        tvTotalPrice.setText(returnBean.getOrder_info().getOrderDetailBuilder(returnBean.getOrder_info().getGoods_amount()));

        tvDeliveryPrice.setText(returnBean.getOrder_info().getOrderDetailBuilder(returnBean.getOrder_info().getExpress_fee()));

        tvCouponDiscount.setText(returnBean.getOrder_info().getOrderDetailBuilder(returnBean.getOrder_info().getCoupon_amount()));

        tvRealPrice.setText(returnBean.getOrder_info().getDetailPayPriceWillReturn(this));

        tvShouldReturnPrice.setText(returnBean.getOrder_info().getDetailReturnPrice(this));

        tvApplySn.setText(StringUtil.formatString(returnBean.getApply_sn()));

        // created_at is turned into display text by DateUtil.getNormalDate.
        tvApplyTime.setText(DateUtil.getNormalDate(returnBean.getCreated_at()));

        tvApplyType.setText(returnBean.getApply_type().getText());

        tvApplyReason.setText(StringUtil.formatString(returnBean.getApply_reason()));

        tvContactUserName.setText(StringUtil.formatString(returnBean.getReceiveName()));

        tvContactUserMobile.setText(StringUtil.formatString(returnBean.getReceiveMobile()));
    }

    /**
     * 获取该订单包含的包裹对象
     */
    public void loadPackages(OrderListBean orderBean) {
        // Clearing first means a repeat call replaces the rows instead of adding to them. Each
        // package of a goods item is given that item's alias, name and thumbnail, so a package row
        // can show its goods. Goods with a null or empty package list add nothing. For example,
        // goods A with two packages and goods B with none give two rows, both showing A's name. A
        // null order leaves the list empty.
        packageList.clear();
        if (orderBean != null) {
            List<OrderGoodsListBean> goods_list = orderBean.getGoods_list();
            if (goods_list != null && !goods_list.isEmpty()) {
                for (OrderGoodsListBean goodsBean : goods_list) {
                    if (goodsBean.getPackage_list() != null && !goodsBean.getPackage_list().isEmpty()) {
                        for (OrderPackageBean packageBean : goodsBean.getPackage_list()) {
                            packageBean.setGoods_alias(goodsBean.getGoods_alias());
                            packageBean.setGoods_name(goodsBean.getGoods_name());
                            packageBean.setThumb_img(goodsBean.getThumb_img());
                        }
                        packageList.addAll(goodsBean.getPackage_list());
                    }
                }
            }
        }
        // The adapter is notified even when the list ends empty, so rows from an earlier load
        // disappear.
        adapter.notifyDataSetChanged();
    }

    /**
     * 拨打电话
     */
    private void callPhone(final BaseActivity activity, final String phone) {

        // AndPermission asks for CALL_PHONE at runtime, and the call is placed only in the granted
        // callback.
        AndPermission.with(activity).

                runtime().permission("android.permission.CALL_PHONE").

                onGranted(new Action<List<String>>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onAction(List<String> data) {
                        // ACTION_CALL places the call directly rather than opening the dialer,
                        // which is why it waits for CALL_PHONE to be granted.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data1 = Uri.parse("tel:" + phone);
                        intent.setData(data1);
                        activity.startActivity(intent);
                    }
                })

                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // After a plain denial nothing is shown, and the user can tap again to be
                        // asked again. The explanation dialog appears only when the permission is
                        // marked as always denied.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                            activity.showPermissionDeniedDialog(activity, data);
                        }
                    }
                })

                .start();
    }
}
