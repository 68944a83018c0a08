/*
 * Builds the home tab: initData wires pull-to-refresh and load-more to a paged request, animates
 * the search bar and header as the scroll view moves, and fills a RecyclerView through
 * HomeAdapter. loadData fetches one page. Its response handler rebuilds or extends dataList,
 * finishes the refresh layout, and advances pageIndex only when the response succeeds. dataList is
 * shared with the adapter, so each change to it is followed by notifyDataSetChanged. The bound
 * views must be set before initData runs, because it uses them at once and ends by starting the
 * first refresh.
 */
package com.zenlevel.xu.ui.main.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BannerBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.HomeBackBean;
import com.zenlevel.xu.ui.bean.HomeRecommendBean;
import com.zenlevel.xu.ui.bean.HomeTypeBean;
import com.zenlevel.xu.ui.bean.local.HomeListBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.main.AcquireCouponActivity;
import com.zenlevel.xu.ui.main.EquipmentDetailActivity;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.main.adapter.HomeAdapter;
import com.zenlevel.xu.ui.motor.LookForwardActivity;
import com.zenlevel.xu.ui.motor.MotorHouseActivity;
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.search.SearchActivity;
import com.zenlevel.xu.ui.train.TrainHomeActivity;
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.zenlevel.xu.ui.widget.VerticalExpandIndicatorView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.HomeBannerCreator;
import com.zenlevel.xu.ui.widget.banner.OnPageItemClickListener;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment whose layout is frag_home. Taps on list items open other screens, except entry
 * positions 0 and 1, which switch the MainActivity tab instead.
 */
public class FragHome extends BaseFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.status_height)
    StatusBarHeightView statusHeight;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    /**
     * Next page to request. It is reset to 0 on pull-to-refresh and incremented after each
     * successful response, so load-more asks for the page after the last one received.
     */
    private int pageIndex = 0;
    private HomeAdapter homeAdapter;
    /**
     * Backing list handed to HomeAdapter by reference. After a refresh it holds the HomeBackBean
     * response first, followed by HomeListBean rows of up to two recommendations each.
     */
    private List<DataTypeInterface> dataList = new ArrayList<>();
    /**
     * Pixel bounds for the search bar width, computed once in initData: 80 dp for the minimum, and
     * screen width minus 30 dp for the maximum.
     */
    private int minSearchWidth, maxSearchWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * Order matters here: the adapter must be attached before autoRefresh starts the first load
     * whose result it displays.
     */
    @Override
    protected void initData() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @SuppressWarnings({"unchecked", "ConstantConditions"})
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                //下拉刷新
                pageIndex = 0;
                // Restarting at page 0 makes handleResult clear dataList and reload the banners
                // instead of appending.
                loadData(pageIndex);
            }
        });
        // Load-more requests the current pageIndex, which is already 1 after a successful refresh
        // of page 0.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressWarnings({"unchecked", "ConstantConditions"})
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                //上拉加载
                loadData(pageIndex);
            }
        });
        minSearchWidth = (int) DeviceUtils.dpToPixel(activity, 80);
        maxSearchWidth = (int) (DeviceUtils.getScreenWidth(activity) - DeviceUtils.dpToPixel(activity, 30));
        //滚动渐变
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int offsetY = scrollY;
                // A negative scroll value, such as one from overscroll, is treated as the top.
                if (offsetY < 0) offsetY = 0;
                // All three search views become selected as soon as the content leaves the top,
                // and are deselected only when it returns to zero.
                ivSearch.setSelected(offsetY > 0);
                tvSearch.setSelected(offsetY > 0);
                llSearch.setSelected(offsetY > 0);

                // 重设搜索条长度
                ViewGroup.LayoutParams layoutParams = llSearch.getLayoutParams();
                // The bar widens by one pixel per pixel scrolled, starting from its minimum and
                // capped at its maximum. For example, with a minimum of 240 px and a maximum of
                // 1000 px, scrollY 300 gives 540 px and scrollY 900 gives 1000 px.
                int searchWidth = offsetY + minSearchWidth;
                if (searchWidth > maxSearchWidth) searchWidth = maxSearchWidth;
                if (searchWidth < minSearchWidth) searchWidth = minSearchWidth;
                layoutParams.width = searchWidth;
                llSearch.setLayoutParams(layoutParams);

                // 重设状态栏背景渐变
                int alpha = scrollY * 2;
                // Opacity grows by two per pixel scrolled, using raw scrollY rather than offsetY.
                // So scrollY 60 gives alpha 120, and any scrollY of 128 or more gives fully opaque
                // white.
                if (alpha > 255) alpha = 255;
                flHeader.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                statusHeight.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives dataList itself, so the later clear and add calls in handleResult
        // appear after notifyDataSetChanged without passing a new list.
        homeAdapter = new HomeAdapter(activity, dataList);
        homeAdapter.setListener(new HomeAdapter.HomeClickListener() {
            @Override
            public void onCouponClick() {
                //优惠券
                AcquireCouponActivity.launch(activity);
            }

            @Override
            public void onEntryClick(int position) {
                // The cast requires the hosting activity to be a MainActivity; any other host
                // throws ClassCastException on an entry click.
                MainActivity mainActivity = (MainActivity) activity;
                // Positions 0 and 1 switch to main tabs 1 and 2, positions 2 and 3 open separate
                // screens, and any other position does nothing.
                switch (position) {
                    case 0:
                        mainActivity.selectTab(1);
                        break;
                    case 1:
                        mainActivity.selectTab(2);
                        break;
                    case 2:
                        //展望
                        LookForwardActivity.launch(mainActivity);
                        break;
                    case 3:
                        //训练营
                        TrainHomeActivity.start(activity);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTypeClick(HomeTypeBean homeTypeBean) {
                MotorHouseActivity.launch(activity);
            }

            // The recommendation's object_type value is mapped to an ObjectType. Only Motor and
            // Equipment open a detail screen with the object_id; other types are ignored.
            @Override
            public void onRecommendClick(HomeRecommendBean homeRecommendBean) {
                //推荐列表item
                switch (ObjectType.getTypeByValue(homeRecommendBean.getObject_type())) {
                    case Motor:
                        MotorcycleTypeDetailActivity.start(activity, homeRecommendBean.getObject_id());
                        break;
                    case Equipment:
                        //骑行装备
                        EquipmentDetailActivity.start(activity, homeRecommendBean.getObject_id());
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(homeAdapter);
        // autoRefresh fires the OnRefreshListener above, so the first page loads through the same
        // path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * page is final so that the response handler can tell a refresh (0) from a load-more, even if
     * pageIndex has changed in the meantime.
     */
    private void loadData(final int page) {
        // Requests the given page with the user's token and the fixed value 20. The request is
        // subscribed on an IO thread and results arrive on the main thread, where the views can be
        // touched.
        application.getApiService().getHomeData(application.getToken(), page, 20)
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
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<HomeBackBean>) o);
                    }

                    public void handleResult(BaseBean<HomeBackBean> baseBean) {
                        // When a response fails or has no items, the list and pageIndex stay as
                        // they are and smartRefreshLayout is finished as unsuccessful.
                        if (baseBean.isSuccess() && baseBean.getItems() != null) {
                            // Only page 0 replaces the list: the banners are rebuilt, and the
                            // response object itself is stored as the first list entry, ahead of
                            // the recommendation rows.
                            if (page == 0) {
                                //刷新
                                //只在刷新时为banner设置数据
                                setBanners(baseBean.getItems().getBanner_list());
                                dataList.clear();
                                dataList.add(baseBean.getItems());
                            }
                            // An absent or empty recommend list adds no rows, but the refresh
                            // still finishes and pageIndex still advances.
                            if (baseBean.getItems().getRecommend_list() != null
                                    && baseBean.getItems().getRecommend_list().getList() != null
                                    && !baseBean.getItems().getRecommend_list().getList().isEmpty()) {
                                //分页请求参数page不为0表示为加载，将加载到的数据累增到dataList
                                List<HomeRecommendBean> recommendList = baseBean.getItems().getRecommend_list().getList();
                                // Recommendations are paired two per row. For 4 items, rows (0,1)
                                // and (2,3) are added. For 5 items, the same two rows are added,
                                // and item 4 goes into a last row with null as its partner.
                                if (recommendList.size() % 2 == 0) {
                                    for (int i = 0; i < recommendList.size() / 2; i++) {
                                        dataList.add(new HomeListBean(recommendList.get(i * 2), recommendList.get(i * 2 + 1)));
                                    }
                                } else {
                                    for (int i = 0; i < recommendList.size() / 2; i++) {
                                        dataList.add(new HomeListBean(recommendList.get(i * 2), recommendList.get(i * 2 + 1)));
                                    }
                                    dataList.add(new HomeListBean(recommendList.get(recommendList.size() - 1), null));
                                }
                            }
                            // When the server reports that everything is loaded, the matching
                            // finish call also stops further load-more. Otherwise the indicator
                            // closes after a delay of 500.
                            if (baseBean.getItems().isHasLoadAll()) {
                                //是否还有更多数据
                                if (page == 0) {
                                    smartRefreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (page == 0) {
                                    smartRefreshLayout.finishRefresh(500);
                                } else {
                                    smartRefreshLayout.finishLoadMore(500);
                                }
                            }
                            homeAdapter.notifyDataSetChanged();
                            // pageIndex advances only here, so a failed response, or one without
                            // items, makes the next load-more ask for the same page again.
                            ++pageIndex;
                        } else {
                            // Finishing with false marks the refresh or load-more as failed.
                            if (page == 0) {
                                smartRefreshLayout.finishRefresh(false);
                            } else {
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
    }

    /**
     * Configures the banner through chained setters and passes the page list last. It is called
     * only for a page-0 response.
     */
    private void setBanners(List<BannerBean> bannerList) {
        bannerView.setHolderCreator(new HomeBannerCreator())
                .setAutoTurningTime(3000)
                .setIndicator(new VerticalExpandIndicatorView(activity))
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View v, int position) {
                        // Tapping a banner page only shows a toast with its position.
                        UiUtils.showToastShort("点击的index:" + position);
                    }
                })
                .setPages(bannerList);
    }

    /**
     * Bound to ll_search through the view binding; opens the search screen.
     */
    @OnClick(R.id.ll_search)
    public void onClick() {
        SearchActivity.start(activity);
    }
}
