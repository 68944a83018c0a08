/*
 * Shows a paged list of comments for one object, identified by an id and an object type that
 * newInstance stores in the fragment arguments. Pull-to-refresh is off. initData loads page 0, and
 * each load-more asks for page, which onCommentsLoaded advances after every successful response.
 * In WithPic mode the whole accumulated list is filtered after each page, keeping only comments
 * that have a first image.
 */
package com.zenlevel.xu.ui.main.fragment;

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
import com.zenlevel.xu.ui.bean.ObjectCommentBean;
import com.zenlevel.xu.ui.main.adapter.EquipmentCommentAdapter;
import com.zenlevel.xu.ui.widget.LineDecoration;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 装备评论Fragment
 */
public class FragEquipmentComment extends BaseFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them.
     */
    private static final String TYPE_ARG_KEY = "intent_type";
    private static final String ID_ARG_KEY = "intent_id";
    private static final String OBJECT_TYPE_ARG_KEY = "intent_object_type";

    /**
     * Selects whether all comments are shown or only those with a picture. Both modes send the
     * same request.
     */
    public enum CommentType {
        All,
        WithPic
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private CommentType commentType;
    private int objectId;
    private int objectType;

    private List<ObjectCommentBean> commentList = new ArrayList<>();
    private EquipmentCommentAdapter adapter;
    private int page = 0;

    /**
     * Stores the mode and both ids in arguments, so they are read back in initData rather than
     * passed to a constructor.
     */
    public static FragEquipmentComment newInstance(CommentType commentType, int id, int objectType) {
        FragEquipmentComment fragment = new FragEquipmentComment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE_ARG_KEY, commentType);
        bundle.putInt(ID_ARG_KEY, id);
        bundle.putInt(OBJECT_TYPE_ARG_KEY, objectType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smart_refresh_layout;
    }

    @Override
    protected void initData() {
        // The arguments are read once here. commentType, objectType and objectId then stay fixed for
        // every page request.
        commentType = (CommentType) getArguments().getSerializable(TYPE_ARG_KEY);
        objectId = getArguments().getInt(ID_ARG_KEY);
        objectType = getArguments().getInt(OBJECT_TYPE_ARG_KEY);
        // The loading layout's empty state gets a dedicated image and text for comments.
        loadingLayout.setEmptyImage(R.drawable.icon_empty_obejct_comment);
        loadingLayout.setEmptyText("暂无任何评价");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new LineDecoration(activity));
        adapter = new EquipmentCommentAdapter(activity, commentList, true);
        recyclerView.setAdapter(adapter);
        // Refresh is disabled, so pages only ever grow through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page value, the next page not yet loaded.
                loadComments(page);
            }
        });

        loadComments(page);
    }

    private void loadComments(final int pageIndex) {
        // Page size is fixed at 20. objectType and objectId come from the arguments.
        application.getApiService().getCommentList(application.getToken(), objectType, objectId, pageIndex, 20)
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
                .compose(RxUtils.bindToLifecycle(FragEquipmentComment.this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object response) {
                        BaseBean<ListBean<ObjectCommentBean>> bean = (BaseBean<ListBean<ObjectCommentBean>>) response;
                        if (bean.isSuccess()) {
                            // On success getItems() is used without a null check, so a successful
                            // reply is expected to carry a ListBean.
                            onCommentsLoaded(bean.getItems().getList(), pageIndex);
                        } else {
                            // An unsuccessful reply ends both the refresh and the load-more state
                            // and leaves page unchanged.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public void onCommentsLoaded(List<ObjectCommentBean> list, int requestPage) {
        // handleListResult receives the new items and the requested page before any WithPic
        // filtering runs.
        handleListResult(smartRefreshLayout, loadingLayout, commentList, list, requestPage);
        if (commentType == CommentType.WithPic) {
            // The server sends every comment; the with-pictures tab keeps those that have a picture.
            for (Iterator<ObjectCommentBean> iterator = commentList.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getFirstImage() == null) {
                    iterator.remove();
                }
            }
            // Filtering can empty a list that handleListResult saw as non-empty, so the empty
            // state is shown again here.
            if (commentList.isEmpty()) {
                loadingLayout.showEmpty();
            }
        }
        adapter.notifyDataSetChanged();
        // page advances even when filtering removed every item, so the next load-more asks for the
        // following page.
        page++;
    }
}
