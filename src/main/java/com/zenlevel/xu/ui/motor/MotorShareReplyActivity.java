/*
 * Shows the replies to one comment as a list that grows page by page. start launches it with the
 * comment id, and initData reads that id, attaches the adapter to replyList and requests page 0;
 * each load-more pull then requests the current page through loadReplies. A successful response
 * goes through onRepliesLoaded, which merges into replyList via the base-class helper, redraws the
 * adapter and only then advances page. A failed request therefore leaves page unchanged, and the
 * next pull asks for the same page again.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ReplyBean;
import com.zenlevel.xu.ui.bean.ReplyListBean;
import com.zenlevel.xu.ui.motor.adapter.ReplyAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MotorShareReplyActivity extends BaseActivity {

    /**
     * Callers should launch through this method rather than a bare intent, since initData reads
     * the comment id from the extras with no fallback.
     */
    public static void start(BaseActivity baseActivity, int commentId) {
        Intent intent = new Intent(baseActivity, MotorShareReplyActivity.class);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        baseActivity.startActivity(intent);
        baseActivity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    private static final String EXTRA_COMMENT_ID = "intent_comment_id";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ReplyAdapter replyAdapter;
    /**
     * The adapter is built on this very list, so it must be changed in place and never reassigned,
     * or the adapter would stop seeing new replies.
     */
    private List<ReplyBean> replyList = new ArrayList<>();

    private int commentId;
    /**
     * Zero-based index of the next page to request: 0 before the first load, 1 after it succeeds,
     * and so on.
     */
    private int page=0;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motor_share_reply;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();

        commentId = getIntent().getExtras().getInt(EXTRA_COMMENT_ID);

        // Pull-to-refresh is turned off; only pulling up at the end of the list loads more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadReplies(page);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new ReplyAdapter(this, replyList);
        recyclerView.setAdapter(replyAdapter);

        loadReplies(page);
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    /**
     * The page parameter shadows the field and is captured by the callback, so the response is
     * reported with the page that was requested.
     */
    private void loadReplies(final int page) {
        application.getApiService()
                .getReplyList(application.getToken(), commentId, page, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3,2))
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

                    @Override
                    public void onNext(Object obj) {
                        // The subscriber delivers untyped objects, so the response is cast to the
                        // reply-list envelope here; any other payload type fails with
                        // ClassCastException.
                        handleResponse((BaseBean<ReplyListBean>) obj);
                    }

                    public void handleResponse(BaseBean<ReplyListBean> response) {
                        if (response.isSuccess()) {
                            onRepliesLoaded(response.getItems().getList(), page);
                        } else {
                            // On an unsuccessful response both indicators are stopped so the
                            // load-more spinner does not stay open, and page keeps its value.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public void onRepliesLoaded(List<ReplyBean> replyList, int page) {
        // The helper receives this.replyList, the same instance the adapter renders, so the full
        // redraw below picks up whatever it changed.
        handleListResult(smartRefreshLayout, loadingLayout, this.replyList, replyList, page);
        replyAdapter.notifyDataSetChanged();
        this.page++;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the same animation pair that start uses, this time as the screen closes.
        this.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        finish();
    }
}
