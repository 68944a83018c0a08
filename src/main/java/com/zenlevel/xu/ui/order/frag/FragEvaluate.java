/*
 * Shows one paged list of the user's evaluations, filtered by an EvaluateType read from the
 * fragment arguments. initData wires pull-to-refresh and load-more to loadPage. loadPage asks the
 * server for 20 items of the current page on an IO thread and hands the result to onPageLoaded on
 * the main thread. The shared page counter is set to 0 by refresh and advanced after each
 * successful load, so load-more asks for the next page not yet loaded. Tapping a row opens its
 * evaluation detail, and its comment button opens the evaluation screen for that one item.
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
import com.zenlevel.xu.ui.bean.OrderEvaluateListBean;
import com.zenlevel.xu.ui.bean.local.GoodsSimpleBean;
import com.zenlevel.xu.ui.order.DoEvaluateActivity;
import com.zenlevel.xu.ui.order.EvaluateDetailActivity;
import com.zenlevel.xu.ui.order.adapter.MyEvaluateAdapter;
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

public class FragEvaluate extends BaseFragment {
    private static final String INTENT_TYPE = "intent_type";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    // 加载的是第几页
    private int page = 0;
    /**
     * Set in initData from the arguments; its integer value is the filter sent with every list
     * request.
     */
    private EvaluateType evaluateType;
    private MyEvaluateAdapter adapter;
    private List<OrderEvaluateListBean> evaluateList = new ArrayList<>();

    /**
     * Stores the type in the argument bundle, where an enum fits as a Serializable, so initData
     * can read it back when the fragment is re-created.
     */
    public static FragEvaluate newInstance(EvaluateType evaluateType) {
        FragEvaluate fragment = new FragEvaluate();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_TYPE, evaluateType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.smart_refresh_layout;
    }

    @Override
    protected void initData() {
        evaluateType = (EvaluateType) getArguments().getSerializable(INTENT_TYPE);
        loadingLayout.setEmptyImage(R.drawable.icon_empty_order);
        loadingLayout.setEmptyText("暂无相关订单");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;   // 刷新
                loadPage(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses page unchanged: after pages 0 and 1 load, page is 2, so the next page is
                // asked for. A failed load leaves page as it was, so the same page is tried again.
                loadPage(page);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new MyLineDecoration(activity, 12, 12, R.color.transparent));
        // The adapter reports positions that index straight into evaluateList, so the list order
        // must match what is displayed.
        adapter = new MyEvaluateAdapter(activity, evaluateList);
        adapter.setListener(new MyEvaluateAdapter.OnEvaluateActionListener() {
            @Override
            public void onItemClick(int position) {
                EvaluateDetailActivity.start(activity, evaluateList.get(position));
            }

            @Override
            public void onCommentClick(int position) {
                goEvaluate(evaluateList.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        // The adapter has to exist before this first load, because onPageLoaded calls
        // notifyDataSetChanged on it.
        loadPage(page);
    }

    /**
     * Copies the ids, name, thumbnail and spec of one evaluation row into a single-entry
     * GoodsSimpleBean list, the form DoEvaluateActivity.start takes.
     */
    private void goEvaluate(OrderEvaluateListBean bean) {
        ArrayList<GoodsSimpleBean> list = new ArrayList<>();
        GoodsSimpleBean goodsBean = new GoodsSimpleBean();
        goodsBean.setOrder_id(bean.getOrder_id());
        goodsBean.setGoods_id(bean.getGoods_id());
        goodsBean.setGoods_name(bean.getGoods_name());
        goodsBean.setThumb_img(bean.getThumb_img());
        goodsBean.setSpecParams(bean.getSpecParams());
        list.add(goodsBean);
        if (!list.isEmpty()) {
            DoEvaluateActivity.start(activity, list);
        }
    }

    // 加载某一个page
    private void loadPage(final int pageIndex) {
        // subscribeOn(io) runs the request off the main thread. The later subscribeOn(mainThread)
        // only moves the empty doOnSubscribe hook above it. observeOn(mainThread) lets the
        // subscriber touch the views.
        application.getApiService()
                .getEvaluateList(application.getToken(), evaluateType.getValue(), pageIndex, 20)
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
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<OrderEvaluateListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ListBean<OrderEvaluateListBean>> t) {
                        handleResult(t);
                    }

                    public void handleResult(BaseBean<ListBean<OrderEvaluateListBean>> bean) {
                        if (bean.isSuccess()) {
                            onPageLoaded(bean.getItems().getList(), pageIndex);
                        } else {
                            // On an unsuccessful response both indicators are stopped, since
                            // either refresh or load-more may have started the call. page is left
                            // unchanged.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    /**
     * Runs only on a successful response. It passes the rows, both layouts and pageIndex to
     * handleListResult from BaseFragment, redraws the adapter, and only then advances page.
     */
    public void onPageLoaded(List<OrderEvaluateListBean> list, int pageIndex) {
        handleListResult(smartRefreshLayout, loadingLayout, evaluateList, list, pageIndex);
        adapter.notifyDataSetChanged();
        ++page;
    }

    /**
     * The integer of each constant is sent as the type argument of getEvaluateList.
     */
    public enum EvaluateType {
        /**
         * 全部（“待评价”&“已评价”）
         */
        All(-1),
        /**
         * 待评价
         */
        WaitEvaluate(0),
        /**
         * 已评价
         */
        HasEvaluate(1);
        private int value;
        private EvaluateType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

}
