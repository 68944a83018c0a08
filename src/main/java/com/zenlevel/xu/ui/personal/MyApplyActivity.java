/*
 * Shows the user's sign-ups as a list, loaded 20 at a time, with pull-to-refresh and load-more.
 * initData sets the title and empty state, hooks up both gestures, attaches the adapter to the
 * shared list and requests page 0. A success response goes to onDataLoaded, which passes the page
 * to the base class's handleListResult, redraws the adapter and advances page. A non-success
 * response only stops the spinners, so the same page is requested again next time. Tapping a row
 * opens the training detail for that row's activity id.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.MyEnrollListBean;
import com.zenlevel.xu.ui.personal.adapter.MyApplyAdapter;
import com.zenlevel.xu.ui.train.TrainDetailActivity;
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
import rx.schedulers.Schedulers;

/**
 * 我的报名
 */

public class MyApplyActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Rows shown by the adapter. The list is handed to the adapter once and never reassigned here,
     * and handleListResult receives it with each new page.
     */
    private List<MyEnrollListBean> list = new ArrayList<>();
    private MyApplyAdapter adapter;
    /**
     * Zero-based number of the next page to request. Example: the first load asks for 0 and page
     * becomes 1; load-more asks for 1 and page becomes 2; a refresh sets 0, asks for 0, and page
     * becomes 1 again.
     */
    private int page = 0;

    public static void start(BaseActivity activity) {

        activity.startActivity(new Intent(activity, MyApplyActivity.class));
        // The slide animation is applied right after startActivity so it replaces the default
        // transition for this launch.
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);

    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_white;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("我报名的");
        loadingLayout.setEmptyImage(R.drawable.icon_empty_my_activity);
        loadingLayout.setEmptyText("暂未报名");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before the request so the reply is handled as page 0, the case
                // handleListResult is given for a fresh list.
                page = 0;
                loadData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not change page itself; page only moves forward once a success
                // response has arrived.
                loadData(page);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyApplyAdapter(this, list);
        adapter.setItemListener(new MyApplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes straight into list, so list must match what the adapter is
                // showing when a row is tapped.
                TrainDetailActivity.start(MyApplyActivity.this, list.get(position).getActivity_id());
            }
        });
        // The adapter and both listeners are set up before the first request goes out below.
        recyclerView.setAdapter(adapter);
        //加载数据
        loadData(page);
    }

    /**
     * pageNum is final so the callback reports the page that was actually requested, even if the
     * page field has changed by then. Each call asks for 20 items with the stored token. The
     * request runs on the io scheduler, is retried through RetryFunction, delivers results on the
     * main thread, and is composed with RxUtils.bindToLifecycle(this).
     */
    private void loadData(final int pageNum) {
        application.getApiService()
                .getMyEnrollList(application.getToken(), pageNum, 20)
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
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<MyEnrollListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ListBean<MyEnrollListBean>> item) {
                        if (item.isSuccess()) {
                            // The unwrapped page list and its number go on together, so the base
                            // class can tell the first page apart from later ones.
                            onDataLoaded(item.getItems().getList(), pageNum);
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public void onDataLoaded(List<MyEnrollListBean> newItems, int pageNum) {
        // The refresh layout and the loading layout are passed along with the list, so
        // handleListResult is left to update them.
        handleListResult(smartRefreshLayout, loadingLayout, list, newItems, pageNum);
        adapter.notifyDataSetChanged();
        // page advances after every success, whichever page arrived.
        page++;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The back button simply closes the screen.
        finish();
    }
}
