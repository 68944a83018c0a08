/*
 * Shows a paged two-column grid of equipment under a banner, with sort tabs (comprehensive, hot,
 * price), a filter screen and a row of removable filter chips. One EquipmentListBody, listBody,
 * holds the whole query. Tab clicks, results from FilterEquipmentActivity and chip deletions each
 * change it, refresh the tab highlights through updateConditionViews, and restart from page 0
 * through loadFirstPage. loadEquipments sends listBody with a page size of 20, and onListLoaded
 * replaces the list on page 0 or appends to it, then advances page. Filter options come from
 * loadFilters into filtersBean, which also carries the user's selections to the filter screen and
 * back.
 */
package com.zenlevel.xu.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BannerBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.EquipmentCategoryBean;
import com.zenlevel.xu.ui.bean.EquipmentFiltersBackBean;
import com.zenlevel.xu.ui.bean.EquipmentListBean;
import com.zenlevel.xu.ui.bean.ListWithBannerBean;
import com.zenlevel.xu.ui.bean.SelectBeanInterface;
import com.zenlevel.xu.ui.bean.local.EquipmentListBody;
import com.zenlevel.xu.ui.bean.local.EquipmentOrderField;
import com.zenlevel.xu.ui.bean.local.FilterPriceRangeBean;
import com.zenlevel.xu.ui.bean.local.OrderRule;
import com.zenlevel.xu.ui.main.EquipmentDetailActivity;
import com.zenlevel.xu.ui.main.FilterEquipmentActivity;
import com.zenlevel.xu.ui.main.adapter.ConditionAdapter;
import com.zenlevel.xu.ui.main.adapter.EquipmentAdapter;
import com.zenlevel.xu.ui.search.SearchActivity;
import com.zenlevel.xu.ui.shoopingcart.ShoppingCartActivity;
import com.zenlevel.xu.ui.widget.GridSpacingItemDecoration;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.ImageHolderHeight130Creator;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;
import com.zenlevel.xu.ui.widget.banner.OnPageItemClickListener;
import com.zenlevel.xu.ui.widget.banner.ScaleInTransformer;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragEquipment extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.banner_view)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.banner_indicator)
    IndicatorView indicatorView;
    @BindView(R.id.tv_condition_synthesize)
    TextView tvConditionSynthesize;
    @BindView(R.id.tv_condition_heat)
    TextView tvConditionHeat;
    @BindView(R.id.iv_condition_heat_up)
    ImageView ivConditionHeatUp;
    @BindView(R.id.iv_condition_heat_down)
    ImageView ivConditionHeatDown;
    @BindView(R.id.tv_condition_price)
    TextView tvConditionPrice;
    @BindView(R.id.iv_condition_price_up)
    ImageView ivConditionPriceUp;
    @BindView(R.id.iv_condition_price_down)
    ImageView ivConditionPriceDown;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_shopping_cart_num)
    TextView tvShoppingCartNum;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.ll_clear_condition)
    LinearLayout llClearCondition;
    @BindView(R.id.sRefresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler_view_condition)
    RecyclerView recyclerViewCondition;

    /**
     * Lower bound, in pixels, of the search bar width: 80dp. The scroll listener starts from this
     * and adds the scroll offset.
     */
    private int minSearchWidth;
    /**
     * Upper bound of the search bar width: screen width minus 96dp. For example, at density 3 on a
     * 1080px screen this is 1080 - 288 = 792px.
     */
    private int maxSearchWidth;
    private EquipmentAdapter adapter;
    /**
     * The same list instance is handed to EquipmentAdapter, so every change to it must be followed
     * by adapter.notifyDataSetChanged().
     */
    private List<EquipmentListBean> equipmentList = new ArrayList<>();
    /**
     * Last vertical offset reported by scrollView, clamped to be at least 0.
     */
    private int scrollY = 0;
    /**
     * Backing list passed to banner.setPages. It is refilled only by page-0 responses that carry
     * banners.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    /**
     * Current query: sort field and rule, category, brand and price bounds. In this class 0 is
     * written for "no category/brand" and -1 for "no price bound".
     */
    private EquipmentListBody listBody = new EquipmentListBody();

    /**
     * Null until loadFilters succeeds, and replaced by the parcel the filter screen returns. Chips
     * are built from its selected beans.
     */
    private EquipmentFiltersBackBean filtersBean;

    /**
     * Index of the next page to request. loadFirstPage sets it to 0, and each successful
     * onListLoaded adds one.
     */
    private int page = 0;

    /**
     * Bumped by every loadFirstPage. Each request captures the value at send time so its response
     * can be matched against the latest reload.
     */
    private int loadGeneration = 0;

    private ConditionAdapter conditionAdapter;
    /**
     * Chip beans shown in recyclerViewCondition, always in the order category, brand, price range
     * as built by updateConditions.
     */
    private List<SelectBeanInterface> conditionList = new ArrayList<>();

    /**
     * Request code for the filter screen. onActivityResult handles a result only when it matches
     * this code.
     */
    public static final int REQUEST_CODE_FILTER = 0x301;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_equipment;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh restarts from page 0 and a new generation, while load-more asks for the
        // current value of page, the next page not yet loaded.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadEquipments(page);
            }
        });
        // Both widths are computed once here, so a later change in screen width does not update
        // them.
        minSearchWidth = (int) DeviceUtils.dpToPixel(activity, 80);
        maxSearchWidth = (int) (DeviceUtils.getScreenWidth(activity) - DeviceUtils.dpToPixel(activity, 96));
        // Two-column grid; the item decoration below is built with the same column count of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        int spacing = (int) DeviceUtils.dpToPixel(activity, 12);
        int verticalSpacing = (int) DeviceUtils.dpToPixel(activity, 4.5f);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, spacing, verticalSpacing));
        adapter = new EquipmentAdapter(activity, equipmentList);
        adapter.setListener(new EquipmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(EquipmentListBean bean) {
                // Opening the detail screen needs only the item's goods id.
                EquipmentDetailActivity.start(activity, bean.getGoods_id());
            }
        });
        recyclerView.setAdapter(adapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The listener parameter scrollY shadows the field, hence the explicit
                // FragEquipment.this.
                FragEquipment.this.scrollY = scrollY;
                // Overscroll can report negative offsets; clamping them keeps the bar at its
                // minimum width and unselected.
                FragEquipment.this.scrollY = FragEquipment.this.scrollY < 0 ? 0 : FragEquipment.this.scrollY;

                // Any scroll past the top switches the search icon, text and container to their
                // selected state.
                ivSearch.setSelected(FragEquipment.this.scrollY > 0);
                tvSearch.setSelected(FragEquipment.this.scrollY > 0);
                llSearch.setSelected(FragEquipment.this.scrollY > 0);
                ViewGroup.LayoutParams layoutParams = llSearch.getLayoutParams();
                // The width grows one pixel per pixel scrolled, then is clamped to [min, max].
                // With min 240 and max 792, scrollY 300 gives 540 and scrollY 700 gives 792.
                int width = minSearchWidth + FragEquipment.this.scrollY;
                width = width > maxSearchWidth ? maxSearchWidth : width;
                width = width < minSearchWidth ? minSearchWidth : width;
                layoutParams.width = width;
                llSearch.setLayoutParams(layoutParams);
            }
        });
        // Chips scroll horizontally in a single row.
        recyclerViewCondition.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        conditionAdapter = new ConditionAdapter(activity, conditionList);
        conditionAdapter.setOnDeleteListener(new ConditionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Chips are added only in updateConditions, which reads filtersBean, so
                // filtersBean is non-null whenever a chip can be deleted. Clearing the matching
                // selection keeps the filter screen from showing it as still chosen, and clearing
                // its value in listBody keeps it out of the request.
                if (conditionList.get(position) instanceof EquipmentCategoryBean) {
                    filtersBean.setSelectedCategoryBean(null);
                    listBody.setCategory_id(0);
                } else if (conditionList.get(position) instanceof BrandListBean) {
                    filtersBean.setSelectedBrandListBean(null);
                    listBody.setBrand_id(0);
                } else if (conditionList.get(position) instanceof FilterPriceRangeBean) {
                    filtersBean.setSelectedPriceRangeBean(null);
                    // -1 clears both price bounds, the same values updateConditions writes when no
                    // valid range is selected.
                    listBody.setMin_price(-1);
                    listBody.setMax_price(-1);
                }
                // The bean is removed only after the instanceof checks, because those checks read
                // conditionList at this position.
                conditionList.remove(position);
                conditionAdapter.notifyDataSetChanged();
                // listBody's sort field is reset only when the last chip goes.
                if(conditionList.isEmpty()){
                    llCondition.setVisibility(View.GONE);
                    listBody.reset();
                }
                // Called after the possible reset so the tab highlights match the final listBody.
                updateConditionViews();
                loadFirstPage();
            }
        });
        recyclerViewCondition.setAdapter(conditionAdapter);

        // Fetches filter options without opening the screen, so a later tap on the filter button
        // can open it at once.
        loadFilters(false);

        // Marks the comprehensive tab selected before the first load; updateConditionViews has not
        // run yet.
        tvConditionSynthesize.setSelected(true);

        // Initial list load. It does not wait for loadFilters, because the two requests are
        // independent.
        loadFirstPage();
    }

    /**
     * The hot and price tabs drop chips and filter selections through clearConditions before
     * changing the sort. The comprehensive tab does the same only when it is not already active.
     */
    @OnClick({R.id.fl_to_shopping_cart, R.id.ll_clear_condition,R.id.ll_condition_heat, R.id.ll_condition_price, R.id.ll_filter, R.id.ll_search, R.id.tv_condition_synthesize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                SearchActivity.start(activity);
                break;
            case R.id.fl_to_shopping_cart:
                ShoppingCartActivity.start(activity);
                break;
            case R.id.ll_filter:
                // If filter options have not arrived, loadFilters(true) fetches them and opens the
                // filter screen when the response succeeds.
                if (hasFilterData()) {
                    FilterEquipmentActivity.start(activity, filtersBean, REQUEST_CODE_FILTER);
                } else {
                    loadFilters(true);
                }
                break;
            case R.id.ll_condition_heat:
                clearConditions();
                // Tapping the active hot tab toggles its rule through changeOrderRule. Switching
                // to it from another tab always starts at DESC.
                if (listBody.getOrderField() == EquipmentOrderField.HOT) {
                    listBody.changeOrderRule();
                } else {
                    listBody.setOrderField(EquipmentOrderField.HOT);
                    listBody.setOrder_rule(OrderRule.DESC);
                }
                updateConditionViews();
                loadFirstPage();
                break;
            case R.id.ll_condition_price:
                clearConditions();
                // Same toggle as the hot tab: a repeat tap flips the rule, and a first tap sets
                // PRICE with DESC.
                if (listBody.getOrderField() == EquipmentOrderField.PRICE) {
                    listBody.changeOrderRule();
                } else {
                    listBody.setOrderField(EquipmentOrderField.PRICE);
                    listBody.setOrder_rule(OrderRule.DESC);
                }
                updateConditionViews();
                loadFirstPage();
                break;
            case R.id.tv_condition_synthesize:
                // Re-tapping the comprehensive tab while it is active neither clears anything nor
                // reloads.
                if(listBody.getOrderField()!=EquipmentOrderField.COMPREHENSIVE){
                    clearConditions();
                    listBody.setOrderField(EquipmentOrderField.COMPREHENSIVE);
                    updateConditionViews();
                    loadFirstPage();
                }
                break;
            case R.id.ll_clear_condition:
                // Clears chips and selections, resets the whole query through listBody.reset(),
                // then reloads page 0.
                clearConditions();
                listBody.reset();
                updateConditionViews();
                loadFirstPage();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for REQUEST_CODE_FILTER is handled; a cancelled filter screen leaves
        // the filters and the list as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILTER:
                    // Expects the result Intent to carry the updated filter bean under the key
                    // "intent_filter_bean".
                    filtersBean = data.getExtras().getParcelable("intent_filter_bean");
                    updateConditions();
                    break;
            }
        }
    }

    /**
     * 更新筛选条件，同时请求数据 以及更新条件view
     */
    private void updateConditions() {
        // Chips are rebuilt from scratch, so their order always follows category, brand, price.
        conditionList.clear();
        if (filtersBean.isExistFilterData()) {
            llCondition.setVisibility(View.VISIBLE);

            if (filtersBean.getSelectedCategoryBean() != null) {
                conditionList.add(filtersBean.getSelectedCategoryBean());
                listBody.setCategory_id(filtersBean.getSelectedCategoryBean().getCategory_id());
            } else {
                listBody.setCategory_id(0);
            }

            if (filtersBean.getSelectedBrandListBean() != null) {
                conditionList.add(filtersBean.getSelectedBrandListBean());
                listBody.setBrand_id(filtersBean.getSelectedBrandListBean().getBrand_id());
            } else {
                listBody.setBrand_id(0);
            }

            // A price chip and bounds are used only when the range reports isValidate(); otherwise
            // both bounds are set to -1.
            if (filtersBean.getSelectedPriceRangeBean() != null && filtersBean.getSelectedPriceRangeBean().isValidate()) {
                conditionList.add(filtersBean.getSelectedPriceRangeBean());
                listBody.setMin_price(filtersBean.getSelectedPriceRangeBean().getMin_price());
                listBody.setMax_price(filtersBean.getSelectedPriceRangeBean().getMax_price());
            } else {
                listBody.setMin_price(-1);
                listBody.setMax_price(-1);
            }
        } else {
            // With no selections the chip row hides and every filter value in listBody is cleared.
            llCondition.setVisibility(View.GONE);
            listBody.setCategory_id(0);
            listBody.setBrand_id(0);
            listBody.setMin_price(-1);
            listBody.setMax_price(-1);
        }

        conditionAdapter.notifyDataSetChanged();

        // When selections exist the sort field becomes COMMON_FILTER, which lights the filter tab.
        // With none, the previous sort field stays.
        if (filtersBean.isExistFilterData()) {
            listBody.setOrderField(EquipmentOrderField.COMMON_FILTER);
        }

        updateConditionViews();
        loadFirstPage();
    }

    /**
     * Clears page and bumps loadGeneration before sending, so the new request captures the new
     * generation and any response still pending from earlier no longer matches.
     */
    private void loadFirstPage() {
        page = 0;
        loadGeneration++;
        loadEquipments(page);
    }

    /**
     * Sends every listBody value plus pageIndex and a fixed page size of 20. The generation is
     * captured now so the response can be checked against loadGeneration when it arrives.
     */
    private void loadEquipments(final int pageIndex) {
        final int generation = loadGeneration;
        application.getApiService().getEquipmentList(
                application.getToken(),
                listBody.getBrand_id(),
                listBody.getCategory_id(),
                listBody.getMin_price(),
                listBody.getMax_price(),
                listBody.getOrderField().getType(),
                listBody.getOrder_rule().getType(),
                pageIndex,
                20)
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
                .compose(RxUtils.bindToLifecycle(FragEquipment.this))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request passes the page it asked for to handleRefreshState;
                        // page is not advanced.
                        handleRefreshState(smartRefreshLayout, pageIndex);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Unchecked cast: the subscriber is raw, so the response type is assumed
                        // rather than checked.
                        BaseBean<ListWithBannerBean<EquipmentListBean, BannerBean>> bean = (BaseBean<ListWithBannerBean<EquipmentListBean, BannerBean>>) response;
                        // A response to a request made before the last reload from page 0, an
                        // unsuccessful one or null items leaves the list and page unchanged and
                        // only ends the refresh or load-more.
                        if (generation == loadGeneration && bean.isSuccess() && bean.getItems() != null) {
                            onListLoaded(bean.getItems(), pageIndex);
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * A full page of 20 keeps loading enabled; anything shorter, or a null list, marks the end.
     * For example, a page-0 reply with 20 items calls finishRefresh(500), and one with 13 calls
     * finishRefreshWithNoMoreData.
     */
    private void onListLoaded(ListWithBannerBean<EquipmentListBean, BannerBean> bean, int requestPage) {
        if (requestPage == 0) {
            // Banners are replaced only when the response carries them, so a page-0 reply without
            // banners keeps the old ones on screen.
            if (bean.isExistBanner()) {
                showBanners(bean.getBanner_list());
            }
            // Page 0 replaces the list. The clear happens before the append below, so a refresh
            // never shows old and new items together.
            equipmentList.clear();
            if (bean.getList() != null && bean.getList().size() >= 20) {
                smartRefreshLayout.finishRefresh(500);
            } else {
                smartRefreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            // Same 20-item rule for load-more: a short or null page ends loading.
            if (bean.getList() != null && bean.getList().size() >= 20) {
                smartRefreshLayout.finishLoadMore(500);
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        if (bean.getList() != null) {
            equipmentList.addAll(bean.getList());
        }
        if (equipmentList != null) {
            if (equipmentList.isEmpty()) {
            } else {
            }
        }
        // One full notify covers both the replace and the append cases.
        adapter.notifyDataSetChanged();
        // Advanced only here, after a successful load, so a failed load-more asks for the same
        // page again.
        page++;
    }

    /**
     * Copies the banners into bannerList and rebuilds the indicator and banner settings on every
     * call, then hands the pages to the banner.
     */
    private void showBanners(List<BannerBean> banners) {
        bannerList.clear();
        bannerList.addAll(banners);

        indicatorView
                .setIndicatorStyle(4)
                .setIndicatorRatio(1)
                .setIndicatorRadius(3)
                .setIndicatorSelectedRatio(2.3f)
                .setIndicatorSpacing(3)
                .setIndicatorSelectedRadius(3)
                .setIndicatorColor(Color.parseColor("#A0A0A0"))
                .setIndicatorSelectorColor(Color.parseColor("#2A2A34"));
        banner.setHolderCreator(new ImageHolderHeight130Creator())
                .setAutoTurningTime(3000)
                .setIndicator(indicatorView, false)
                .setPageMargin((int) DeviceUtils.dpToPixel(activity, 12), (int) DeviceUtils.dpToPixel(activity, 8))
                .setPageTransformer(true, new ScaleInTransformer())
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int position) {
                        // A banner tap only shows a short toast with the tapped position.
                        Toast.makeText(activity, "点击的index:" + position, Toast.LENGTH_SHORT).show();
                    }
                })
                .setPages(bannerList);
    }

    /**
     * Derives every highlight from listBody alone. Because orderField holds one value, at most one
     * of the four tabs is selected.
     */
    private void updateConditionViews(){
        tvConditionSynthesize.setSelected(listBody.getOrderField() == EquipmentOrderField.COMPREHENSIVE);
        tvConditionHeat.setSelected(listBody.getOrderField() == EquipmentOrderField.HOT);
        tvConditionPrice.setSelected(listBody.getOrderField() == EquipmentOrderField.PRICE);
        tvFilter.setSelected(listBody.getOrderField() == EquipmentOrderField.COMMON_FILTER);
        ivFilter.setSelected(listBody.getOrderField() == EquipmentOrderField.COMMON_FILTER);

        // The up and down arrows light only for the active hot or price tab, showing ASC or DESC.
        ivConditionHeatUp.setSelected(listBody.getOrderField() == EquipmentOrderField.HOT && listBody.getOrder_rule() == OrderRule.ASC);
        ivConditionHeatDown.setSelected(listBody.getOrderField() == EquipmentOrderField.HOT && listBody.getOrder_rule() == OrderRule.DESC);
        ivConditionPriceUp.setSelected(listBody.getOrderField() == EquipmentOrderField.PRICE && listBody.getOrder_rule() == OrderRule.ASC);
        ivConditionPriceDown.setSelected(listBody.getOrderField() == EquipmentOrderField.PRICE && listBody.getOrder_rule() == OrderRule.DESC);
    }

    /**
     * Clears chips and filter-screen selections and hides the chip row. listBody is left to the
     * caller to update.
     */
    private void clearConditions(){
        // filters may not be loaded yet
        if (filtersBean != null) {
            filtersBean.clearSelect();
        }
        conditionList.clear();
        conditionAdapter.notifyDataSetChanged();
        llCondition.setVisibility(View.GONE);
    }

    /**
     * On success stores the options in filtersBean and, when showFilter is true, opens the filter
     * screen with them. On failure filtersBean stays as it was, so a null bean makes the next
     * filter tap try again.
     */
    private void loadFilters(final boolean showFilter) {
        application.getApiService().getEquipmentFilters(application.getToken())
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
                .compose(RxUtils.bindToLifecycle(FragEquipment.this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object response) {
                        BaseBean<EquipmentFiltersBackBean> bean = (BaseBean<EquipmentFiltersBackBean>) response;
                        if (bean.isSuccess()) {
                            filtersBean = bean.getItems();
                            if (showFilter) {
                                FilterEquipmentActivity.start(activity, filtersBean, REQUEST_CODE_FILTER);
                            }
                        }
                    }
                });
    }

    /**
     * True once any filter options are held, whether from loadFilters or from the filter screen's
     * result.
     */
    private boolean hasFilterData() {
        return filtersBean != null;
    }
}
