/*
 * Shows a paged two-column grid of hire listings with a banner on top, sort tabs, a search bar
 * that widens as the page scrolls, and removable filter chips. A single MotorListBody holds every
 * query setting, and each load reads it through loadPage; refreshList restarts from page 0 and
 * onListLoaded advances the page. The filter bean is fetched once at start and again when the
 * brand or filter screen is asked for before it has arrived. Those screens hand back an updated
 * bean in onActivityResult, and applyFilterResult turns it into chips and request fields. After
 * every change to the request, updateSortSelection redraws the tabs from listBody.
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
import com.zenlevel.xu.ui.bean.HireItemBean;
import com.zenlevel.xu.ui.bean.ListWithBannerBean;
import com.zenlevel.xu.ui.bean.MotorFiltersBackBean;
import com.zenlevel.xu.ui.bean.MotorcycleTypeBean;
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
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.search.SearchActivity;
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

public class FragHire extends BaseFragment {

	/**
	 * Both request codes are handled the same way in onActivityResult: each reads the returned
	 * bean and applies it.
	 */
	public static final int REQUEST_CODE_FILTER = 513;
	public static final int REQUEST_CODE_BRAND = 514;

	// 搜索栏 的整体宽度跟手指滑动的距离和屏幕大小相关
	// 最小是，初始宽度
	private int searchMinWidth;
	// 最大是，屏幕宽度-界面两边的padding.
	private int searchMaxWidth;

	/**
	 * Wraps hireItems, the same list onListLoaded clears and fills, so the list is changed first
	 * and then the adapter is notified.
	 */
	private HireAdapter hireAdapter;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;

	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.iv_search)
	ImageView ivSearch;

	@BindView(R.id.tv_brand)
	TextView tvBrand;
	@BindView(R.id.iv_brand)
	ImageView ivBrand;

	@BindView(R.id.tv_filter)
	TextView tvFilter;
	@BindView(R.id.iv_filter)
	ImageView ivFilter;

	//综合 tvSynthesize
	@BindView(R.id.tv_synthesize)
	TextView tvSynthesize;

	//热度 tvHeat
	@BindView(R.id.tv_heat)
	TextView tvHeat;
	@BindView(R.id.iv_heat_up)
	ImageView ivHeatUp;
	@BindView(R.id.iv_heat_down)
	ImageView ivHeatDown;

	//月租金 tvMonthlyRent
	@BindView(R.id.tv_monthly_rent)
	TextView tvMonthlyRent;
	@BindView(R.id.iv_monthly_rent_up)
	ImageView ivMonthlyRentUp;
	@BindView(R.id.iv_monthly_rent_down)
	ImageView ivMonthlyRentDown;

	@BindView(R.id.recycler_view_condition)
	RecyclerView recyclerViewCondition;
	@BindView(R.id.ll_condition)
	LinearLayout llCondition;


	@BindView(R.id.banner_view)
	Banner banner;
	@BindView(R.id.banner_indicator)
	IndicatorView indicatorView;

	/**
	 * Never negative, because the scroll listener clamps it; it sets the search bar's selected
	 * state and its extra width.
	 */
	private int scrollOffset  = 0; // 滚动视图的滑动值

	private List<BannerBean> bannerList = new ArrayList<>();


	/**
	 * Holds the selected beans from filterBean, in the order applyFilterResult adds them; it is
	 * shared with conditionAdapter, so every change must be followed by a notify.
	 */
	private List<SelectBeanInterface> conditionItems = new ArrayList<>();
	private ConditionAdapter conditionAdapter;

	/**
	 * The next zero-based page to request: refreshList sets it to 0 and each successful
	 * onListLoaded adds 1, so load-more simply asks for the current value.
	 */
	private int page = 0;
	/**
	 * Tells loadFilterAndNavigate which screen to open once filter data arrives; None only stores
	 * the data.
	 */
	public enum FilterAction {
		ToFilter,
		ToBrand,
		None
	}

	/**
	 * Stays null until a filter request succeeds or a screen returns a bean; hasFilterData is just
	 * this null check.
	 */
	private MotorFiltersBackBean filterBean;
	private MotorListBody listBody = new MotorListBody();// 服务器请求信息

	@Override
	protected int getLayoutId() {
		return R.layout.frag_hire;
	}

	@Override
	protected void initData() {
		// Pull-to-refresh starts again from page 0 and replaces the list.
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				refreshList();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// No increment here: page already points past the last page loaded.
				loadPage(page);
			}
		});

		searchMinWidth = (int) DeviceUtils.dpToPixel(activity, 80);
		// Screen width minus 96dp of side space, in pixels, caps how wide the search bar can grow.
		searchMaxWidth = (int) (DeviceUtils.getScreenWidth(activity) - DeviceUtils.dpToPixel(activity, 16 + 40 + 40));

		recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
		int spanCount = 2;
		int spacing = (int) DeviceUtils.dpToPixel(activity, 12);
		int edge = (int) DeviceUtils.dpToPixel(activity, 4.5f);
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, spacing, edge));
		// hireItems is declared further down, but field initializers run when the fragment is
		// built, before initData, so it is not null here.
		hireAdapter = new HireAdapter(activity, hireItems);
		hireAdapter.setListener(new HireAdapter.ItemClickListener() {
			@Override
			public void onClick(HireItemBean bean) {
				MotorcycleTypeDetailActivity.start(activity, bean.getMotor_id());
			}
		});
		recyclerView.setAdapter(hireAdapter);

		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				scrollOffset = scrollY;
				scrollOffset = scrollOffset < 0 ? 0 : scrollOffset;
				ivSearch.setSelected(scrollOffset > 0);
				tvSearch.setSelected(scrollOffset > 0);
				llSearch.setSelected(scrollOffset > 0);

				ViewGroup.LayoutParams layoutParams = llSearch.getLayoutParams();
				// Width grows one pixel per pixel scrolled, clamped to the two bounds; for
				// example, with min 210, max 700 and scroll 50 it is 260, and with scroll 900 it
				// stops at 700.
				int newWidth = searchMinWidth + scrollOffset;
				newWidth = newWidth > searchMaxWidth ? searchMaxWidth : newWidth;
				newWidth = newWidth < searchMinWidth ? searchMinWidth : newWidth;
				layoutParams.width = newWidth;
				llSearch.setLayoutParams(layoutParams);
				
			}
		});

		// 条件列表
		recyclerViewCondition.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		conditionAdapter = new ConditionAdapter(activity, conditionItems);
		conditionAdapter.setOnDeleteListener(new ConditionAdapter.OnDeleteListener() {
			@Override
			public void onDelete(int position) {
				// Clear the matching selection in filterBean and its value in listBody before
				// removing the chip, so neither the next filter or brand screen nor the request
				// keeps it. Chips only exist after applyFilterResult, so filterBean is set here.
				if (conditionItems.get(position) instanceof VolumeBean) {
					filterBean.setSelectedVolumeBean(null);
					// Zero means no volume filter, the same neutral value applyFilterResult
					// writes.
					listBody.setVolumeId(0);
				} else if (conditionItems.get(position) instanceof BrandListBean) {
					filterBean.setSelectedBrandListBean(null);
				} else if (conditionItems.get(position) instanceof MotorcycleTypeBean) {
					filterBean.setSelectedMotorcycleTypeBean(null);
					listBody.setMotorTypeId(0);
				} else if (conditionItems.get(position) instanceof FilterPriceRangeBean) {
					filterBean.setSelectedPriceRangeBean(null);
					// A price of -1 at both ends means no price bound, as in applyFilterResult.
					listBody.setMin_price(-1);
					listBody.setMax_price(-1);
				}
				conditionItems.remove(position);
				conditionAdapter.notifyDataSetChanged();
				if (conditionItems.isEmpty()) {
					llCondition.setVisibility(View.GONE);
					// Once the last chip is gone, every request field goes back to what reset
					// restores, including the sort settings, and updateSortSelection then redraws
					// the tabs from that.
					listBody.reset(); // 没有筛选的时候，将请求信息置为初始状态
				}
				updateSortSelection();
				// 刷新数据
				refreshList();
			}
		});
		recyclerViewCondition.setAdapter(conditionAdapter);

		// 初始化过滤数据
		loadFilterAndNavigate(FilterAction.None);

		// 加载首页数据
		tvSynthesize.setSelected(true);
		// page is still 0 here, so this is the first page request.
		loadPage(page);
	}
	
	//------- banner ---------
	private void initBanner() {
		// Called on each page-0 response that carries a banner list, so the indicator and banner
		// are set up again every time with the current bannerList.
		indicatorView.setIndicatorStyle(4)
				.setIndicatorRatio(1f)
				.setIndicatorRadius(3f)
				.setIndicatorSelectedRatio(2.3f)
				.setIndicatorSpacing(3f)
				.setIndicatorSelectedRadius(3f)
				.setIndicatorColor(Color.parseColor("#A0A0A0"))
				.setIndicatorSelectorColor(Color.parseColor("#2A2A34"));

		banner.setHolderCreator(new ImageHolderHeight130Creator())
				.setAutoTurningTime(3000)
				.setIndicator(indicatorView, false)  // 自定义指示器资源
				.setPageMargin(
						(int)DeviceUtils.dpToPixel(activity, 12),
						(int)DeviceUtils.dpToPixel(activity, 8))
				.setPageTransformer(true, new ScaleInTransformer())
				.setOnPageClickListener(new OnPageItemClickListener() {
					@Override
					public void onPageItemClick(View view, int postion) {
						// 点击事件
						Toast.makeText(activity, "点击的index:" + postion, Toast.LENGTH_SHORT).show();
					}
				})
				.setPages(bannerList);
	}

	// 刷新数据
	private void refreshList() {
		// The old items stay on screen until the response arrives, because onListLoaded clears
		// them only then.
		page = 0;
		loadPage(page);
	}

	@OnClick({
			R.id.ll_search,
			R.id.ll_brand,
			R.id.ll_filter,
			R.id.tv_synthesize,
			R.id.ll_monthly_rent,
			R.id.ll_heat,
			R.id.ll_clear_condition
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_brand:
				// If filter data is not there yet, fetch it and open the brand screen on success;
				// otherwise open it at once with the cached bean.
				if (!hasFilterData()) {
					loadFilterAndNavigate(FilterAction.ToBrand);
				} else {
					BrandActivity.launch(activity, filterBean, REQUEST_CODE_BRAND);
				}
				break;
			case R.id.ll_filter:
				if (!hasFilterData()) {
					loadFilterAndNavigate(FilterAction.ToFilter);
				} else {
					FilterHireActivity.start(activity, filterBean, REQUEST_CODE_FILTER);
				}
				break;
			case R.id.tv_synthesize:
				// Tapping Comprehensive while it is already the sort field does nothing, so chips
				// and the list are not reloaded.
				if (listBody.getOrderField() != OrderField.COMPREHENSIVE) {
					clearConditions();
					listBody.setOrderField(OrderField.COMPREHENSIVE);
					updateSortSelection(); // 更新文字排序的选择状态
					refreshList();
				}
				break;
			case R.id.ll_heat:
				clearConditions();
				// A second tap on Heat hands the direction to changeOrderRule; the first tap
				// switches to Heat, descending.
				if (listBody.getOrderField() == OrderField.HOT) {
					listBody.changeOrderRule();
				} else {
					listBody.setOrderField(OrderField.HOT);
					listBody.setOrder_rule(OrderRule.DESC);
				}
				updateSortSelection(); // 更新文字排序的选择状态
				refreshList();
				break;
			case R.id.ll_monthly_rent:
				clearConditions();
				// Same toggle as Heat: the first tap sets Monthly Rent descending and later taps
				// call changeOrderRule.
				if (listBody.getOrderField() == OrderField.MONTHLY_RENT) {
					listBody.changeOrderRule();
				} else {
					listBody.setOrderField(OrderField.MONTHLY_RENT);
					listBody.setOrder_rule(OrderRule.DESC);
				}
				updateSortSelection(); // 更新文字排序的选择状态
				refreshList();
				break;
			case R.id.ll_clear_condition:
				clearConditions();
				// Unlike the sort tabs, this also resets every request field, not just the chips.
				listBody.reset();
				updateSortSelection();
				refreshList();
				break;
			case R.id.ll_search:
				SearchActivity.start(activity);
				break;
		}
	}

	/**
	 * Clears only the chips and the selections in filterBean; listBody's filter values are left as
	 * they are unless the caller resets them.
	 */
	private void clearConditions() {
		// 筛选数据可能尚未加载成功
		if (hasFilterData()) {
			filterBean.clearSelect();
		}
		conditionItems.clear();
		conditionAdapter.notifyDataSetChanged();
		llCondition.setVisibility(View.GONE);
	}

	//------- 选择之后回调 ---------


	// 归集所有的筛选条件
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so leaving the filter or brand screen any other way keeps the
		// current filters and list.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_FILTER:
					filterBean = data.getExtras().getParcelable("intent_filter_bean");
					applyFilterResult();
					break;
				case REQUEST_CODE_BRAND:
					filterBean = data.getExtras().getParcelable("intent_filter_bean");
					applyFilterResult();
					break;
			}
		}
	}

	/**
	 * Builds the chips again from filterBean in a fixed order: type, volume, brand, price. Each
	 * missing choice writes its neutral value (0, or -1 for price), so a value from an earlier
	 * pick cannot stay in the request.
	 */
	private void applyFilterResult() {
		conditionItems.clear();
		if (filterBean.isExistFilterData()) {
			llCondition.setVisibility(View.VISIBLE);
			// 车型
			if (filterBean.getSelectedMotorcycleTypeBean() != null) {
				conditionItems.add(filterBean.getSelectedMotorcycleTypeBean());
				listBody.setMotorTypeId(filterBean.getSelectedMotorcycleTypeBean().getMotor_type_id());
			} else {
				listBody.setMotorTypeId(0);
			}
			// 排量
			if (filterBean.getSelectedVolumeBean() != null) {
				conditionItems.add(filterBean.getSelectedVolumeBean());
				listBody.setVolumeId(filterBean.getSelectedVolumeBean().getVolume_id());
			} else {
				listBody.setVolumeId(0);
			}
			// 品牌
			if (filterBean.getSelectedBrandListBean() != null) {
				conditionItems.add(filterBean.getSelectedBrandListBean());
				listBody.setBrand_id(filterBean.getSelectedBrandListBean().getBrand_id());
			} else {
				listBody.setBrand_id(0);
			}
			// 价格
			if (filterBean.getSelectedPriceRangeBean() !=null && filterBean.getSelectedPriceRangeBean().isValidate()) {
				conditionItems.add(filterBean.getSelectedPriceRangeBean());
				listBody.setMin_price(filterBean.getSelectedPriceRangeBean().getMin_price());
				listBody.setMax_price(filterBean.getSelectedPriceRangeBean().getMax_price());
			} else {
				listBody.setMin_price(-1);
				listBody.setMax_price(-1);
			}
		} else {
			llCondition.setVisibility(View.GONE);
			listBody.clearFilters();
		}
		conditionAdapter.notifyDataSetChanged();

		// 更新筛选标记
		if (filterBean.isExistCommonFilterCondition()) {
			listBody.setOrderField(OrderField.COMMON_FILTER);
		} else if (filterBean.isExistBrandFilterCondition()) {
			listBody.setOrderField(OrderField.BRAND);
		}
		updateSortSelection(); // 更新文字排序的选择状态

		// 刷新数据
		refreshList();
	}

	/**
	 * Every tab's selected state comes from listBody alone, so calling this after any change to
	 * the request keeps the tabs in step, however the change was made.
	 */
	private void updateSortSelection() {
		tvSynthesize.setSelected(listBody.getOrderField() == OrderField.COMPREHENSIVE);
		tvHeat.setSelected(listBody.getOrderField() == OrderField.HOT);
		tvMonthlyRent.setSelected(listBody.getOrderField() == OrderField.MONTHLY_RENT);

		tvBrand.setSelected(listBody.getOrderField() == OrderField.BRAND);
		ivBrand.setSelected(listBody.getOrderField() == OrderField.BRAND);

		tvFilter.setSelected(listBody.getOrderField() == OrderField.COMMON_FILTER);
		ivFilter.setSelected(listBody.getOrderField() == OrderField.COMMON_FILTER);

		ivHeatUp.setSelected(listBody.getOrderField() == OrderField.HOT && listBody.getOrder_rule() == OrderRule.ASC);
		ivHeatDown.setSelected(listBody.getOrderField() == OrderField.HOT && listBody.getOrder_rule() == OrderRule.DESC);

		ivMonthlyRentUp.setSelected(
				listBody.getOrderField() == OrderField.MONTHLY_RENT && listBody.getOrder_rule() == OrderRule.ASC);
		ivMonthlyRentDown.setSelected(
				listBody.getOrderField() == OrderField.MONTHLY_RENT && listBody.getOrder_rule() == OrderRule.DESC);
	}

	//------- 加载服务器 ---------

	/**
	 * 先加载筛选数据，根据是否加载过，去决定是否需要2步动作
	 */
	private void loadFilterAndNavigate(final FilterAction action) {
		// Failed attempts are retried through RetryFunction(3, 2) before the subscriber sees an
		// error.
		application.getApiService()
				.getMotorFilters(application.getToken())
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
				.compose(RxUtils.bindToLifecycle(FragHire.this))
				.subscribe(new CallbackSubscriber(application.getNetworkManager()) {
					@Override
					public void onNext(Object resultBean) {
						handleResult((BaseBean<MotorFiltersBackBean>) resultBean);
					}
					public void handleResult(BaseBean<MotorFiltersBackBean> result) {
						// On an unsuccessful result, filterBean keeps its old value and no screen
						// opens, so the user has to tap again.
						if (result.isSuccess()) {
							filterBean = result.getItems();
							switch (action) {
								case ToBrand:
									BrandActivity.launch(activity, filterBean, REQUEST_CODE_BRAND);
									break;
								case ToFilter:
									FilterHireActivity.start(activity, filterBean, REQUEST_CODE_FILTER);
									break;
							}
						}
					}
				});
	}

	// 请求加载数据
	private void loadPage(final int pageIndex){
		// Asks for 20 items per page; onListLoaded uses the same 20 to decide whether more pages
		// exist.
		application.getApiService()
				.getMotorList(application.getToken(), listBody.getPrice_id(), listBody.getBrand_id(),
						listBody.getMotorTypeId(), listBody.getVolumeId(),
						listBody.getMin_price(), listBody.getMax_price(),
						listBody.getOrderField().getType(),
						listBody.getOrder_rule().getType(),
						pageIndex, 20)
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
				.compose(RxUtils.bindToLifecycle(FragHire.this))
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// page is not advanced on error, so the next load-more asks for the same
						// page again.
						handleRefreshState(smartRefreshLayout, pageIndex);
					}

					@Override
					public void onNext(Object resultBean) {
						handleResult((BaseBean<ListWithBannerBean<HireItemBean, BannerBean>>) resultBean);
					}
					public void handleResult(BaseBean<ListWithBannerBean<HireItemBean, BannerBean>> result) {
						if (result.isSuccess() && result.getItems()!=null) {
							// 加载数据
							onListLoaded(result.getItems().getList(), pageIndex);
							// The banner is replaced only on page 0, so loading more pages leaves
							// it alone.
							if (pageIndex == 0 && result.getItems().getBanner_list() !=null){
								// banner 数据
								bannerList.clear();
								bannerList.addAll(result.getItems().getBanner_list());
								initBanner();
							}
						} else {
							// A failed or empty response ends both indicators but changes neither
							// the list nor the page counter.
							smartRefreshLayout.finishRefresh();
							smartRefreshLayout.finishLoadMore();
						}
					}
				});
	}

	private List<HireItemBean> hireItems = new ArrayList<>();
	private void onListLoaded(List<HireItemBean> data, int pageIndex){
		
		// On a full page of 20, the indicator finishes after a 500 ms delay and more pages can
		// load; for example, if page 0 returns 13 items, refresh ends with no more data and
		// load-more turns off.
		if (pageIndex == 0) {// 初始值
			hireItems.clear();
			if (data != null && data.size() >= 20) {
				smartRefreshLayout.finishRefresh(500);
			}else{
				smartRefreshLayout.finishRefreshWithNoMoreData();
			}
		}else {
			if (data != null && data.size() >= 20) {
				smartRefreshLayout.finishLoadMore(500);
			}else{
				smartRefreshLayout.finishLoadMoreWithNoMoreData();
			}
		}
		
		if(data != null){
			// New items are added to the end, so on pages after 0 they follow the items already
			// shown.
			hireItems.addAll(data);
		}

		if (hireItems != null && hireItems.isEmpty()){
			// 空数据
		}
		hireAdapter.notifyDataSetChanged();
		
		// Runs even when data is null or short, so after page 0 loads, page is 1.
		page ++;
	}

	// --- 判断是否存在过滤数据
	private boolean hasFilterData() {
		// True once any bean has been received; it does not mean a selection was made.
		return filterBean != null;
	}

}
