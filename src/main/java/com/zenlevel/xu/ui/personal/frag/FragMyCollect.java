/*
 * Shows the user's collected items of one ObjectType in a pull-to-refresh, load-more list. Tapping
 * an item opens a detail screen, and tapping its delete control removes the collect on the server
 * and then from the list. initData reads the type from the arguments set by newInstance, wires
 * refresh and load-more to loadData, and attaches MyCollectAdapter over the shared collects list
 * before requesting page 0. Successful pages go through appendData, and each confirmed delete
 * removes its row by position in deleteCollect.
 */
package com.zenlevel.xu.ui.personal.frag;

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
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.MyCollectListBean;
import com.zenlevel.xu.ui.bean.local.HandleType;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.main.EquipmentDetailActivity;
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.personal.adapter.MyCollectAdapter;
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

public class FragMyCollect extends BaseFragment {
    private static final String KEY_TYPE = "intent_type";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ObjectType objectType;
    private MyCollectAdapter adapter;
    private List<MyCollectListBean> collects = new ArrayList<>();
    /**
     * Next page to request: 0 at start and after a refresh, and one higher after each successful
     * append, so once page 0 succeeds the next load-more asks for page 1.
     */
    private int page = 0;

    public static FragMyCollect newInstance(ObjectType objectType) {
        FragMyCollect fragMyCollect = new FragMyCollect();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE,objectType);
        fragMyCollect.setArguments(bundle);
        return fragMyCollect;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smart_refresh_layout;
    }

    @Override
    protected void initData() {
        objectType = (ObjectType) getArguments().getSerializable(KEY_TYPE);

        loadingLayout.setEmptyImage(R.drawable.icon_empty_collect);
        loadingLayout.setEmptyText("暂无收藏内容");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                loadData(page);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(page);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter and these callbacks share the collects list, so positions reported by the
        // adapter index straight into it.
        adapter = new MyCollectAdapter(activity,collects,objectType);
        adapter.setItemListener(new MyCollectAdapter.OnCollectItemListener() {
            @Override
            public void onItemClick(int position) {
                MyCollectListBean bean = collects.get(position);
                // Only Motor and Equipment open a screen, each with the collected object's id; a
                // tap on any other type does nothing.
                switch (bean.getObject_type()){
                    case Motor:
                        MotorcycleTypeDetailActivity.start(activity,bean.getObject_id());
                        break;
                    case Equipment:
                        EquipmentDetailActivity.start(activity,bean.getObject_id());
                        break;
                }
            }

            @Override
            public void onDeleteClick(int position) {
                MyCollectListBean bean = collects.get(position);
                // The type is sent as its integer value along with the object id, and the position
                // is kept so the row can be removed once the server confirms.
                deleteCollect(bean.getObject_type().getType(),bean.getObject_id(), position);
            }
        });
        recyclerView.setAdapter(adapter);

        loadData(page);
    }

    /**
     * Each call sends the requested page and a fixed 20; requestPage is final so the result is
     * appended as the page that was asked for.
     */
    private void loadData(final int requestPage){
        // request off the main thread with retries, handle the result on the main thread
        application.getApiService().getCollectList(application.getToken(),objectType.getType(),requestPage,20)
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()){
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean<ListBean<MyCollectListBean>>) o);
                    }

                    public void handleResponse(BaseBean<ListBean<MyCollectListBean>> bean){
                        if (bean.isSuccess()){
                            appendData(bean.getItems().getList(),requestPage);
                        } else {
                            // A failed result only stops the refresh and load-more indicators; the
                            // list and page are left unchanged.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * handleListResult receives the shown list, the new items and the requested page; page is
     * advanced only here, after a successful result.
     */
    public void appendData(List<MyCollectListBean> list, int requestPage){
        handleListResult(smartRefreshLayout, loadingLayout, this.collects, list, requestPage);
        adapter.notifyDataSetChanged();
        this.page++;
    }

    private void deleteCollect(int objectType, int objectId, final int position){
        // Without a token no request is made, and the tap has no effect.
        if (application.hasToken()){
            // request off the main thread with retries, handle the result on the main thread
            application.getApiService().handleCollect(application.getToken(),objectType,objectId,HandleType.Delete.getType())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryFunction(3,2))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Because of the subscribeOn(main thread) after it in the chain, this
                            // runs on the main thread as the request starts, so the loading dialog
                            // can be shown from here.
                            showLoading(getString(R.string.is_logining));
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs whenever the subscription ends, whether the delete succeeded or
                            // failed, so the loading dialog is dismissed in every case.
                            dismissLoading();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(this))
                    .subscribe(new CallbackSubscriber(application.getNetworkManager()){
                        @Override
                        public void onNext(Object o) {
                            handleResponse((CodeBean) o);
                        }

                        public void handleResponse(CodeBean bean){
                            if (bean.isSuccess()){
                                // Removal uses the position captured at tap time; an unsuccessful
                                // result leaves the row in place.
                                collects.remove(position);
                                adapter.notifyDataSetChanged();
                                // Removing the last row switches the loading layout to its empty
                                // state, since no page is reloaded after a delete.
                                if (collects == null || collects.isEmpty()){
                                    loadingLayout.showEmpty();
                                }
                            }
                        }
                    });
        }
    }
}
