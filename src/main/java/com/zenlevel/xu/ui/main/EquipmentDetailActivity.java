/*
 * Shows one equipment item: start() launches the screen with an id, and initData() reads it back,
 * wires the scroll-driven header fade and the comment list, then fires two independent requests.
 * The detail response is stored in detail and rendered by showDetail(), which also builds the
 * banner carousel. The comment response refills the comments list the adapter already holds. Most
 * click actions read detail and are skipped while it is still null, so those controls do nothing
 * until the detail request succeeds. Collect toggling writes back into detail and the collect
 * icon, and phone calls go through a permission prompt.
 */
package com.zenlevel.xu.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.EquipmentDetailBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.ObjectCommentBean;
import com.zenlevel.xu.ui.bean.local.ChooseSpecBean;
import com.zenlevel.xu.ui.bean.local.HandleType;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.main.adapter.EquipmentCommentAdapter;
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.ImageHolderHeight250Creator;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;
import com.zenlevel.xu.ui.widget.banner.OnPageItemClickListener;
import com.zenlevel.xu.utils.CommonUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 装备详情
 */
public class EquipmentDetailActivity extends BaseActivity {

    /**
     * Bundle key shared by start(), which writes the id, and initData(), which reads it; both must
     * use this same constant.
     */
    private static final String INTENT_ID = "intent_id";

    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.banner_indicator)
    IndicatorView bannerIndicator;
    @BindView(R.id.ll_hot)
    View llHot;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_coupon_empty)
    TextView tvCouponEmpty;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.ll_coupon_1)
    LinearLayout llCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    @BindView(R.id.ll_coupon_2)
    LinearLayout llCoupon2;
    @BindView(R.id.tv_choice_num)
    TextView tvChoiceNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.status_height)
    StatusBarHeightView statusHeight;
    @BindView(R.id.fl_back)
    FrameLayout flBack;

    /**
     * Id read from the launching intent; every request, the spec and comment screens and the share
     * link use it.
     */
    private int equipmentId;
    /**
     * Null until loadDetail() gets a success response; click handlers test it before use, and
     * toggleCollect() changes its favorite flag after a confirmed request.
     */
    private EquipmentDetailBean detail;
    /**
     * This same list instance is handed to the adapter in initData(), so it must be refilled in
     * place rather than reassigned, or the adapter would keep rendering the old list.
     */
    private List<ObjectCommentBean> comments = new ArrayList<>();
    private EquipmentCommentAdapter commentAdapter;
    /**
     * Backing list for the carousel, filled by setupBanner() and passed to setPages().
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Created on the first phone click and reused afterwards; the dialog's listeners read this
     * field to dismiss it.
     */
    private PromptDialog phoneDialog;

    /**
     * Packs the id under INTENT_ID and starts the screen; overridePendingTransition must follow
     * startActivity so the right-to-left slide applies to this transition.
     */
    public static void start(BaseActivity activity, int equipmentId) {
        Intent intent = new Intent(activity, EquipmentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_ID, equipmentId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_detail;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Reads the id put in by start(); a bundle that lacks the key yields 0, so an activity
        // started any other way must still supply this extra.
        equipmentId = getIntent().getExtras().getInt(INTENT_ID);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Clamps the scroll offset into the 0-255 alpha range, so the header and status
                // strip fade from transparent to opaque white over the first 255 px: at scrollY
                // 100 the alpha is 100, and at 400 it is held at 255, fully opaque.
                if (scrollY > 255)
                    scrollY = 255;
                flBack.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                statusHeight.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
            }
        });
        // The adapter is attached before loadComments() starts the comment request, so showComments()
        // always finds it.
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new EquipmentCommentAdapter(this, comments, false);
        recyclerViewComment.setAdapter(commentAdapter);

        // The two requests run independently and may finish in either order; showComments()
        // touches only the adapter and the count text, never detail.
        loadDetail();
        loadComments();
    }

    /**
     * Appends detail's banners and sets up the carousel. Its only caller is showDetail(),
     * after detail is known to be non-null.
     */
    private void setupBanner() {
        banners.addAll(detail.getBanners());
        bannerIndicator.setIndicatorStyle(4)
                .setIndicatorRatio(1f)
                .setIndicatorRadius(3f)
                .setIndicatorSelectedRatio(1f)
                .setIndicatorSpacing(5f)
                .setIndicatorSelectedRadius(3f)
                .setIndicatorColor(Color.parseColor("#A0A0A0"))
                .setIndicatorSelectorColor(Color.parseColor("#2A2A34"));
        // setPages() comes last, after the holder creator, the 3000 ms turning time, the indicator
        // and the click listener are set; a page click only shows a toast with the page index.
        bannerView.setHolderCreator(new ImageHolderHeight250Creator())
                .setAutoTurningTime(3000L)
                .setIndicator(bannerIndicator, false)
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int index) {
                        Toast.makeText(EquipmentDetailActivity.this, "点击的index:" + index,
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setPages(banners);
    }

    @OnClick({R.id.ll_collect, R.id.ll_phone, R.id.tv_to_shopping_cart, R.id.tv_buy_now, R.id.iv_params_setting,
            R.id.iv_more_coupon, R.id.ll_coupon_all, R.id.iv_more_choice, R.id.ll_choice, R.id.tv_look_all_comment,
            R.id.iv_back, R.id.iv_share})
    public void onClick(View v) {
        // Back and the two coupon entries act at once; the other branches, apart from the empty
        // parameter-setting case, need detail and do nothing before it has loaded.
        switch (v.getId()) {
            case R.id.iv_back:      //返回
                finish();
                break;
            case R.id.ll_collect:   //收藏
                // Sends the opposite of the current state: a collected item sends Delete, an
                // uncollected one sends Add. The icon changes only after the server confirms.
                if (detail != null) toggleCollect(detail.isCollected() ? HandleType.Delete : HandleType.Add);
                break;
            case R.id.ll_phone:     //客服电话
                if (detail != null) {
                    if (phoneDialog == null)
                        phoneDialog = new PromptDialog(EquipmentDetailActivity.this);
                    // The dialog shows service_tel; confirming dismisses it first and then hands
                    // the number to callPhone(), which asks for the permission before dialing.
                    phoneDialog.showTwoButtonDialog("平台客服号码：" + detail.getService_tel(),
                            "取消", "立即拨打",
                            new PromptDialog.TwoButtonListener() {
                                @Override
                                public void onCancel() {
                                    phoneDialog.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    phoneDialog.dismiss();
                                    callPhone(EquipmentDetailActivity.this, detail.getService_tel());
                                }
                            });
                }
                break;
            case R.id.tv_to_shopping_cart:  //添加到购物车
            case R.id.tv_buy_now:           //立即购买
                // Both buttons open the spec chooser for this id and differ only in the PageType,
                // which is picked from the clicked view's id.
                if (detail != null)
                    ChooseEquipmentSpecsActivity.start(this,
                        v.getId() == R.id.tv_to_shopping_cart ?
                                ChooseEquipmentSpecsActivity.PageType.ToShoppingCart :
                                ChooseEquipmentSpecsActivity.PageType.BuyNow,
                            new ChooseSpecBean(equipmentId));
                break;
            case R.id.iv_params_setting:    //参数设置
                break;
            case R.id.iv_more_coupon:   //更多优惠
            case R.id.ll_coupon_all:
                CouponActivity.start(this, CouponActivity.PageType.Get);
                break;
            case R.id.iv_more_choice:  //选择更多商品信息
            case R.id.ll_choice:
                // The choice row always opens the chooser in BuyNow mode.
                if (detail != null)
                    ChooseEquipmentSpecsActivity.start(this,
                            ChooseEquipmentSpecsActivity.PageType.BuyNow,
                            new ChooseSpecBean(equipmentId));
                break;
            case R.id.tv_look_all_comment:  //查看所有评论
                if (detail != null)
                EquipmentCommentActivity.start(this,
                        EquipmentCommentActivity.PageType.EquipmentComment,
                        equipmentId, ObjectType.Equipment.getType());
                break;
            case R.id.iv_share:     //分享
                if (detail != null) {
                    // The share link puts equipmentId into the path through %d, so id 42 gives a
                    // page ending in /id/42.html. The title is the goods name behind a fixed
                    // bracketed tag, and the thumbnail is passed as the share image.
                    String title = "【示例商城】" + detail.getGoods_name();
                    String text = "点击查看更多图片、参数";
                    ShareActivity.start2(this,
                            String.format("https://share.example/goods/detail/id/%d.html", equipmentId),
                            title, text, detail.getThumb_img());
                }
                break;
        }
    }

    private void loadDetail() {
        // In RxJava 1 the subscribeOn nearest the source wins, so the request runs on
        // Schedulers.io(), and the later main-thread subscribeOn only sets where the doOnSubscribe
        // action runs. observeOn delivers results on the main thread so views can be touched;
        // retryWhen resubscribes as RetryFunction decides before an error reaches the subscriber.
        application.getApiService().getEquipmentDetail(application.getToken(), equipmentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())   //ui线程
                .observeOn(AndroidSchedulers.mainThread())   //ui线程
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(EquipmentDetailActivity.this)) //绑定Activity生命周期
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object t) {
                        handleDetailResult((BaseBean<EquipmentDetailBean>) t);
                    }

                    public void handleDetailResult(BaseBean<EquipmentDetailBean> equipmentDetailBean) {
                        // Only a success response is stored and rendered; otherwise detail stays
                        // null and the detail-dependent clicks stay disabled.
                        if (equipmentDetailBean.isSuccess()) {
                            detail = equipmentDetailBean.getItems();
                            showDetail();
                        }
                    }

                });
    }

    /**
     * 显示详情
     */
    private void showDetail() {
        if (detail != null) {
            // formatString is applied to the name, the price text comes from getPriceRange(15),
            // and the description HTML is wrapped by CommonUtil.getHtmlData before the WebView
            // loads it as UTF-8.
            tvName.setText(StringUtil.formatString(detail.getGoods_name()));
            tvHot.setText(String.valueOf(detail.getView_num()));
            tvDiscountPrice.setText(detail.getPriceRange(15));
            tvChoiceNum.setText(getString(R.string.format_spec_choose_num, detail.getSpecNum()));
            webView.loadData(CommonUtil.getHtmlData(detail.getContent()), "text/html", "utf-8");
            // Runs after the text fields, and only with detail set, because setupBanner()
            // dereferences it.
            setupBanner();
            // The icon's selected state mirrors isCollected(), the same flag that toggleCollect()
            // updates after a successful request.
            ivCollect.setSelected(detail.isCollected());
        }
    }

    /**
     * 添加/删除收藏
     * @param handleType 收藏操作
     */
    private void toggleCollect(HandleType handleType) {
        // Without a token no request is sent and the tap gives no feedback.
        if (application.hasToken()) {
            application.getApiService().handleCollect(application.getToken(), ObjectType.Equipment.getType(),
                    equipmentId, handleType.getType())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryFunction(3, 2))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs on the main thread because of the subscribeOn that follows, so
                            // the loading view can be shown here; dismissLoading() in
                            // doOnUnsubscribe hides it again when the subscription ends.
                            showLoading(getString(R.string.is_logining));
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())   //ui线程
                    .observeOn(AndroidSchedulers.mainThread())   //ui线程
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            dismissLoading();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(EquipmentDetailActivity.this)) //绑定Activity生命周期
                    .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                        @Override
                        public void onNext(Object t) {
                            handleCodeResult((CodeBean) t);
                        }

                        public void handleCodeResult(CodeBean bean) {
                            if (bean.isSuccess()) {
                                // handleType comes from the method argument: Add stores 1 and
                                // Delete stores 0, after which the icon is re-read from detail, so
                                // the two stay in step.
                                detail.setIs_favorite(handleType == HandleType.Add ? 1 : 0);
                                ivCollect.setSelected(detail.isCollected());
                            }
                        }
                    });
        }
    }

    /**
     * Asks for CALL_PHONE at runtime; once it is granted, the number is appended unchanged to
     * "tel:" and dialed directly with ACTION_CALL. On denial a dialog appears only if the
     * permission is permanently denied; an ordinary denial returns silently.
     */
    private void callPhone(BaseActivity activity, String phone) {
        // 申请拨打电话权限，授予后直接拨号
        AndPermission.with(activity).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(new Action<List<String>>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onAction(List<String> data) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // 自定义权限拒绝之后的提示窗。
                if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                    activity.showPermissionDeniedDialog(activity, data);
                }
            }
        }).start();
    }

    /**
     * Same threading, retry and lifecycle chain as loadDetail(), with no loading indicator; the
     * type, id and the arguments 0 and 1 go to getCommentList as they are.
     */
    private void loadComments() {
        //request comments
        application.getApiService().getCommentList(application.getToken(), ObjectType.Equipment.getType(),
                equipmentId, 0, 1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())   //ui线程
                .observeOn(AndroidSchedulers.mainThread())   //ui线程
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(EquipmentDetailActivity.this)) //绑定Activity生命周期
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object t) {
                        handleCommentsResult((BaseBean<ListBean<ObjectCommentBean>>) t);
                    }

                    public void handleCommentsResult(
                            BaseBean<ListBean<ObjectCommentBean>> commentListBeanBaseBean) {
                        // A failed response leaves the previous list and count on screen.
                        if (commentListBeanBaseBean.isSuccess())
                            showComments(commentListBeanBaseBean.getItems());
                    }

                });
    }

    /**
     * The parameter shadows the field, so this.comments is the adapter's list. The count text
     * shows getTotal() from the response, not the size of the list displayed.
     */
    private void showComments(ListBean<ObjectCommentBean> comments) {
        tvCommentNum.setText(getString(R.string.format_comment_num, comments.getTotal()));
        // Clearing and refilling in place keeps the adapter's reference valid;
        // notifyDataSetChanged() then redraws every row.
        this.comments.clear();
        this.comments.addAll(comments.getList());
        commentAdapter.notifyDataSetChanged();
    }

}
