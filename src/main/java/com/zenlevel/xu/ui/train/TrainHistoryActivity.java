/*
 * Lists past training activities in pages, with pull-to-refresh and load-more. The field pageIndex
 * is the shared cursor: refresh resets it to 0, load-more requests its current value, and
 * showTrainList advances it after every successful page. For example, the first load asks for page
 * 0 and moves the cursor to 1, a load-more asks for 1 and moves it to 2, and a failed request
 * leaves it unchanged so the next attempt asks for the same page. Tapping an item opens
 * TrainDetailActivity with that item's id.
 */
package com.zenlevel.xu.ui.train;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BannerBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListWithBannerBean;
import com.zenlevel.xu.ui.bean.TrainListBean;
import com.zenlevel.xu.ui.train.adapter.TrainAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TrainHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing data for the adapter, which is built over this same list; results from
     * handleListResult land here before notifyDataSetChanged.
     */
    private List<TrainListBean> trainList = new ArrayList<>();
    private TrainAdapter adapter;
    /**
     * Next page to request; starts at 0 and is advanced only in showTrainList.
     */
    private int pageIndex = 0;

    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, TrainHistoryActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_history;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        loadingLayout.setEmptyText("暂无相关活动");
        loadingLayout.setEmptyImage(R.drawable.icon_empty_train);
        tvTitle.setText("往期");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the cursor before loading so a refresh always starts again from the first
                // page.
                pageIndex = 0;
                loadPage(pageIndex);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(pageIndex);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainAdapter(this, trainList, true);
        adapter.setClickListener(new TrainAdapter.TrainItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the position to index trainList, so it relies on the adapter showing the
                // same list in the same order.
                TrainDetailActivity.start(TrainHistoryActivity.this, trainList.get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        loadPage(pageIndex);
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    /**
     * The page is captured as a final parameter, so the callbacks report the page that was
     * actually requested even if pageIndex has changed in the meantime.
     */
    private void loadPage(final int page) {
        // The page number goes in as the second to last argument, with 20 as the last.
        application.getApiService().getTrainList(application.getToken(), 1, 0, 0, page, 20)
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
                .subscribe(new Subscriber<BaseBean<ListWithBannerBean<TrainListBean, BannerBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // page == 0 tells the shared error handler whether the failure was on the
                        // first page or on a later one.
                        handleRefreshError(smartRefreshLayout, loadingLayout, page == 0);
                    }

                    @Override
                    public void onNext(BaseBean<ListWithBannerBean<TrainListBean, BannerBean>> response) {
                        // An unsuccessful response or null items is handled as an error, and
                        // pageIndex does not advance.
                        if (response.isSuccess() && response.getItems() != null) {
                            showTrainList(response.getItems().getList(), page);
                        } else {
                            handleRefreshError(smartRefreshLayout, loadingLayout, page == 0);
                        }
                    }
                });
    }

    /**
     * Hands the new rows to the shared list handler with the page they belong to, then refreshes
     * the adapter. The parameter hides the field, so the field is advanced through this.
     */
    public void showTrainList(List<TrainListBean> data, int pageIndex) {
        handleListResult(smartRefreshLayout, loadingLayout, trainList, data, pageIndex);
        adapter.notifyDataSetChanged();
        this.pageIndex++;
    }
}
