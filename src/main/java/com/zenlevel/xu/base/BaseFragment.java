/*
 * Base for fragments. onCreateView inflates getLayoutId and binds it with ButterKnife, then
 * onActivityCreated caches the host activity and application and calls initData, so initData
 * always runs with views bound. The host must be a BaseActivity and the application a
 * CustomApplication, because both are cast. onDestroyView unbinds and onDestroy drops the cached
 * references. The fragment also offers the activity's loading-dialog and paged-list helpers, keyed
 * on page number.
 */
package com.zenlevel.xu.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.ui.widget.loading.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

public abstract class BaseFragment extends RxFragment {

    protected final String tag = getClass().getSimpleName();

    protected View rootView;

    protected BaseActivity activity;
    protected CustomApplication application;

    private Unbinder unbinder;

    private LoadingDialog loadingDialog;

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ClassCastException here if the host activity does not extend BaseActivity.
        activity = (BaseActivity) getActivity();
        application = (CustomApplication) activity.getApplication();

        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the view; the container only
        // supplies layout params.
        rootView = inflater.inflate(getLayoutId(), container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    public void showLoading(String mMessage) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Uses the cached activity, which is null before onActivityCreated and after onDestroy.
        loadingDialog.show(activity, mMessage, true);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ButterKnife returns Unbinder.EMPTY when the fragment has no bindings, and that instance
        // is left alone.
        if(unbinder != Unbinder.EMPTY)
            unbinder.unbind();

    }


    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point the cached activity and root view are null, so helpers that use them
        // must not run.
        activity = null;
        rootView = null;
        unbinder = null;
    }

    protected <T> void handleListResult(SmartRefreshLayout mSmartRefreshLayout,
                                        LoadingLayout mLoadingLayout,
                                        List<T> data,
                                        List<T> list,
                                        int currentPage) {
        // Page size threshold is 20. For example, page 0 returning 20 items clears data and ends
        // the refresh after 500 ms. Page 3 returning 5 items ends load-more with no more data. The
        // items are then appended and the view shows content or the empty state.
        if (currentPage == 0) {
            data.clear();

            if (list != null && list.size() >= 20) {
                mSmartRefreshLayout.finishRefresh(500);
            } else {
                mSmartRefreshLayout.finishRefreshWithNoMoreData();
            }
        } else {//加载更多
            if (list != null && list.size() >= 20) {
                mSmartRefreshLayout.finishLoadMore(500);
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (list != null) {
            data.addAll(list);
        }
        if (data != null && !data.isEmpty()) {
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * A failed first page shows the error view; a failed later page only stops the load-more
     * indicator.
     */
    protected void handleRefreshState(SmartRefreshLayout mSmartRefreshLayout, LoadingLayout mLoadingLayout, int currentPage) {
        if (currentPage == 0) {
            mSmartRefreshLayout.finishRefresh(500);
            mLoadingLayout.showError();
        } else {
            mSmartRefreshLayout.finishLoadMore(500);
        }

    }

    /**
     * Same as the overload above for callers with no LoadingLayout; it only stops the indicator.
     */
    protected void handleRefreshState(SmartRefreshLayout mSmartRefreshLayout, int currentPage) {
        if (currentPage == 0) {
            mSmartRefreshLayout.finishRefresh(500);
        } else {
            mSmartRefreshLayout.finishLoadMore(500);
        }

    }

}
