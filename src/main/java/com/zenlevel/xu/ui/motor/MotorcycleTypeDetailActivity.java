/*
 * Displays one motorcycle model fetched by id: the screen asks for location permission, requests
 * the detail with coordinates, and fills a banner, text fields, a merchant list, a shared-image
 * grid, comment avatars and an HTML description from the response. initData wires the views and
 * adapters and starts two detail loads: one with no coordinates, and one from the permission
 * callback with a device fix or fixed fallback coordinates. handleDetail keeps each successful
 * response in motorDetail, and showDetail renders it. The click handler and the favourite toggle
 * both read motorDetail, so every action except going back does nothing until a detail has loaded.
 * Location updates registered while reading a fix are removed in onDestroy.
 */
package com.zenlevel.xu.ui.motor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.permission.RationaleDialog;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.MotorDetailBean;
import com.zenlevel.xu.ui.bean.MotorMerchantBean;
import com.zenlevel.xu.ui.bean.MotorModelBean;
import com.zenlevel.xu.ui.bean.MotorModelParamBean;
import com.zenlevel.xu.ui.bean.MotorModelParamListBean;
import com.zenlevel.xu.ui.bean.local.ApplyAppointmentType;
import com.zenlevel.xu.ui.bean.local.HandleType;
import com.zenlevel.xu.ui.bean.local.LngLatBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.main.ShareActivity;
import com.zenlevel.xu.ui.motor.adapter.MotorMerchantAdapter;
import com.zenlevel.xu.ui.order.adapter.EvaluateDetailAdapter;
import com.zenlevel.xu.ui.publish.PublishActivity;
import com.zenlevel.xu.ui.widget.MyLineDecoration;
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.ImageHolderSquare;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;
import com.zenlevel.xu.ui.widget.banner.OnPageItemClickListener;
import com.zenlevel.xu.utils.CommonUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MotorcycleTypeDetailActivity extends BaseActivity {

    /**
     * Extras key shared by start, which writes the model id, and initData, which reads it back.
     */
    private static final String INTENT_ID = "intent_id";
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.recycler_view_merchant)
    RecyclerView recyclerViewMerchant;
    @BindView(R.id.ll_more_store)
    LinearLayout llMoreStore;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.fl_publisher_avatar3)
    FrameLayout flPublisherAvatar3;
    @BindView(R.id.fl_publisher_avatar2)
    FrameLayout flPublisherAvatar2;
    @BindView(R.id.fl_publisher_avatar1)
    FrameLayout flPublisherAvatar1;
    @BindView(R.id.recycler_view_share)
    RecyclerView recyclerViewShare;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.banner_indicator)
    IndicatorView bannerIndicator;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_publisher_avatar3)
    RoundedImageView ivPublisherAvatar3;
    @BindView(R.id.iv_publisher_avatar2)
    RoundedImageView ivPublisherAvatar2;
    @BindView(R.id.iv_publisher_avatar1)
    RoundedImageView ivPublisherAvatar1;
    @BindView(R.id.iv_publisher_avatar4)
    RoundedImageView ivPublisherAvatar4;
    @BindView(R.id.tv_look_all_store)
    TextView tvLookAllStore;
    @BindView(R.id.status_height)
    StatusBarHeightView statusHeight;
    @BindView(R.id.tv_guiding_price)
    TextView tvGuidingPrice;
    /**
     * Model id from the launching intent; used for the detail request, the favourite request and
     * the share link.
     */
    private int motorId;
    /**
     * Last successfully loaded detail; stays null until a success response arrives, and the click
     * guards depend on that.
     */
    private MotorDetailBean motorDetail;
    private MotorMerchantAdapter merchantAdapter;
    /**
     * Backing list owned by merchantAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference, and it is passed as loaded to the all-merchants screen.
     */
    private ArrayList<MotorMerchantBean> merchants = new ArrayList<>();
    /**
     * Backing list for shareImageAdapter, refilled in place from the comment album on each render.
     */
    private List<String> albumImages = new ArrayList<>();
    /**
     * Page list handed to the banner; initBanner refills it in place rather than replacing it.
     */
    private List<String> banners = new ArrayList<>();
    private EvaluateDetailAdapter shareImageAdapter;
    /**
     * 位置监听器，用于网络定位更新
     */
    private LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };


    /**
     * Launch helper that puts the model id into the extras under INTENT_ID; initData reads those
     * extras directly, so the activity must be started with them, e.g. through this method.
     */
    public static void start(BaseActivity activity, int motorId) {
        Intent intent = new Intent(activity, MotorcycleTypeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_ID, motorId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motorcycle_type_detail;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // getExtras() is dereferenced without a check, so launching without extras fails here.
        motorId = getIntent().getExtras().getInt(INTENT_ID);
        // Fades the back button and status bar area from transparent to opaque white while
        // scrolling. scrollY is capped at 255 and used as the alpha: scrollY 100 gives alpha 100
        // of 255, while scrollY 400 is capped to 255, fully opaque.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 255) {
                    scrollY = 255;
                }
                flBack.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                statusHeight.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
            }
        });
        // Merchants stack vertically with a transparent MyLineDecoration between items.
        recyclerViewMerchant.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMerchant.addItemDecoration(new MyLineDecoration(this, 0.0F, 20.0F,
                R.color.transparent));
        // The adapter receives the merchants field itself, so later clear/addAll calls plus
        // notifyDataSetChanged are enough to refresh it.
        merchantAdapter = new MotorMerchantAdapter(this, merchants);
        merchantAdapter.setListener(new MotorMerchantAdapter.MerchantClickListener() {
            @Override
            public void onMerchantSelected(MotorMerchantBean bean) {
            }
        });
        recyclerViewMerchant.setAdapter(merchantAdapter);
        // Shared album images are laid out three per row.
        recyclerViewShare.setLayoutManager(new GridLayoutManager(this, 3));
        shareImageAdapter = new EvaluateDetailAdapter(this, albumImages);
        recyclerViewShare.setAdapter(shareImageAdapter);
        // Two loads can be in flight: the permission callback loads again with coordinates, while
        // the next line loads at once without them. Each success overwrites motorDetail, so
        // whichever success arrives last is what the screen shows.
        requestLocation();
        loadDetail(null);
    }


    /**
     * Requests the detail for motorId. A null bean sends "0" for both latitude and longitude;
     * otherwise the bean's latitude and longitude strings are sent in that order. The request is
     * retried through RetryFunction, results are observed on the main thread, the subscription
     * passes through RxUtils.bindToLifecycle with this activity, and each emitted response goes to
     * handleDetail.
     */
    private void loadDetail(LngLatBean bean) {
        application.getApiService()
                .motorDetail(application.getToken()
                        , motorId
                        , bean == null ? "0" : bean.getLatitudeString()
                        , bean == null ? "0" : bean.getLongitudeString())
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
                .subscribe(new CallbackSubscriber<BaseBean<MotorDetailBean>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<MotorDetailBean> baseBean) {
                        handleDetail(baseBean);
                    }
                });
    }

    /**
     * A response that is not a success is ignored, so any detail already shown stays in place.
     */
    private void handleDetail(BaseBean<MotorDetailBean> bean) {
        if (bean.isSuccess()) {
            motorDetail = bean.getItems();
            showDetail();
        }
    }


    /**
     * Renders motorDetail into every section; it does nothing while no detail has loaded. List
     * sections are only refreshed when their source list is non-null, so a null list leaves the
     * previous contents in place.
     */
    private void showDetail() {
        if (motorDetail != null) {
            initBanner();
            tvName.setText(StringUtil.formatString(motorDetail.getMotor_name()));
            tvGuidingPrice.setText(StringUtil.formatMoney(motorDetail.getRetail_price()));
            tvHot.setText(String.valueOf(motorDetail.getView_num()));
            // The merchant count is shown followed by a fixed unit suffix.
            tvStoreNum.setText(motorDetail.getMerchant_count() + "家");
            if (motorDetail.getMerchant_list() != null) {
                merchants.clear();
                merchants.addAll(motorDetail.getMerchant_list());
                merchantAdapter.notifyDataSetChanged();
            }
            // The look-all label text comes from the bean's getMerchantCount, which takes this
            // activity as a Context.
            tvLookAllStore.setText(motorDetail.getMerchantCount(this));
            // The description is wrapped by CommonUtil.getHtmlData and loaded as UTF-8 HTML with
            // no base URL.
            String html = CommonUtil.getHtmlData(motorDetail.getContent());
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            application.displayImage(motorDetail.getBrand_logo(), ivBrandLogo);
            tvBrandName.setText(StringUtil.formatString(motorDetail.getBrand_name()));
            if (motorDetail.getComment_album_list() != null) {
                albumImages.clear();
                albumImages.addAll(motorDetail.getComment_album_list());
                shareImageAdapter.notifyDataSetChanged();
            }
            // Avatar slots are filled in reverse frame order: the first comment user goes to frame
            // 3, the second to frame 2, the third to frame 1, and frame 4 is never set here. With
            // two users, frames 3 and 2 are shown and frame 1 is hidden. If the list is null or
            // empty, no frame visibility is changed.
            if (motorDetail.getComment_user_list() != null && !motorDetail.getComment_user_list().isEmpty()) {
                if (motorDetail.getComment_user_list().size() > 0) {
                    flPublisherAvatar3.setVisibility(View.VISIBLE);
                    application.displayImage(motorDetail.getComment_user_list().get(0).getAvatar(), ivPublisherAvatar3);
                } else {
                    flPublisherAvatar3.setVisibility(View.GONE);
                }
                if (motorDetail.getComment_user_list().size() > 1) {
                    flPublisherAvatar2.setVisibility(View.VISIBLE);
                    application.displayImage(motorDetail.getComment_user_list().get(1).getAvatar(), ivPublisherAvatar2);
                } else {
                    flPublisherAvatar2.setVisibility(View.GONE);
                }
                if (motorDetail.getComment_user_list().size() > 2) {
                    flPublisherAvatar1.setVisibility(View.VISIBLE);
                    application.displayImage(motorDetail.getComment_user_list().get(2).getAvatar(), ivPublisherAvatar1);
                } else {
                    flPublisherAvatar1.setVisibility(View.GONE);
                }
            }
            // The share count is formatted with %d, so getComment_user_count must yield an integer
            // type.
            tvShareNum.setText(String.format("%d条分享", motorDetail.getComment_user_count()));
            // The selected state of the favourite icon mirrors isCollected; handleToggleResult
            // updates it the same way after a toggle.
            ivCollect.setSelected(motorDetail.isCollected());
        }
    }

    /**
     * Called from showDetail once motorDetail is known to be non-null; refills the banners list
     * from the detail and configures the indicator and banner before handing over the pages.
     */
    private void initBanner() {
        banners.clear();
        banners.addAll(motorDetail.getBanners());
        bannerIndicator
                .setIndicatorStyle(4)
                .setIndicatorRatio(1.0f)
                .setIndicatorRadius(3.0f)
                .setIndicatorSelectedRatio(1.0f)
                .setIndicatorSpacing(5.0f)
                .setIndicatorSelectedRadius(3.0f)
                .setIndicatorColor(Color.parseColor("#A0A0A0"))
                .setIndicatorSelectorColor(Color.parseColor("#2A2A34"));
        // The banner uses square image holders, turns pages automatically, and is linked to the
        // indicator configured above.
        this.bannerView
                .setHolderCreator(new ImageHolderSquare())
                .setAutoTurningTime(3000)
                .setIndicator(bannerIndicator, false)
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View holder, int position) {
                        // A page tap only shows a short toast containing the tapped position.
                        Toast.makeText(MotorcycleTypeDetailActivity.this, "点击的index:" + position, Toast.LENGTH_SHORT).show();
                    }
                })
                .setPages(banners);
    }


    /**
     * One handler for every bound button. Back always finishes; each other branch first checks
     * that motorDetail has loaded, so taps before the first successful response do nothing.
     */
    @OnClick({R.id.iv_back,
            R.id.iv_params_setting,
            R.id.iv_share,
            R.id.tv_appointment,
            R.id.iv_qiugou,
            R.id.ll_collect,
            R.id.ll_to_brand,
            R.id.tv_rent,
            R.id.ll_ask_price,
            R.id.ll_calculate,
            R.id.ll_more_store,
            R.id.ll_more_publisher,
            R.id.ll_to_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_params_setting:
                if (motorDetail != null) {
                    openParameters();
                }
                break;
            case R.id.iv_share:
                if (motorDetail != null) {
                    // The share link is built from motorId taken from the intent, while the title
                    // and image come from the loaded detail.
                    String shareUrl = String.format("https://share.bikeapp.example/motor/detail/id/%d.html", motorId);
                    ShareActivity.start2(this,
                            shareUrl
                            , "【示例应用】" + motorDetail.getMotor_name()
                            , "点击查看更多图片、参数"
                            , motorDetail.getMotor_img());
                }
                break;
            case R.id.tv_appointment:
                if (motorDetail != null) {
                    // Trial ride, purchase request and price inquiry all open
                    // ApplyAppointmentActivity with the same model id, image, name and price, and
                    // differ only in the ApplyAppointmentType passed.
                    ApplyAppointmentActivity.start(this
                            , ApplyAppointmentType.TryTrain
                            , motorDetail.getMotor_id()
                            , motorDetail.getMotor_img()
                            , motorDetail.getMotor_name()
                            , motorDetail.getRetail_price()
                    );
                }
                break;
            case R.id.iv_qiugou:
                if (motorDetail != null) {
                    ApplyAppointmentActivity.start(this
                            , ApplyAppointmentType.ApplyBuy
                            , motorDetail.getMotor_id()
                            , motorDetail.getMotor_img()
                            , motorDetail.getMotor_name()
                            , motorDetail.getRetail_price()
                    );
                }
                break;
            case R.id.ll_collect:
                if (motorDetail != null) {
                    // The action sent is chosen from the current state: an item already collected
                    // sends Delete, otherwise Add. handleToggleResult flips the local flag only
                    // after the server reports success.
                    HandleType handleType;
                    if (motorDetail.isCollected()) {
                        handleType = HandleType.Delete;
                    } else {
                        handleType = HandleType.Add;
                    }
                    toggleCollect(handleType);
                }
                break;
            case R.id.ll_to_brand:
                if (motorDetail != null) {
                }
                break;
            // Rent and calculate share one branch and open the same screen.
            case R.id.tv_rent:
            case R.id.ll_calculate:
                if (motorDetail != null) {
                    LookForwardActivity.launch(this);
                }
                break;
            case R.id.ll_ask_price:
                if (motorDetail != null) {
                    ApplyAppointmentActivity.start(this
                            , ApplyAppointmentType.AskPrice
                            , motorDetail.getMotor_id()
                            , motorDetail.getMotor_img()
                            , motorDetail.getMotor_name()
                            , motorDetail.getRetail_price()
                    );
                }
                break;
            // Passes the merchants already loaded with the detail, not a fresh query.
            case R.id.ll_more_store:
                if (motorDetail != null) {
                    MotorMerchantActivity.start(this, merchants);
                }
                break;
            case R.id.ll_more_publisher:
                if (motorDetail != null) {
                    MotorShareActivity.start(this, motorDetail.getMotor_id(), motorDetail.getMotor_name());
                }
                break;
            case R.id.ll_to_publish:
                if (motorDetail != null) {
                    PublishActivity.start(this, motorDetail.getMotor_id(), motorDetail.getMotor_name());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Collects every parameter of every model into one flat list and opens ParamSettingActivity
     * with it. Nothing opens when isExistModel is false.
     */
    private void openParameters() {
        if (motorDetail == null) return;
        // isExistModel is checked before getModel_list is iterated, and the loop below
        // dereferences that list without its own null check.
        if (!motorDetail.isExistModel()) {
            return;
        }
        ArrayList<MotorModelParamBean> params = new ArrayList<>();
        // Models with a null or empty parameter list are skipped, and so are sub-lists with no
        // params.
        for (MotorModelBean item : motorDetail.getModel_list()) {
            List<MotorModelParamListBean> paramLists = item.getParam_list();
            if (paramLists == null || paramLists.isEmpty()) {
                continue;
            }
            for (MotorModelParamListBean listItem : paramLists) {
                if (listItem.getParams() != null && !listItem.getParams().isEmpty()) {
                    for (MotorModelParamBean subListItem : listItem.getParams()) {
                        // Values that are blank or exactly "-" are dropped. For one sub-list with
                        // values "120", "-" and "", only the "120" entry is kept.
                        if (StringUtil.isBlank(subListItem.getParam_value())) {
                            continue;
                        }
                        if (subListItem.getParam_value().equals("-")) {
                            continue;
                        }
                        params.add(subListItem);
                    }
                }
            }
        }
        // Launches even when every value was filtered out, passing an empty list.
        ParamSettingActivity.launch(this, params);
    }


    /**
     * Sends the favourite add or delete for this motor, using the Motor object type and the given
     * handle type. A loading dialog is shown on subscribe and dismissed on unsubscribe. The
     * response goes to handleToggleResult together with the same handleType, so the local state
     * follows the action that was requested.
     */
    private void toggleCollect(final HandleType handleType) {
        application.getApiService()
                .handleCollect(application.getToken(), ObjectType.Motor.getType(), motorId, handleType.getType())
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
                    public void onNext(CodeBean bean) {
                        handleToggleResult(bean, handleType);
                    }
                });
    }

    private void handleToggleResult(CodeBean bean, HandleType handleType) {
        if (bean.isSuccess()) {
            // Sets the favourite flag to 1 for Add and 0 for Delete, then re-reads isCollected for
            // the icon so the icon and the detail state stay consistent. The toast text also
            // depends on the action.
            motorDetail.setIs_favorite(handleType == HandleType.Add ? 1 : 0);
            ivCollect.setSelected(motorDetail.isCollected());
            UiUtils.showToastShort(handleType == HandleType.Add ? "收藏成功" : "取消收藏成功");
        }
    }


    /**
     * 请求定位
     */

    private void requestLocation() {
        // Asks at runtime for the location permission group, showing RationaleDialog when a
        // rationale is needed. Either outcome triggers one more loadDetail call with coordinates:
        // a device fix when granted, fixed coordinates when denied.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale(new RationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The fix is read synchronously here; if no provider has a last known
                        // location, the result is (0, 0).
                        LngLatBean lnglat = getCurrentLocation(MotorcycleTypeDetailActivity.this);
                        loadDetail(lnglat);
                }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //权限被拒绝时按默认坐标请求
                        LngLatBean lnglat = new LngLatBean(121.505947, 31.308213);
                        // The bean is built with longitude first, then latitude, matching the
                        // order used in getCurrentLocation.
                        loadDetail(lnglat);
                    }
                })
                .start();
    }

    /**
     * 获取当前位置，优先使用 GPS
     */
    @SuppressLint("MissingPermission")
    private LngLatBean getCurrentLocation(Context context) {
        // Returns a last known fix, preferring GPS. When GPS is enabled, the GPS fix is used, or
        // getNetworkLocation if there is none. When GPS is disabled, network updates are
        // registered and the last known network fix is read. When nothing is available, longitude
        // and latitude stay 0.0.
        double latitude = 0.0,
                longitude = 0.0;
        // The caller's context is used to look up the LocationManager; getNetworkLocation uses
        // this activity instead.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            /**
             * 通过GPS获取位置
             */
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A GPS provider that is enabled but has no fix yet falls through to the network
            // provider rather than returning zeros.
            if (location == null) return getNetworkLocation();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // LngLatBean takes longitude first, so the values are passed in swapped order relative
            // to how they were read.
            return new LngLatBean(longitude, latitude);
        }
        /**
         * 从基站获取位置
         */
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        // getLastKnownLocation returns a cached fix, or null; updates from the registration above
        // do not reach this return value, because it is read right after registering.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            latitude = location.getLatitude(); //纬度
            longitude = location.getLongitude(); //经度
        }
        return new LngLatBean(longitude, latitude);
    }

    /**
     * 通过网络定位获取位置
     */
    @SuppressLint("MissingPermission")
    public LngLatBean getNetworkLocation() {
        // Same steps as the network branch of getCurrentLocation: it registers locationListener
        // for network updates (1000 ms minimum interval, 0 m minimum distance) and returns the
        // cached network fix, or (0, 0) when none exists.
        double latitude = 0.0,
                longitude = 0.0;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        return new LngLatBean(longitude, latitude);
    }

    /**
     * Unregisters locationListener, which getCurrentLocation and getNetworkLocation may have
     * registered with LocationManager, before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

}
