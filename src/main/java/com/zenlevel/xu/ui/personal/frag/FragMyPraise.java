/*
 * Shows the content the user has liked for one ObjectType in a pull-to-refresh, load-more list
 * whose layout depends on that type. initData reads the type from the arguments set by
 * newInstance, wires refresh and load-more to loadData, picks the layout manager, and attaches
 * MyPraiseAdapter over the shared praises list before requesting page 0. loadData fetches one page
 * at a time, and on success appendData merges it and advances page.
 */
package com.zenlevel.xu.ui.personal.frag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.MyPraiseListBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.personal.adapter.MyPraiseAdapter;
import com.zenlevel.xu.ui.train.TrainDetailActivity;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.DeviceUtils;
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

public class FragMyPraise extends BaseFragment {
    private static final String KEY_TYPE = "intent_type";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ObjectType objectType;
    private MyPraiseAdapter adapter;
    /**
     * Next page to request; reset to 0 by refresh and raised by one after each successful append,
     * so after pages 0 and 1 succeed, load-more asks for 2.
     */
    private int page = 0;
    private List<MyPraiseListBean> praises = new ArrayList<>();

    public static FragMyPraise newInstance(ObjectType objectType) {
        FragMyPraise fragMyPraise = new FragMyPraise();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE,objectType);
        fragMyPraise.setArguments(bundle);
        return fragMyPraise;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smart_refresh_layout;
    }

    @Override
    protected void initData() {
        objectType = (ObjectType) getArguments().getSerializable(KEY_TYPE);

        loadingLayout.setEmptyImage(R.drawable.icon_empty_my_praise);
        loadingLayout.setEmptyText("暂未点赞相关内容");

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

        // Activity gets a single-column list; MotorShare gets a two-column vertical staggered grid
        // with a tinted background and side padding of 15 dp left and 6 dp right, each converted
        // to pixels and truncated to int.
        switch (objectType){
            case Activity:
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                break;
            case MotorShare:
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setBackgroundColor(getResources().getColor(R.color.color_fafafc));
                recyclerView.setPadding((int) DeviceUtils.dpToPixel(activity, 15), 0, (int) DeviceUtils.dpToPixel(activity, 6), 0);
                break;
        }
        // The layout manager is chosen before the adapter is attached, and the adapter also
        // receives objectType.
        adapter = new MyPraiseAdapter(activity,praises,objectType);
        adapter.setOnItemClickListener(new MyPraiseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The entry's integer object_type is mapped back through
                // ObjectType.getTypeByValue; only Activity opens a screen, passing the praise
                // entry's getId(), and other types ignore the tap.
                switch (ObjectType.getTypeByValue(praises.get(position).getObject_type())){
                    case Activity:
                        TrainDetailActivity.start(activity,praises.get(position).getId());
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);

        loadData(page);
    }

    /**
     * Each call sends the requested page and a fixed 20; the final requestPage lets the response
     * be merged as the page it answered.
     */
    private void loadData(final int requestPage){
        // request off the main thread with retries, handle the result on the main thread
        application.getApiService().getPraiseList(application.getToken(),objectType.getType(),requestPage,20)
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
                        // Unchecked cast of the untyped response; any other response type would
                        // throw ClassCastException here.
                        handleResponse((BaseBean<ListBean<MyPraiseListBean>>) o);
                    }

                    public void handleResponse(BaseBean<ListBean<MyPraiseListBean>> bean){
                        if (bean.isSuccess()){
                            appendData(bean.getItems().getList(),requestPage);
                        } else {
                            // A failed result stops both indicators and leaves praises and page
                            // unchanged, so the next attempt asks for the same page again.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * The adapter is redrawn in full after handleListResult updates praises; page is advanced
     * last, so a later load-more asks for the following page.
     */
    public void appendData(List<MyPraiseListBean> list, int requestPage){
        handleListResult(smartRefreshLayout, loadingLayout, this.praises, list, requestPage);
        adapter.notifyDataSetChanged();
        this.page++;
    }
}
