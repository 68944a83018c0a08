/*
 * Backs the personal "mine" page: it fades a compact title bar in as the page scrolls, sends taps
 * on page entries to other activities, and on every resume sends three independent requests (user
 * info, user statistics, coupon status). Each successful reply is written straight into the bound
 * views. Each request runs on the io scheduler and delivers on the main thread, so those view
 * updates happen there. User info is also stored in the userInfo field and given to the
 * application as the current user before refreshUserInfoViews copies it to the screen.
 * Unsuccessful replies leave the views as they were.
 */
package com.zenlevel.xu.ui.main.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CouponStatusBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.bean.UserStatisticsBean;
import com.zenlevel.xu.ui.bean.local.ApplyAppointmentType;
import com.zenlevel.xu.ui.bean.local.OrderType;
import com.zenlevel.xu.ui.motor.LookForwardActivity;
import com.zenlevel.xu.ui.order.MyEvaluateActivity;
import com.zenlevel.xu.ui.order.MyOrderActivity;
import com.zenlevel.xu.ui.order.MyReturnActivity;
import com.zenlevel.xu.ui.personal.AppointmentDriveActivity;
import com.zenlevel.xu.ui.personal.MyApplyActivity;
import com.zenlevel.xu.ui.personal.MyCommentActivity;
import com.zenlevel.xu.ui.personal.MyCouponActivity;
import com.zenlevel.xu.ui.personal.MyFootprintActivity;
import com.zenlevel.xu.ui.personal.SettingActivity;
import com.zenlevel.xu.ui.personal.TwoFragActivity;
import com.zenlevel.xu.ui.personal.UserShareActivity;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Relies on BaseFragment's activity and application fields: activity is passed to every screen
 * launcher, and application supplies the token, API service, network manager and image loading.
 */
public class FragMine extends BaseFragment {


    /**
     * Title-bar copies of the avatar, greeting and name; initData ties their alpha to the scroll
     * position of scrollView.
     */
    @BindView(R.id.iv_avatar_title)
    RoundedImageView ivAvatarTitle;

    @BindView(R.id.tv_hello_title)
    TextView tvHelloTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    /**
     * Full-size header avatar and name; refreshUserInfoViews fills these and the title-bar copies
     * from the same userInfo.
     */
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;

    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R.id.tv_footprint_num)
    TextView tvFootprintNum;

    @BindView(R.id.dot_goods_un_pay)
    View dotGoodsUnPay;
    @BindView(R.id.dot_goods_un_sent)
    View dotGoodsUnSent;
    @BindView(R.id.dot_goods_un_receive)
    View dotGoodsUnReceive;
    @BindView(R.id.dot_goods_comment)
    View dotGoodsComment;

    @BindView(R.id.dot_goods_return)
    View dotGoodsReturn;

    @BindView(R.id.tv_coupon_info)
    TextView tvCouponInfo;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;

    @BindView(R.id.recycler_view_hire)
    RecyclerView recyclerViewHire;
    @BindView(R.id.ll_current_hire)
    LinearLayout llCurrentHire;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    /**
     * Last successfully loaded user info; null until the first successful getUserInfo reply, and
     * refreshUserInfoViews does nothing while it is null.
     */
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine;
    }

    /**
     * Only installs the scroll listener; loading happens in onResume so that it repeats each time
     * the page comes back to the foreground.
     */
    @Override
    protected void initData() {
        // Fade the title bar in while the page scrolls down
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is twice the vertical scroll, capped at 255: scrollY 0 gives 0 (hidden),
                // scrollY 100 gives 200 (about 0.78 opacity), and from scrollY 128 on, 2*scrollY
                // is at least 256, so the default 255 (fully opaque) is kept.
                int alpha = 255;
                if (2 * scrollY <= 255) {
                    alpha = 2 * scrollY;
                }
                // View.setAlpha takes 0 to 1, so the 0 to 255 value is divided by 255; multiplying
                // by 1.0f first makes this a float division instead of an int one that would
                // truncate to 0.
                tvHelloTitle.setAlpha(alpha * 1.0f / 255);
                tvNameTitle.setAlpha(alpha * 1.0f / 255);
                ivAvatarTitle.setAlpha(alpha * 1.0f / 255);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The three fetches do not wait on each other and their replies may arrive in any order;
        // each one writes only its own views.
        fetchUserInfo();
        fetchUserStatistics();
        fetchCouponStatus();
    }

    /**
     * Each listed id is wired to this method through FragMine_ViewBinding, and the switch picks
     * the screen to open by the tapped view's id.
     */
    @OnClick({R.id.iv_avatar_title, R.id.tv_hello_title, R.id.tv_name_title, R.id.iv_avatar,
            R.id.iv_setting, R.id.ll_user_info, R.id.tv_look_coupon, R.id.ll_try_drive, R.id.ll_new_cycle_sell, R.id.ll_share_mine,
            R.id.ll_join_mine, R.id.ll_hire_mine, R.id.ll_goods_un_pay, R.id.ll_goods_un_sent, R.id.ll_goods_un_receive, R.id.ll_goods_comment
            , R.id.tv_look_all_order, R.id.iv_look_all_order,
            R.id.ll_my_collect, R.id.ll_my_praise, R.id.ll_my_comment, R.id.ll_my_footprint, R.id.ll_goods_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                SettingActivity.start(activity);
                break;
            case R.id.tv_look_coupon:
                MyCouponActivity.start(activity);
                break;
            case R.id.ll_hire_mine:
                LookForwardActivity.launch(activity);
                break;
            case R.id.ll_join_mine:
                MyApplyActivity.start(activity);
                break;
            // The three order-state entries open the same MyOrderActivity and differ only in the
            // OrderType they pass.
            case R.id.ll_goods_un_pay:
                MyOrderActivity.start(activity, OrderType.WaitPay);
                break;
            case R.id.ll_goods_un_sent:
                MyOrderActivity.start(activity, OrderType.WaitSent);
                break;
            case R.id.ll_goods_un_receive:
                MyOrderActivity.start(activity, OrderType.WaitReceive);
                break;
            case R.id.ll_goods_comment:
                MyEvaluateActivity.start(activity);
                break;
            // The text and the icon of the all-orders entry share one case and open
            // MyOrderActivity with OrderType.All.
            case R.id.tv_look_all_order:
            case R.id.iv_look_all_order:
                MyOrderActivity.start(activity, OrderType.All);
                break;
            // The buying and test-drive entries share AppointmentDriveActivity and are told apart
            // only by the ApplyAppointmentType argument.
            case R.id.ll_new_cycle_sell:
                AppointmentDriveActivity.start(activity, ApplyAppointmentType.ApplyBuy);
                break;
            case R.id.ll_try_drive:
                AppointmentDriveActivity.start(activity, ApplyAppointmentType.TryTrain);
                break;
            case R.id.ll_share_mine:
                UserShareActivity.start(activity);
                break;
            // Collect and praise open the same TwoFragActivity and differ only in the PageType
            // they pass.
            case R.id.ll_my_collect:
                TwoFragActivity.start(activity, TwoFragActivity.PageType.MyCollect);
                break;
            case R.id.ll_my_praise:
                TwoFragActivity.start(activity, TwoFragActivity.PageType.MyPraise);
                break;
            case R.id.ll_my_comment:
                MyCommentActivity.start(activity);
                break;
            case R.id.ll_my_footprint:
                MyFootprintActivity.start(activity);
                break;
            case R.id.ll_goods_return:
                MyReturnActivity.start(activity);
                break;
        }
    }

    private void fetchUserInfo() {
        // Without a token no user-info request is sent, so userInfo and the header keep whatever
        // they held before.
        if (!application.hasToken()) {
            return;
        }
        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) only sets where the subscribe steps below it run, such as
        // doOnSubscribe. observeOn makes onNext run on the main thread, which the view updates
        // need. Errors pass through retryWhen with RetryFunction(3, 2), which decides whether the
        // request is resubscribed before the subscriber sees them.
        application.getApiService().getUserInfo(application.getToken())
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
                .subscribe(new CallbackSubscriber<BaseBean<UserInfoBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<UserInfoBean> stringBaseBean) {
                        handleUserInfo(stringBaseBean);
                    }

                    // Runs on the main thread because of observeOn; a reply whose isSuccess() is
                    // false is ignored.
                    public void handleUserInfo(BaseBean<UserInfoBean> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            // The same items object goes to the application as the current user
                            // and into userInfo, and it must be stored before refreshUserInfoViews
                            // reads userInfo.
                            application.setCurrentUser(stringBaseBean.getItems());
                            userInfo = stringBaseBean.getItems();
                            refreshUserInfoViews();
                        }
                    }

                });
    }

    private void fetchUserStatistics() {
        // Uses the same io-then-main-thread and retry pipeline as fetchUserInfo, with its own
        // lifecycle binding.
        application.getApiService().getUserStatistics(application.getToken())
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
                .subscribe(new CallbackSubscriber<BaseBean<UserStatisticsBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<UserStatisticsBean> stringBaseBean) {
                        handleUserStatistics(stringBaseBean);
                    }

                    public void handleUserStatistics(BaseBean<UserStatisticsBean> stringBaseBean) {
                        // Favorites, likes, comments and views go into the four counters via
                        // String.valueOf; for example, a favorite_num of 12 shows as "12". An
                        // unsuccessful reply changes nothing.
                        if (stringBaseBean.isSuccess()) {
                            tvCollectNum.setText(String.valueOf(stringBaseBean.getItems().getFavorite_num()));
                            tvPraiseNum.setText(String.valueOf(stringBaseBean.getItems().getLike_num()));
                            tvCommentNum.setText(String.valueOf(stringBaseBean.getItems().getComment_num()));
                            tvFootprintNum.setText(String.valueOf(stringBaseBean.getItems().getView_num()));


                        }
                    }

                });
    }

    private void refreshUserInfoViews() {
        // Reached only after a successful user-info reply. Both avatar views load the same
        // getAvatar() value and both name views get the same StringUtil.formatString result, so
        // the header and title bar show the same user.
        if (userInfo != null) {
            application.displayImage(userInfo.getAvatar(), ivAvatar);
            application.displayImage(userInfo.getAvatar(), ivAvatarTitle);
            tvName.setText(StringUtil.formatString(userInfo.getNickname()));
            tvNameTitle.setText(StringUtil.formatString(userInfo.getNickname()));
        }

    }

    private void fetchCouponStatus() {
        // Uses the same pipeline again; only the unused-coupon count from the reply is used.
        application.getApiService().getCouponStatus(application.getToken())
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
                .subscribe(new CallbackSubscriber<BaseBean<CouponStatusBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<CouponStatusBean> stringBaseBean) {
                        handleCouponStatus(stringBaseBean);
                    }

                    public void handleCouponStatus(BaseBean<CouponStatusBean> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            // The resource format_coupon_can_use is filled through
                            // Fragment.getString(int, Object...) with getUnused_count() as its one
                            // argument.
                            String couponInfo = getString(R.string.format_coupon_can_use, stringBaseBean.getItems().getUnused_count());
                            tvCouponInfo.setText(couponInfo);
                        }
                    }

                });
    }

}
