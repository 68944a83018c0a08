/*
 * Lists owner posts about one motorcycle model in a two-column staggered grid, fetched from the
 * comment-list API 20 at a time. initData reads the model id and name from the intent, wires
 * pull-to-refresh and load-more to loadComments, and sends the first request. Each successful
 * response goes through addComments, which merges the new items into the shared comments list via
 * the inherited handleListResult and then advances page. Refresh resets page to 0 before
 * reloading. Tapping a post opens MotorShareDetailActivity, and the publish button opens
 * PublishActivity for the same model.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.ObjectCommentBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.motor.adapter.MotorShareAdapter;
import com.zenlevel.xu.ui.publish.PublishActivity;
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

/**
 * 车主分享列表
 */
public class MotorShareActivity extends BaseActivity {

    private static final String INTENT_ID = "intent_id";
    private static final String INTENT_NAME = "intent_name";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private MotorShareAdapter adapter;
    /**
     * The model id selects which comments are requested; the id and the name are both forwarded to
     * the publish screen.
     */
    private int motorId;
    private String motorName;
    /**
     * Owned here and shared with MotorShareAdapter by reference. It is changed in place and the
     * adapter is then notified.
     */
    private List<ObjectCommentBean> comments = new ArrayList<>();
    /**
     * Index of the next page to request. It starts at 0, rises by one after each successful
     * response and returns to 0 on refresh; after the first load and one load-more it is 2.
     */
    private int page = 0;


    public static void start(BaseActivity activity, int motorId, String motorName) {
        Intent intent = new Intent(activity, MotorShareActivity.class);
        intent.putExtra(INTENT_ID, motorId);
        intent.putExtra(INTENT_NAME, motorName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motor_user_share;
    }

    @Override
    protected void initData() {
        motorId = getIntent().getExtras().getInt(INTENT_ID);
        motorName = getIntent().getExtras().getString(INTENT_NAME);
        applyStatusBarStyle();
        tvTitle.setText("车主分享");

        loadingLayout.setEmptyImage(R.drawable.icon_empty_share);
        loadingLayout.setEmptyText("暂无分享内容");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting first makes the reload fetch the first page, which also refreshes the
                // total shown in the title.
                page = 0;
                loadComments(page);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the current counter without changing it. addComments advances it only after
                // a successful response, so a failed load-more asks for the same page next time.
                loadComments(page);
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_fafafc));
        recyclerView.setPadding((int) DeviceUtils.dpToPixel(this, 12),
                0, (int) DeviceUtils.dpToPixel(this, 3), 0);
        adapter = new MotorShareAdapter(this, comments);
        adapter.setListener(new MotorShareAdapter.ShareClickListener() {
            @Override
            public void onShareSelected(ObjectCommentBean objectCommentBean) {
                MotorShareDetailActivity.start(MotorShareActivity.this, objectCommentBean);
            }
        });
        recyclerView.setAdapter(adapter);

        // First load, for page 0, which also sets the title count.
        loadComments(page);
    }

    /**
     * Both ids arrive here through the view binding and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.fl_to_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_to_publish:
                PublishActivity.start(MotorShareActivity.this, motorId, motorName);
                break;
        }
    }

    /**
     * The page parameter shadows the field, so the callback tests the page this request was sent
     * for, not the counter's value when the response arrives.
     */
    private void loadComments(final int page) {
        // Asks for comments on the Motor object type for this model, 20 per page. The request runs
        // on the io scheduler and results are delivered on the main thread, so onNext can touch
        // views. retryWhen with RetryFunction governs resubscription after errors.
        application.getApiService().getCommentList(application.getToken(), ObjectType.Motor.getType(),
                motorId, page, 20)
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
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<ObjectCommentBean>>>(application.getNetworkManager()) {

                    @Override
                    public void onNext(BaseBean<ListBean<ObjectCommentBean>> commentBeanListBaseBean) {
                        // A failed response only ends the refresh or load-more: the list stays as
                        // it is and the counter does not advance.
                        if (commentBeanListBaseBean.isSuccess()) {

                            // Only the first page updates the title, using the server's total
                            // rather than the number loaded; a total of 57 shows 车主分享(57).
                            if (page == 0) {
                                tvTitle.setText(String.format("车主分享(%d)", commentBeanListBaseBean.getItems().getTotal()));
                            }
                            // Passes the request's page, not the field, so handleListResult is
                            // told which page these items belong to.
                            addComments(commentBeanListBaseBean.getItems().getList(), page);
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 添加评论列表
     */
    public void addComments(List<ObjectCommentBean> comments, int page) {
        // The parameter comments shadows the field. this.comments is the list the adapter shows,
        // and the parameter holds the newly fetched items.
        handleListResult(smartRefreshLayout, loadingLayout, this.comments, comments, page);
        adapter.notifyDataSetChanged();
        // Increments the field only; the page parameter is left as it was.
        this.page++;
    }
}
