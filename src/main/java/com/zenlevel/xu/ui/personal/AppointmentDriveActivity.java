/*
 * Shows a paged list of the user's appointment records, either test-drive bookings or purchase
 * requests, depending on the ApplyAppointmentType carried in the launching intent. initData reads
 * that type, sets the title and empty-state look, hooks pull-to-refresh and load-more to loadList,
 * builds the adapter over trainList and requests the first page. loadList asks the server for 20
 * items at the given page index, and each successful response goes through onListLoaded.
 * onListLoaded hands the page to the inherited handleListResult, redraws the adapter and moves
 * pageIndex on. Tapping a row opens the motorcycle detail screen for that row's motor_id.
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
import com.zenlevel.xu.ui.bean.MyTryTrainListBean;
import com.zenlevel.xu.ui.bean.local.ApplyAppointmentType;
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.personal.adapter.AppointmentDriveAdapter;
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

public class AppointmentDriveActivity extends BaseActivity {

    /**
     * Intent extra key used both by start to store the type and by initData to read it back.
     */
    private static final String applyTypeExtraKey = "intent_apply_type";

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ApplyAppointmentType applyType;

    /**
     * Page number sent with the next request; starts at 0 and is reset to 0 by pull-to-refresh.
     */
    private int pageIndex = 0;
    /**
     * List given to the adapter at construction and to handleListResult with every page, so the
     * adapter is notified after each page is handled.
     */
    private List<MyTryTrainListBean> trainList = new ArrayList<>();

    private AppointmentDriveAdapter adapter;

    /**
     * Stores the type as a Serializable extra; initData switches on it, so callers must pass a
     * non-null value.
     */
    public static void start(BaseActivity activity, ApplyAppointmentType applyType) {
        Intent intent = new Intent(activity, AppointmentDriveActivity.class);
        intent.putExtra(applyTypeExtraKey, applyType);
        activity.startActivity(intent);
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

        // The cast relies on start having put an ApplyAppointmentType under the same key.
        applyType = (ApplyAppointmentType) getIntent().getExtras().getSerializable(applyTypeExtraKey);

        // Only TryTrain and ApplyBuy change the title, empty image and empty text; any other value
        // keeps what the layout provides.
        switch (applyType) {
            case TryTrain:
                tvTitle.setText("预约试驾");
                loadingLayout.setEmptyImage(R.drawable.icon_empty_my_try_train);
                loadingLayout.setEmptyText("暂无任何预约");
                break;
            case ApplyBuy:
                tvTitle.setText("我的求购");
                loadingLayout.setEmptyImage(R.drawable.icon_image_empty_my_qiugou);
                loadingLayout.setEmptyText("暂无求购商品");
                break;
            default:
                break;
        }

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for page 0 again, so handleListResult receives index 0 for the
                // response.
                pageIndex = 0;
                loadList(pageIndex);
            }
        });

        // 加载下一页
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for pageIndex, which onListLoaded already moved past the last page it
                // handled.
                loadList(pageIndex);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppointmentDriveAdapter(this, trainList);
        adapter.setListener(new AppointmentDriveAdapter.OnItemClickListener() {
            @Override
            public void onClick(MyTryTrainListBean trainListBean) {
                // The detail screen is opened with the tapped row's motor_id.
                MotorcycleTypeDetailActivity.start(AppointmentDriveActivity.this, trainListBean.getMotor_id());
            }
        });
        recyclerView.setAdapter(adapter);

        // The first request on a new screen uses page 0.
        loadList(pageIndex);
    }

    /**
     * index is captured as final so the callback reports the page that was actually requested,
     * even if pageIndex changes before the response arrives. The request carries the token, the
     * type code, the page and a page size of 20; it runs on the io scheduler and results are
     * observed on the main thread, where views can be touched.
     */
    private void loadList(final int index) {
        application.getApiService().getAppointmentList(application.getToken(), applyType.getType(), index, 20)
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
                .compose(RxUtils.<BaseBean<ListBean<MyTryTrainListBean>>>bindToLifecycle(AppointmentDriveActivity.this))
                .subscribe(new CallbackSubscriber<BaseBean<ListBean<MyTryTrainListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<ListBean<MyTryTrainListBean>> listBeanBaseBean) {
                        // An unsuccessful response only ends the refresh or load-more, so pageIndex
                        // is not advanced and the next load-more repeats the same page.
                        if (listBeanBaseBean.isSuccess()) {
                            onListLoaded(listBeanBaseBean.getItems().getList(), index);
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * pageIndex is set to the page after the delivered one after every delivered page,
     * including an empty one.
     */
    public void onListLoaded(List<MyTryTrainListBean> dataList, int index) {
        // Example: after page 0 is handled, pageIndex becomes 1, so the next load-more requests
        // page 1, and a later refresh sets it back to 0.
        handleListResult(smartRefreshLayout, loadingLayout, trainList, dataList, index);
        adapter.notifyDataSetChanged();
        pageIndex = index + 1;
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
