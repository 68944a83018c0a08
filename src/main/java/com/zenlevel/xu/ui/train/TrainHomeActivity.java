/*
 * Shows a filterable, paged list of training events under a rotating banner. initData sets up the
 * list and banner, requests page 0 and prefetches the brand list. Load-more requests the current
 * pageIndex, and each successful page advances it. A brand picked in BrandActivity or a city
 * picked in ChooseCityActivity comes back through onActivityResult, which updates the labels,
 * resets pageIndex to 0 and reloads. A tap on the brand area reuses the cached filterBean; if none
 * has arrived yet, it fetches the brands first and then opens the picker.
 */
package com.zenlevel.xu.ui.train;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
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
import com.zenlevel.xu.ui.bean.BannerBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.BrandItemsBean;
import com.zenlevel.xu.ui.bean.CityBean;
import com.zenlevel.xu.ui.bean.ListWithBannerBean;
import com.zenlevel.xu.ui.bean.MotorFiltersBackBean;
import com.zenlevel.xu.ui.bean.TrainListBean;
import com.zenlevel.xu.ui.main.BrandActivity;
import com.zenlevel.xu.ui.train.adapter.TrainAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.ui.widget.VerticalExpandIndicatorView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.ImageHolderHeight250Creator;
import com.zenlevel.xu.ui.widget.banner.OnPageItemClickListener;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TrainHomeActivity extends BaseActivity {

    /**
     * Tells loadBrandFilters what to do once the brand list arrives: ToBrand opens the brand
     * picker, and None only caches the result in filterBean.
     */
    public enum FilterAction {
        ToBrand, None
    }

    // 品牌
    public static final int REQUEST_BRAND = 35;
    /**
     * Request codes for the city and brand pickers. onActivityResult tells the two results apart
     * by these values, so they must differ.
     */
    private static final int REQUEST_CITY = 34;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_red)
    TextView tvRightRed;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list handed to the banner; it is refilled in place when page 0 brings banners.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Shared with TrainAdapter, which draws it, and passed to handleListResult with each new page.
     */
    private List<TrainListBean> trainList = new ArrayList<>();
    private TrainAdapter adapter;
    /**
     * Brand list plus the selected brand. It stays null until a brand fetch succeeds, and
     * hasFilterBean uses that to decide whether a tap must fetch first.
     */
    private MotorFiltersBackBean filterBean;
    private CityBean city;
    /**
     * Next page to request: 0 after a filter change, and incremented after each successful page.
     */
    private int pageIndex = 0;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_home;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("安驾培训");
        tvRightRed.setText("往期");
        // Pull-to-refresh is off, so new data comes only from load-more, which asks for the
        // current pageIndex.
        smartRefreshLayout.setEnableRefresh(false);
        loadingLayout.setEmptyText("暂无相关活动");
        loadingLayout.setEmptyImage(R.drawable.icon_empty_train);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadTrainPage(pageIndex);
            }
        });
        adapter = new TrainAdapter(this, trainList, false);
        adapter.setClickListener(new TrainAdapter.TrainItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes trainList directly, because the adapter draws that same
                // list.
                TrainDetailActivity.start(TrainHomeActivity.this, trainList.get(position).getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setupBanner();
        // Brand data is prefetched with None so that a later tap on the brand area can open the
        // picker at once.
        loadTrainPage(pageIndex);
        loadBrandFilters(FilterAction.None);
    }

    /**
     * Builds the banner with 5000 ms auto-turning and a new vertical indicator, and binds it to
     * bannerList; tapping a page only shows a toast with its position. It runs again after page 0
     * refills bannerList, so the banner shows the new pages.
     */
    private void setupBanner() {
        VerticalExpandIndicatorView indicatorView = new VerticalExpandIndicatorView(this);
        bannerView.setHolderCreator(new ImageHolderHeight250Creator()).setAutoTurningTime(5000L).setIndicator(indicatorView)
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int position) {
                        UiUtils.showToastShort("点击的index:" + position);
                    }
                }).setPages(bannerList);
    }


    /**
     * Opens this screen with a slide-in-from-right transition.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, TrainHomeActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    /**
     * Dispatches the four bound click targets by view id. Back closes the screen, the right-hand
     * text opens past events, the brand area opens the brand picker (fetching brands first if
     * needed), and the area bar opens the city picker for a result.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_red, R.id.ll_brand, R.id.ll_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_red: // 往期
                TrainHistoryActivity.start(this);
                break;
            case R.id.ll_brand: // 品牌
                if (hasFilterBean()) {
                    BrandActivity.launch(this, filterBean, REQUEST_BRAND);
                } else {
                    loadBrandFilters(FilterAction.ToBrand);
                }
                break;
            case R.id.ll_area: // 地区
                ChooseCityActivity.launchForResult(this, REQUEST_CITY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data leave the filters unchanged. A result from
        // either picker replaces that filter and goes through refreshFilterLabels, which also
        // restarts paging from page 0.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CITY: // 城市
                    city = data.getExtras().getParcelable("intent_result_city");
                    refreshFilterLabels();
                    break;
                case REQUEST_BRAND: // 品牌
                    filterBean = data.getExtras().getParcelable("intent_filter_bean");
                    refreshFilterLabels();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Marks each filter label as selected and shows the chosen brand or city name, or falls back
     * to the default label when nothing is chosen. It then starts over at page 0 with the new
     * filters.
     */
    private void refreshFilterLabels() {
        if (filterBean != null && filterBean.getSelectedBrandListBean() != null) {
            tvBrand.setSelected(true);
            tvBrand.setText(StringUtil.formatString(filterBean.getSelectedBrandListBean().getBrand_name_cn()));
        } else {
            tvBrand.setSelected(false);
            tvBrand.setText("品牌");
        }

        if (city != null) {
            tvArea.setSelected(true);
            tvArea.setText(city.getName());
        } else {
            tvArea.setSelected(false);
            tvArea.setText("地区");
        }
        pageIndex = 0;
        //初始化数据
        loadTrainPage(pageIndex);
    }

    /**
     * Fetches the brand list on the io scheduler and delivers it on the main thread. On success,
     * filterBean is replaced by a new bean built from the list; an unsuccessful result leaves
     * filterBean as it was.
     */
    private void loadBrandFilters(FilterAction filterAction) {
        application.getApiService().getBrandItems(application.getToken())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                        handleBrandResult((BaseBean<BrandItemsBean>) o);
                    }

                    public void handleBrandResult(BaseBean<BrandItemsBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            filterBean = new MotorFiltersBackBean();
                            filterBean.setBrand_list(baseResult.getItems());
                            switch (filterAction) {
                                case ToBrand:
                                    BrandActivity.launch(TrainHomeActivity.this, filterBean, REQUEST_BRAND);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    private boolean hasFilterBean() {
        return filterBean != null;
    }

    /**
     * Turns the current filters into ids, sending 0 for a brand or city that is not set. For
     * example, with no brand and a city whose id is 12, page 0 becomes getTrainList(token, 0, 0,
     * 12, 0, 20).
     */
    private void loadTrainPage(int pageIndex) {
        int brand_id = 0;
        if (filterBean != null && filterBean.getSelectedBrandListBean() != null) {
            brand_id = filterBean.getSelectedBrandListBean().getBrand_id();
        }
        int city_id = 0;
        if (city != null) {
            city_id = city.getId();
        }
        requestTrainList(brand_id, city_id, pageIndex);
    }

    /**
     * Requests one page of 20 items. Inside the subscriber, pageIndex is the page this call asked
     * for, not the field, so pageIndex == 0 marks a first-page load for error handling and for the
     * banner refresh.
     */
    private void requestTrainList(int brand_id, int city_id, final int pageIndex) {
        application.getApiService().getTrainList(application.getToken(), 0, brand_id, city_id, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleTrainResult((BaseBean<ListWithBannerBean<TrainListBean, BannerBean>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleRefreshError(smartRefreshLayout, loadingLayout, pageIndex == 0);
                    }

                    public void handleTrainResult(BaseBean<ListWithBannerBean<TrainListBean, BannerBean>> baseResult) {
                        if (baseResult.isSuccess() && baseResult.getItems() != null) {
                            onTrainListLoaded(baseResult.getItems().getList(), pageIndex);
                            // Banners are taken only from the first page, and only when the
                            // response carries a banner list.
                            if (pageIndex == 0 && baseResult.getItems().getBanner_list() != null) {
                                bannerList.clear();
                                bannerList.addAll(baseResult.getItems().getBanner_list());
                                setupBanner();
                            }
                        } else {
                            // An unsuccessful result or missing items are handled the same way as
                            // a network error.
                            handleRefreshError(smartRefreshLayout, loadingLayout, pageIndex == 0);
                        }
                    }
                });
    }

    /**
     * Merges the page into trainList through handleListResult, redraws the adapter, then advances
     * the pageIndex field. For example, page 0 loads, pageIndex becomes 1, and the next load-more
     * asks for page 1.
     */
    public void onTrainListLoaded(List<TrainListBean> list, int pageIndex) {
        handleListResult(smartRefreshLayout, loadingLayout, trainList, list, pageIndex);
        adapter.notifyDataSetChanged();
        this.pageIndex++;
    }
}
