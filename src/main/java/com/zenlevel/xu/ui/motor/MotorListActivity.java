/*
 * Shows a paged two-column grid of motorcycle items, fetched with the filter ids, price bounds,
 * sort field and sort rule held in listBody, above a horizontal bar of removable condition chips.
 * Sort tabs, chip deletion, the clear button and results from the brand and filter screens all
 * change listBody and then call reloadFirstPage. That method sets pageIndex to 0 and calls
 * loadData, and each successful page passes through onListLoaded, which advances pageIndex for the
 * next load-more. filterBean is the shared filter model: it comes from the launch intent, from
 * getMotorFilters in navigateTo, or from the other screens' results, and applyFilter turns it into
 * both the chips and the listBody ids. The brand and filter tabs need filterBean before they can
 * open their screens, so navigateTo fetches it first while it is still null.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BannerBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.HireItemBean;
import com.zenlevel.xu.ui.bean.ListWithBannerBean;
import com.zenlevel.xu.ui.bean.MotorFiltersBackBean;
import com.zenlevel.xu.ui.bean.MotorcycleTypeBean;
import com.zenlevel.xu.ui.bean.PriceBean;
import com.zenlevel.xu.ui.bean.SelectBeanInterface;
import com.zenlevel.xu.ui.bean.VolumeBean;
import com.zenlevel.xu.ui.bean.local.FilterPriceRangeBean;
import com.zenlevel.xu.ui.bean.local.MotorListBody;
import com.zenlevel.xu.ui.bean.local.OrderField;
import com.zenlevel.xu.ui.bean.local.OrderRule;
import com.zenlevel.xu.ui.main.BrandActivity;
import com.zenlevel.xu.ui.main.FilterHireActivity;
import com.zenlevel.xu.ui.main.adapter.ConditionAdapter;
import com.zenlevel.xu.ui.main.adapter.HireAdapter;
import com.zenlevel.xu.ui.search.SearchActivity;
import com.zenlevel.xu.ui.widget.GridSpacingItemDecoration;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 摩托车列表
 */

public class MotorListActivity extends BaseActivity {


    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_heat)
    TextView tvHeat;
    @BindView(R.id.iv_heat_up)
    ImageView ivHeatUp;
    @BindView(R.id.iv_heat_down)
    ImageView ivHeatDown;
    @BindView(R.id.ll_heat)
    LinearLayout llHeat;
    @BindView(R.id.tv_monthly_rent)
    TextView tvMonthlyRent;
    @BindView(R.id.iv_monthly_rent_up)
    ImageView ivMonthlyRentUp;
    @BindView(R.id.iv_monthly_rent_down)
    ImageView ivMonthlyRentDown;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.recycler_view_condition)
    RecyclerView recyclerViewCondition;
    @BindView(R.id.ll_clear_condition)
    LinearLayout llClearCondition;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    //当前加载的页码
    private int pageIndex = 0;
    /**
     * Backing list shared with hireAdapter; handleListResult receives it with each new page, and
     * the adapter is notified afterwards.
     */
    private List<HireItemBean> hireItems = new ArrayList<>();
    private HireAdapter hireAdapter;
    //筛选请求码
    public static final int REQUEST_FILTER = 516;
    //品牌选择
    public static final int REQUEST_BRAND = 517;
    /**
     * Request parameters for getMotorList. 0 marks an unset id and -1 an unset price bound, as
     * applyFilter and the chip-delete handler write them.
     */
    private MotorListBody listBody = new MotorListBody();
    /**
     * Filled only by applyFilter from filterBean, so filterBean is non-null whenever this
     * list has items.
     */
    private List<SelectBeanInterface> conditionItems = new ArrayList<>();
    private ConditionAdapter conditionAdapter;
    /**
     * Filter model passed to and returned from BrandActivity and FilterHireActivity; null until
     * the launch intent or navigateTo supplies one, which is what hasFilterBean checks.
     */
    private MotorFiltersBackBean filterBean;

    /**
     * Intent extra key written by startWithFilter and read in initData.
     */
    private static final String EXTRA_BEAN = "intent_bean";

    /**
     * Opens the list with no preset filter, sliding in from the right.
     */
    public static void start(final BaseActivity activity) {
        Intent intent = new Intent(activity, MotorListActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }
    /**
     * Opens the list with backBean as its initial filter; initData finds it under EXTRA_BEAN and
     * runs applyFilter instead of the default load.
     */
    public static void startWithFilter(final BaseActivity activity, MotorFiltersBackBean backBean) {
        Intent intent = new Intent(activity, MotorListActivity.class);
        intent.putExtra(EXTRA_BEAN, backBean);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motor_list;
    }

    /**
     * Runs once the layout is bound. Either branch ends in exactly one first-page load:
     * applyFilter ends by calling reloadFirstPage, and the else branch calls it
     * directly.
     */
    @Override
    protected void initData() {
        applyStatusBarStyle();
        // The monthly-rent tab gets this label at runtime, whatever text the layout sets.
        tvMonthlyRent.setText("价格");
        // Pull-to-refresh restarts from page 0, while load-more requests pageIndex, which
        // onListLoaded has already moved one past the last page received.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            reloadFirstPage();
        }
    });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadData(pageIndex);
        }
    });

        // Two-column grid; the decoration is given the same column count and the 12dp and 4.5dp
        // spacings converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int svBigPadding = (int) DeviceUtils.dpToPixel(this, 12);
        int svSmallPadding = (int) DeviceUtils.dpToPixel(this, 4.5f);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, svBigPadding, svBigPadding, svSmallPadding));
        hireAdapter = new HireAdapter(this, hireItems, true);
        hireAdapter.setListener(new HireAdapter.ItemClickListener() {
        @Override
        public void onClick(HireItemBean bean) {
            // Opening the detail screen needs only the tapped item's motor id.
            MotorcycleTypeDetailActivity.start(activity, bean.getMotor_id());
        }
    });
        recyclerView.setAdapter(hireAdapter);

        // Chips scroll horizontally and are backed by conditionItems, so every change to that list
        // must be followed by a notify on conditionAdapter.
        recyclerViewCondition.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        conditionAdapter = new ConditionAdapter(activity, conditionItems);
        conditionAdapter.setOnDeleteListener(new ConditionAdapter.OnDeleteListener() {
        @Override
        public void onDelete(int position) {
            // The removed chip's type decides which selection in filterBean and which value in
            // listBody are cleared. An item matching none of these types is still removed from the list.
            if (conditionItems.get(position) instanceof VolumeBean) {
                // The selection is cleared in filterBean as well as in listBody, so the model
                // later handed to the brand or filter screen no longer carries this choice;
                // filterBean is non-null here because chips exist only after applyFilter.
                filterBean.setSelectedVolumeBean(null);
                listBody.setVolumeId(0);
            } else if (conditionItems.get(position) instanceof BrandListBean) {
                filterBean.setSelectedBrandListBean(null);
                listBody.setBrand_id(0);
            } else if (conditionItems.get(position) instanceof MotorcycleTypeBean) {
                filterBean.setSelectedMotorcycleTypeBean(null);
                listBody.setMotorTypeId(0);
            } else if (conditionItems.get(position) instanceof FilterPriceRangeBean) {
                filterBean.setSelectedPriceRangeBean(null);
                // -1 on both bounds is the same unset value applyFilter writes when no valid price
                // range is chosen.
                listBody.setMin_price(-1);
                listBody.setMax_price(-1);
            } else if (conditionItems.get(position) instanceof PriceBean) {
                filterBean.setSelectedPriceBean(null);
                listBody.setPrice_id(0);
            }
            // Removal comes after the type checks, since they read the item at position.
            conditionItems.remove(position);
            conditionAdapter.notifyDataSetChanged();
            // The order field is reset when the last chip goes.
            if (conditionItems.isEmpty()) {
                llCondition.setVisibility(View.GONE);
                listBody.reset();
            }
            // Tabs are redrawn from listBody after any reset, then the list reloads from page 0
            // with the remaining conditions.
            updateSortTabs();
            reloadFirstPage();
        }
    });
        recyclerViewCondition.setAdapter(conditionAdapter);
        //带筛选条件启动
        if (getIntent().hasExtra(EXTRA_BEAN)) {
            // applyFilter applies the passed filter to listBody and loads the first page.
            filterBean = getIntent().getExtras().getParcelable(EXTRA_BEAN);
            applyFilter();
        } else {
            //无筛选条件启动
            tvSynthesize.setSelected(true);
            // Fetches filterBean ahead of time with no screen to open afterwards, so a later brand
            // or filter tap can open its screen directly.
            navigateTo(FilterAction.None);
            reloadFirstPage();
        }
    }

    /** 加载数据 */
    private void loadData(final int page) {
        // Every listBody field is sent as is, so unset ids go out as 0 and unset price bounds as
        // -1; the page size is fixed at 20. The request runs on an io thread and results are
        // observed on the main thread, where the views are touched.
        application.getApiService().getMotorList(application.getToken(), listBody.getPrice_id(), listBody.getBrand_id(), listBody.getMotorTypeId(), listBody.getVolumeId(),
                listBody.getMin_price(), listBody.getMax_price(), listBody.getOrderField().getType(), listBody.getOrder_rule().getType(),
                page, 20)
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
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // When retryWhen gives up, only the refresh or load-more state for this
                        // page is ended; hireItems and pageIndex stay as they were.
                        handleRefreshState(smartRefreshLayout, loadingLayout, page);
                    }
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers an Object, cast unchecked to the paged
                        // response type.
                        BaseBean<ListWithBannerBean<HireItemBean, BannerBean>> bean = (BaseBean) o;
                        // On a failed or empty response only the refresh state is ended, and
                        // pageIndex keeps its value.
                        if (bean.isSuccess() && bean.getItems() != null) {
                            onListLoaded(bean.getItems().getList(), page);
                        } else {
                            handleRefreshState(smartRefreshLayout, loadingLayout, page);
                        }
                    }
                });
    }
    //加载列表结束之后的动作
    public void onListLoaded(List<HireItemBean> list, int page) {
        // hireItems, the new list and the page number go to handleListResult together, and the
        // adapter is notified only after it returns.
        handleListResult(smartRefreshLayout, loadingLayout, hireItems, list, page);
        hireAdapter.notifyDataSetChanged();
        // Incremented only here, on a successful response. Example: page 0 loads, pageIndex
        // becomes 1, so the next load-more asks for page 1.
        pageIndex++;
    }

    //点击事件
    @OnClick({ R.id.iv_back, R.id.ll_search, R.id.ll_monthly_rent, R.id.ll_brand, R.id.ll_filter, R.id.ll_heat, R.id.tv_synthesize, R.id.ll_clear_condition})
    public void onClick(View view) {
        // Every sort tab first clears the shown filter conditions through clearConditions, then
        // reloads from page 0.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                SearchActivity.start(this);
                break;
            // Unlike the sort tabs, this branch also calls listBody.reset, since clearConditions
            // itself leaves listBody untouched.
            case R.id.ll_clear_condition:
                clearConditions();
                listBody.reset();
                updateSortTabs();
                reloadFirstPage();
                break;
            case R.id.ll_monthly_rent:
                clearConditions();
                // A second tap on the active tab calls changeOrderRule; coming from any other
                // field always starts in DESC. Example: first tap gives MONTHLY_RENT with DESC,
                // the next tap keeps MONTHLY_RENT and changes the rule.
                if (listBody.getOrderField() == OrderField.MONTHLY_RENT) {
                    listBody.changeOrderRule();
                } else {
                    listBody.setOrderField(OrderField.MONTHLY_RENT);
                    listBody.setOrder_rule(OrderRule.DESC);
                }
                updateSortTabs();
                reloadFirstPage();
                break;
            case R.id.tv_synthesize:
                // Nothing happens when comprehensive order is already active; only a change of
                // field clears the chips and reloads, and the order rule is left as it was.
                if (listBody.getOrderField() != OrderField.COMPREHENSIVE) {
                    clearConditions();
                    listBody.setOrderField(OrderField.COMPREHENSIVE);
                    updateSortTabs();
                    reloadFirstPage();
                }
                break;
            case R.id.ll_heat:
                clearConditions();
                // Same toggle as the monthly-rent tab, applied to the HOT field.
                if (listBody.getOrderField() == OrderField.HOT) {
                    listBody.changeOrderRule();
                } else {
                    listBody.setOrderField(OrderField.HOT);
                    listBody.setOrder_rule(OrderRule.DESC);
                }
                updateSortTabs();
                reloadFirstPage();
                break;
            case R.id.ll_brand:
                // With a cached filterBean the brand screen opens at once; otherwise navigateTo
                // fetches the model and opens the screen only if the response succeeds.
                if (hasFilterBean()) {
                    BrandActivity.launch(MotorListActivity.this.activity, filterBean, REQUEST_BRAND);
                } else {
                    navigateTo(FilterAction.ToBrand);
                }
                break;
            case R.id.ll_filter:
                // Same pattern as the brand tab, opening FilterHireActivity with REQUEST_FILTER.
                if (hasFilterBean()) {
                    FilterHireActivity.start(activity, filterBean, REQUEST_FILTER);
                } else {
                    navigateTo(FilterAction.ToFilter);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing. Both request codes read the returned model
        // under the same key and go through applyFilter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FILTER:
                    filterBean = data.getExtras().getParcelable("intent_filter_bean");
                    applyFilter();
                    break;
                case REQUEST_BRAND:
                    filterBean = data.getExtras().getParcelable("intent_filter_bean");
                    applyFilter();
                    break;
            }
        }
    }

    //根据筛选结果设置条件列表和请求参数，并重新加载
    private void applyFilter() {
        // Chips are rebuilt from scratch in a fixed order: motor type, volume, brand, price range,
        // price. Every field not selected is written back as unset, so values left from an earlier
        // filter do not survive.
        conditionItems.clear();
        if (filterBean.isExistFilterData()) {
            llCondition.setVisibility(View.VISIBLE);
            if (filterBean.getSelectedMotorcycleTypeBean() != null) {
                conditionItems.add(filterBean.getSelectedMotorcycleTypeBean());
                listBody.setMotorTypeId(filterBean.getSelectedMotorcycleTypeBean().getMotor_type_id());
            } else {
                listBody.setMotorTypeId(0);
            }
            if (filterBean.getSelectedVolumeBean() != null) {
                conditionItems.add(filterBean.getSelectedVolumeBean());
                listBody.setVolumeId(filterBean.getSelectedVolumeBean().getVolume_id());
            } else {
                listBody.setVolumeId(0);
            }
            if (filterBean.getSelectedBrandListBean() != null) {
                conditionItems.add(filterBean.getSelectedBrandListBean());
                listBody.setBrand_id(filterBean.getSelectedBrandListBean().getBrand_id());
            } else {
                listBody.setBrand_id(0);
            }
            // A price range counts only when isValidate holds; otherwise both bounds become -1 and
            // no chip is added for it.
            if (filterBean.getSelectedPriceRangeBean() != null && filterBean.getSelectedPriceRangeBean().isValidate()) {
                conditionItems.add(filterBean.getSelectedPriceRangeBean());
                listBody.setMin_price(filterBean.getSelectedPriceRangeBean().getMin_price());
                listBody.setMax_price(filterBean.getSelectedPriceRangeBean().getMax_price());
            } else {
                listBody.setMin_price(-1);
                listBody.setMax_price(-1);
            }
            if (filterBean.getSelectedPriceBean() != null) {
                conditionItems.add(filterBean.getSelectedPriceBean());
                listBody.setPrice_id(filterBean.getSelectedPriceBean().getPrice_id());
            } else {
                listBody.setPrice_id(0);
            }
        } else {
            // With no filter data the chip bar is hidden and the ids in listBody are cleared.
            llCondition.setVisibility(View.GONE);
            listBody.clearFilters();
        }
        conditionAdapter.notifyDataSetChanged();
        // The common filter wins over brand when both exist, so the filter tab rather than the
        // brand tab is highlighted; with neither, the previous order field stays.
        if (filterBean.isExistCommonFilterCondition()) {
            listBody.setOrderField(OrderField.COMMON_FILTER);
        } else if (filterBean.isExistBrandFilterCondition()) {
            listBody.setOrderField(OrderField.BRAND);
        }
        updateSortTabs();
        reloadFirstPage();
    }

    //直接清除显式筛选条件
    private void clearConditions() {
        // filterBean is still null here if no filter has been passed in or fetched; otherwise
        // clearSelect is called on the shared model to match the emptied chip bar.
        if (filterBean != null) {
            filterBean.clearSelect();
        }
        conditionItems.clear();
        conditionAdapter.notifyDataSetChanged();
        llCondition.setVisibility(View.GONE);
    }
    //从第一页重新加载数据
    private void reloadFirstPage() {
        // Every full reload goes through here, so the request always asks for page 0.
        pageIndex = 0;
        loadData(pageIndex);
    }

    //条件筛选布局设置
    private void updateSortTabs() {
        // Each tab is selected only when it matches the current order field, so at most one of
        // these fields is shown as active, with text and icon of the brand and filter tabs
        // changing together.
        tvSynthesize.setSelected(listBody.getOrderField() == OrderField.COMPREHENSIVE);

        tvHeat.setSelected(listBody.getOrderField() == OrderField.HOT);
        tvMonthlyRent.setSelected(listBody.getOrderField() == OrderField.MONTHLY_RENT);
        tvBrand.setSelected(listBody.getOrderField() == OrderField.BRAND);
        ivBrand.setSelected(listBody.getOrderField() == OrderField.BRAND);
        tvFilter.setSelected(listBody.getOrderField() == OrderField.COMMON_FILTER);
        ivFilter.setSelected(listBody.getOrderField() == OrderField.COMMON_FILTER);

        // Arrows need both field and rule: HOT with ASC selects ivHeatUp only, HOT with DESC
        // selects ivHeatDown only, and any other field clears both.
        ivHeatUp.setSelected(listBody.getOrderField() == OrderField.HOT && listBody.getOrder_rule() == OrderRule.ASC);
        ivHeatDown.setSelected(listBody.getOrderField() == OrderField.HOT && listBody.getOrder_rule() == OrderRule.DESC);

        ivMonthlyRentUp.setSelected(listBody.getOrderField() == OrderField.MONTHLY_RENT && listBody.getOrder_rule() == OrderRule.ASC);
        ivMonthlyRentDown.setSelected(listBody.getOrderField() == OrderField.MONTHLY_RENT && listBody.getOrder_rule() == OrderRule.DESC);
    }

    /** 拉取筛选信息 */
    private void navigateTo(final FilterAction action) {
        // Same threading and lifecycle chain as loadData, but the subscriber is a
        // CallbackSubscriber built with the application's network manager and only onNext is
        // overridden.
        application.getApiService().getMotorFilters(application.getToken())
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {

                    @Override
                    public void onNext(Object o) {
                        BaseBean<MotorFiltersBackBean> bean = (BaseBean) o;
                        if (bean.isSuccess()) {
                            // The fetched model is cached even for action None, so hasFilterBean
                            // is true afterwards; a failed response leaves filterBean and the
                            // screen unchanged.
                            filterBean = bean.getItems();
                            switch (action) {
                                case ToBrand:
                                    BrandActivity.launch(activity, filterBean, REQUEST_BRAND);
                                    break;
                                case ToFilter:
                                    FilterHireActivity.start(activity, filterBean, REQUEST_FILTER);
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
     * Tells navigateTo which screen to open once the filter data arrives; None only caches it.
     */
    public enum FilterAction {
        ToFilter, ToBrand, None
    }
}
