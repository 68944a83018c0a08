/*
 * Shows one training activity fetched by the id it is launched with: initData reads the id and
 * calls loadTrainDetail, whose response is stored in trainDetail and pushed into the views by
 * bindDetail. trainDetail stays null until the first successful response, so the praise and enroll
 * actions do nothing before then. Toggling praise and returning from a successful enrollment both
 * end by calling loadTrainDetail again, so the screen is refreshed from the server rather than
 * patched locally. A single PromptDialog is created lazily and reused for the enrollment
 * confirmation.
 */
package com.zenlevel.xu.ui.train;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.TrainDetailBean;
import com.zenlevel.xu.ui.bean.local.HandleType;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.widget.TextIndicatorView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.ImageHolderHeight180Creator;
import com.zenlevel.xu.ui.widget.banner.OnPageItemClickListener;
import com.zenlevel.xu.utils.CommonUtil;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TrainDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.tv_organiser)
    TextView tvOrganiser;
    @BindView(R.id.tv_registration_time)
    TextView tvRegistrationTime;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @BindView(R.id.tv_joiner_num)
    TextView tvJoinerNum;
    @BindView(R.id.tv_require_brand)
    TextView tvRequireBrand;
    @BindView(R.id.web_introduce)
    WebView webIntroduce;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_praise_num2)
    TextView tvPraiseNum2;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_train_title)
    TextView tvTrainTitle;
    @BindView(R.id.iv_publisher_avatar1)
    RoundedImageView ivPublisherAvatar1;
    @BindView(R.id.fl_publisher_avatar1)
    FrameLayout flPublisherAvatar1;
    @BindView(R.id.iv_publisher_avatar2)
    RoundedImageView ivPublisherAvatar2;
    @BindView(R.id.fl_publisher_avatar2)
    FrameLayout flPublisherAvatar2;
    @BindView(R.id.iv_publisher_avatar3)
    RoundedImageView ivPublisherAvatar3;
    @BindView(R.id.fl_publisher_avatar3)
    FrameLayout flPublisherAvatar3;
    @BindView(R.id.iv_publisher_avatar4)
    RoundedImageView ivPublisherAvatar4;

    /**
     * Key shared by start, which writes the id, and initData, which reads it back.
     */
    private static final String EXTRA_ID = "intent_id";
    /**
     * Request code for EnrollActivity, checked in onActivityResult to tell its result apart from
     * others.
     */
    private static final int REQUEST_CODE_ENROLL = 0x101;
    /**
     * Owned by this activity and refilled in bindDetail on every load; the same list instance is
     * handed to the banner in setupBanner.
     */
    private List<String> bannerPages = new ArrayList<>();
    /**
     * Latest successful detail response; null until the first load completes, and replaced on
     * every reload.
     */
    private TrainDetailBean trainDetail;
    private int activityId;
    private PromptDialog dialog;

    /**
     * Creates the dialog on first use and returns the same instance afterwards, so the confirm and
     * cancel callbacks dismiss the dialog that was shown.
     */
    public PromptDialog getPromptDialog() {
        if (null == dialog) {
            dialog = new PromptDialog(this);
        }
        return dialog;
    }

    /**
     * Takes a BaseActivity rather than a plain Context because it also sets the slide transition
     * on the caller right after starting this screen.
     */
    public static void start(BaseActivity context, int id) {
        Intent intent = new Intent(context, TrainDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_detail;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        Bundle intent = getIntent().getExtras();
        // Extras are present when the screen is opened through start, which always puts EXTRA_ID;
        // getInt yields 0 if the key is absent.
        activityId = intent.getInt(EXTRA_ID);
        tvTitle.setText("活动详情");
        loadTrainDetail();
    }

    @OnClick({R.id.iv_back, R.id.ll_more_praise, R.id.ll_praise, R.id.tv_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_praise:
                if (trainDetail != null) {
                    // The server flag decides the direction: an already praised activity sends
                    // Delete, otherwise Add.
                    togglePraise(trainDetail.isHasPraise() ? HandleType.Delete : HandleType.Add);
                }
                break;
            case R.id.tv_action:
                openEnroll();
                break;
        }
    }

    /**
     * Builds the display strings for the enrollment screen from the loaded detail, reusing the
     * same title format as bindDetail, and starts it for a result keyed by REQUEST_CODE_ENROLL.
     * Does nothing while the detail has not loaded.
     */
    private void openEnroll() {
        if (trainDetail != null) {
            String coverUrl = trainDetail.getThumb_img();
            String title = getString(R.string.format_train_title, trainDetail.getName(), trainDetail.getIntro());
            String enrollTime = getString(R.string.format_train_time, DateUtil.getNormalDate3(trainDetail.getActivity_start()), DateUtil.getNormalDate3(trainDetail.getActivity_end()));
            String address = getString(R.string.format_train_address, trainDetail.getAddress());
            EnrollActivity.launchForResult(this, activityId, coverUrl, title, enrollTime, address, REQUEST_CODE_ENROLL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the enrollment screen is handled; a cancelled enrollment leaves
        // the screen as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ENROLL:
                    // Reloading picks up the new applied state, so the action button switches to
                    // its enrolled text.
                    loadTrainDetail();
                    getPromptDialog().showTwoButtonDialog("报名成功", "您可在“我的报名”中查看哦～", "回首页", "知道了", new PromptDialog.TwoButtonListener() {
                        @Override
                        public void onCancel() {
                            getPromptDialog().dismiss();
                            // Dismisses before starting MainActivity so the dialog is not left
                            // attached to this activity.
                            MainActivity.start(TrainDetailActivity.this);
                        }

                        @Override
                        public void onConfirm() {
                            getPromptDialog().dismiss();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Copies every field of trainDetail into its view; safe to call repeatedly, since each view is
     * overwritten and the banner pages are cleared before being refilled.
     */
    private void bindDetail() {
        if (trainDetail != null) {
            bannerPages.clear();
            bannerPages.addAll(trainDetail.getAlbumList());
            setupBanner();
            tvTrainTitle.setText(getString(R.string.format_train_title, trainDetail.getName(), trainDetail.getIntro()));
            tvOrganiser.setText(StringUtil.formatString(trainDetail.getOrganizers()));
            tvRegistrationTime.setText(DateUtil.getNormalDate4(trainDetail.getEnroll_end()));
            tvActivityTime.setText(DateUtil.getNormalDate4(trainDetail.getActivity_start()));
            tvActivityAddress.setText(StringUtil.formatString(trainDetail.getAddress()));
            tvJoinerNum.setText(trainDetail.getEnroll_limit() + "人");
            tvRequireBrand.setText(StringUtil.formatString(trainDetail.getBrand_name()));
            tvPraiseNum.setText(trainDetail.getPraiseBuilder(this));
            tvPraiseNum2.setText(String.valueOf(trainDetail.getLike_num()));
            ivPraise.setSelected(trainDetail.isHasPraise());
            // The HTML body is built by CommonUtil.getHtmlData and loaded with a null base URL, so
            // it is rendered as a standalone document.
            webIntroduce.loadDataWithBaseURL(null, CommonUtil.getHtmlData(trainDetail.getContent()), "text/html", "utf-8", null);
            // Enrolled users get an unselected button with a bold label; everyone else gets a
            // selected two-line button showing the label and the remaining enrollment time.
            if (trainDetail.isHasApply()) {
                tvAction.setSelected(false);
                tvAction.setText(StringUtil.getBoldString(true, "已报名"));
            } else {
                tvAction.setSelected(true);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("报名");
                // Offsets mark where each part begins and ends. With "报名" (2 chars) location1 is
                // 2, after the newline location2 is 3, and location3 is 3 plus the length of the
                // time text. Bold then covers [0, 2) and the 12dp size covers [3, location3),
                // leaving the newline unstyled.
                int location1 = builder.length();
                builder.append("\n");
                int location2 = builder.length();
                // Current time is converted from milliseconds to seconds before being passed with
                // the enrollment end time.
                builder.append(DateUtil.getActivityTime(System.currentTimeMillis() / 1000, trainDetail.getEnroll_end()));
                int location3 = builder.length();
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, location1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(12, true), location2, location3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAction.setText(builder);
            }
            // Up to three praisers are shown, in reverse slot order: index 0 goes to avatar 3,
            // index 1 to avatar 2, index 2 to avatar 1. Further users are ignored. A null or empty
            // list hides all three avatars.
            if (trainDetail.getLike_users() != null && !trainDetail.getLike_users().isEmpty()) {
                if (trainDetail.getLike_users().size() > 0) {
                    flPublisherAvatar3.setVisibility(View.VISIBLE);
                    application.displayImage(trainDetail.getLike_users().get(0).getAvatar(), ivPublisherAvatar3);
                } else {
                    flPublisherAvatar3.setVisibility(View.GONE);
                }
                if (trainDetail.getLike_users().size() > 1) {
                    flPublisherAvatar2.setVisibility(View.VISIBLE);
                    application.displayImage(trainDetail.getLike_users().get(1).getAvatar(), ivPublisherAvatar2);
                } else {
                    flPublisherAvatar2.setVisibility(View.GONE);
                }
                if (trainDetail.getLike_users().size() > 2) {
                    flPublisherAvatar1.setVisibility(View.VISIBLE);
                    application.displayImage(trainDetail.getLike_users().get(2).getAvatar(), ivPublisherAvatar1);
                } else {
                    flPublisherAvatar1.setVisibility(View.GONE);
                }
            } else {
                flPublisherAvatar3.setVisibility(View.GONE);
                flPublisherAvatar2.setVisibility(View.GONE);
                flPublisherAvatar1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the detail for activityId and binds it on the main thread. An unsuccessful response
     * is ignored, so the views keep whatever they showed before.
     */
    private void loadTrainDetail() {
        application.getApiService().getActivityDetail(application.getToken(), activityId)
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
                .subscribe(new CallbackSubscriber<BaseBean<TrainDetailBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<TrainDetailBean> response) {
                        if (response.isSuccess()) {
                            trainDetail = response.getItems();
                            bindDetail();
                        }
                    }
                });
    }

    /**
     * 切换点赞
     */
    private void togglePraise(HandleType type) {
        // Sends the add or delete praise request for this activity, showing a loading indicator
        // from subscription until the subscription ends.
        application.getApiService().handlePraise(application.getToken(), ObjectType.Activity.getType(), activityId, type.getType())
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
                .subscribe(new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
                    @Override
                    public void onNext(CodeBean response) {
                        if (response.isSuccess()) {
                            // On success the whole detail is reloaded, which refreshes the praise
                            // count, the praiser avatars and the selected state of the praise icon
                            // together.
                            loadTrainDetail();
                        }
                    }
                });
    }

    /**
     * Configures the banner with 180-height image holders, a text indicator and a 3000 ms
     * auto-turn interval, then sets the pages. It runs on every bind, so each reload creates a
     * fresh indicator view.
     */
    private void setupBanner() {
        TextIndicatorView textIndicatorView = new TextIndicatorView(this);
        bannerView.setHolderCreator(new ImageHolderHeight180Creator())
                .setAutoTurningTime(3000)
                .setIndicator(textIndicatorView)
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View v, int position) {

                    }
                })
                .setPages(bannerPages);
    }
}
