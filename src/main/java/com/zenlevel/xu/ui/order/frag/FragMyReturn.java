/*
 * Shows the return requests for one return status in a pull-to-refresh list that loads more pages
 * on demand. newInstance puts the status into the argument bundle. initData reads it back, wires
 * the refresh and load-more listeners, builds the adapter over the shared returnList and requests
 * the first page. requestList fetches a page of 20 for that status on an IO thread and delivers it
 * on the main thread. onListLoaded merges the page through handleListResult, redraws the adapter
 * and advances the page counter that refresh and load-more share.
 */
package com.zenlevel.xu.ui.order.frag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.ReturnListBean;
import com.zenlevel.xu.ui.bean.local.ReturnStatus;
import com.zenlevel.xu.ui.order.ReturnDetailActivity;
import com.zenlevel.xu.ui.order.adapter.MyReturnAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.ui.widget.MyLineDecoration;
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

public class FragMyReturn extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set only from the arguments in initData, and requestList reads it on every call, so the
     * fragment must be created through newInstance.
     */
    private ReturnStatus status;

    private static final String INTENT_TYPE_KEY = "intent_type";

    private MyReturnAdapter adapter;
    /**
     * Zero-based number of the next page to request. It is incremented only after a successful
     * page is merged, so a failed load-more asks for the same page again.
     */
    private int page = 0;

    /**
     * The adapter is built over this same list, so handleListResult changes it in place and
     * notifyDataSetChanged makes the change visible.
     */
    private List<ReturnListBean> returnList = new ArrayList<>();

    /**
     * The status is stored in the argument bundle as a Serializable so that it is still available
     * when the fragment is recreated.
     */
    public static FragMyReturn newInstance(ReturnStatus status) {
        FragMyReturn fmr = new FragMyReturn();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_TYPE_KEY, status);
        fmr.setArguments(bundle);
        return fmr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smart_refresh_layout;
    }

    @Override
    protected void initData() {
        status = (ReturnStatus) getArguments().getSerializable(INTENT_TYPE_KEY);

        loadingLayout.setEmptyImage(R.drawable.icon_empty_order);
        loadingLayout.setEmptyText("暂无相关订单");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from the first page; after it succeeds, onListLoaded moves
                // page to 1.
                page = 0;
                requestList(page);
            }
        });
        // load the next page
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points one past the last merged page, because onListLoaded
                // increments it after every successful load.
                requestList(page);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new MyLineDecoration(activity, 12.0F, 12.0F, R.color.transparent));
        adapter = new MyReturnAdapter(activity, returnList);
        adapter.setListener(new MyReturnAdapter.OnReturnClickListener() {
            @Override public void onClick(int i) {
                // i is an adapter position, and it indexes the same returnList that the adapter
                // renders.
                ReturnDetailActivity.start(activity, returnList.get(i));
            }
        });
        recyclerView.setAdapter(adapter);

        // page is still 0 here, so the first load requests the first page.
        requestList(page);
    }

    /**
     * pageNo is final because the callback captures it, and it is passed on so handleListResult
     * knows which page the items belong to.
     */
    private void requestList(final int pageNo) {
        application.getApiService()
                .getReturnList(application.getToken(), status.getType(), pageNo, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<ReturnListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ListBean<ReturnListBean>> bean) {
                        // When the response is not a success, the list and page stay as they were
                        // and only the refresh and load-more indicators are stopped.
                        if (bean.isSuccess()) {
                            onListLoaded(bean.getItems().getList(), pageNo);
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Runs once per successful page. Example: a refresh brings page 0, the list is merged, and
     * page becomes 1, so the next load-more asks for page 1.
     */
    public void onListLoaded(final List<ReturnListBean> list, int pageNo) {
        handleListResult(smartRefreshLayout, loadingLayout, returnList, list, pageNo);
        adapter.notifyDataSetChanged();
        page++;
    }
}
