/*
 * Motorcycle catalogue home screen: it requests filter data, flattens it together with locally
 * stored browse history into one mixed list, and opens MotorListActivity with a single selection
 * when an item is picked. initData sets up the list and the letter side bar, then calls
 * loadFilters. A successful response is stored in filtersBack and rebuildDataList fills the shared
 * dataList. Each brand, price or type pick is first written to the history table, so it appears in
 * the history row the next time the list is rebuilt.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.ItemMotorPriceBean;
import com.zenlevel.xu.ui.bean.MotorFiltersBackBean;
import com.zenlevel.xu.ui.bean.MotorcycleTypeBean;
import com.zenlevel.xu.ui.bean.PriceBean;
import com.zenlevel.xu.ui.bean.local.ItemBrandCharBean;
import com.zenlevel.xu.ui.bean.local.ItemBrandHotBean;
import com.zenlevel.xu.ui.bean.local.ItemMotorHistoryBean;
import com.zenlevel.xu.ui.bean.local.MotorHistoryBean;
import com.zenlevel.xu.ui.bean.local.MotorHistoryBeanDao;
import com.zenlevel.xu.ui.bean.local.MotorHistoryType;
import com.zenlevel.xu.ui.motor.adapter.MotorHouseAdapter;
import com.zenlevel.xu.ui.search.SearchActivity;
import com.zenlevel.xu.ui.widget.MyHintSideBar;
import com.zenlevel.xu.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MotorHouseActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.my_hint_side_bar)
    MyHintSideBar myHintSideBar;

    private MotorHouseAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and must not be
     * reassigned.
     */
    private List<DataTypeInterface> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Null until loadFilters gets a successful response; one instance is reused for every pick.
     */
    private MotorFiltersBackBean filtersBack;


    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, MotorHouseActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motor_house;
    }

    @Override
    protected void initData() {

        applyStatusBarStyle();
        //UI 初始化
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MotorHouseAdapter(this, dataList);
        adapter.setListener(new MotorHouseAdapter.ItemClickListener() {
            @Override
            public void onClick(BrandListBean bean) {
                // Records the pick as a Brand history row holding the brand id and
                // getBrand_name_cn text.
                MotorHistoryBean historyBean = new MotorHistoryBean(System.currentTimeMillis(), MotorHistoryType.Brand.getType(), bean.getBrand_id(), bean.getBrand_name_cn());
                saveHistory(historyBean);
                // Cleared before the new value is set, so only the latest pick is passed on, even
                // though the same object is reused.
                filtersBack.clearSelect();
                filtersBack.setSelectedBrandListBean(bean);
                MotorListActivity.startWithFilter(MotorHouseActivity.this, filtersBack);
            }

            @Override
            public void onPriceSelected(PriceBean bean) {
                MotorHistoryBean historyBean = new MotorHistoryBean(System.currentTimeMillis(), MotorHistoryType.Price.getType(), bean.getPrice_id(), bean.getPrice_name());
                saveHistory(historyBean);

                filtersBack.clearSelect();
                filtersBack.setSelectedPriceBean(bean);
                MotorListActivity.startWithFilter(MotorHouseActivity.this, filtersBack);
            }

            @Override
            public void onTypeSelected(MotorcycleTypeBean bean) {
                MotorHistoryBean historyBean = new MotorHistoryBean(System.currentTimeMillis(), MotorHistoryType.Type.getType(), bean.getMotor_type_id(), bean.getType_name());
                saveHistory(historyBean);
                filtersBack.clearSelect();
                filtersBack.setSelectedMotorcycleTypeBean(bean);
                MotorListActivity.startWithFilter(MotorHouseActivity.this, filtersBack);
            }

            @Override
            public void onHistorySelected(MotorHistoryBean bean) {
                filtersBack.clearSelect();
                // History rows keep only the id and text, so a minimal bean of the matching kind
                // is rebuilt from them; an unmatched type selects nothing and the list still
                // opens.
                switch (MotorHistoryType.getTypeByValue(bean.getType())) {
                    case Brand:
                        filtersBack.setSelectedBrandListBean(new BrandListBean(bean.getTypeId(), bean.getTypeText()));
                        break;
                    case Price:
                        filtersBack.setSelectedPriceBean(new PriceBean(bean.getTypeId(), bean.getTypeText()));
                        break;
                    case Type:
                        filtersBack.setSelectedMotorcycleTypeBean(new MotorcycleTypeBean(bean.getTypeId(), bean.getTypeText()));
                        break;
                    default:
                        break;
                }
                MotorListActivity.startWithFilter(MotorHouseActivity.this, filtersBack);
            }
        });
        recyclerView.setAdapter(adapter);
        myHintSideBar.setOnClickListener(new MyHintSideBar.OnClickListener() {
            @Override
            public void onClick(char c) {
                // positionOfChar gives -1 when no section exists for that letter, and the tap is
                // then ignored; offset 0 puts the letter header at the top.
                int p = adapter.positionOfChar(c);
                if (p != -1)
                    layoutManager.scrollToPositionWithOffset(p, 0);
            }

            @Override
            public void onClickHot() {
                // Jumps to the start of the list, where the hot-brand row sits whenever it exists.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

        loadFilters();
    }

    private void rebuildDataList() {

        // Rebuilt from scratch each time; the order of the adds below fixes the section order:
        // hot, price, type, history, then lettered brands.
        dataList.clear();
        if (filtersBack != null) {

            if (filtersBack.getBrand_list().isExistHot())
                dataList.add(new ItemBrandHotBean(filtersBack.getBrand_list().getHot_list()));

            if (filtersBack.isExistPrice())
                dataList.add(new ItemMotorPriceBean(filtersBack.getPrice_list()));
            if (filtersBack.isExistType())
                dataList.add(filtersBack.getType_list());
            // Sorted newest first, so the most recent pick leads the history row.
            List<MotorHistoryBean> list = loadHistory();
            if (list != null && !list.isEmpty())
                dataList.add(new ItemMotorHistoryBean(list));

            // Each map entry becomes a letter header followed by its brands, e.g. {A:[a1,a2],
            // B:[b1]} gives header A, a1, a2, header B, b1, and the side bar receives [A, B] in
            // the map's iteration order.
            if (filtersBack.getBrand_list().isExistBrand()) {
                List<Character> tmpChar = new ArrayList<>();
                //遍历数据，扁平化
                for (Map.Entry<Character, List<BrandListBean>> entry : filtersBack.getBrand_list().getClassify_list().entrySet()) {
                    tmpChar.add(entry.getKey());
                    dataList.add(new ItemBrandCharBean(entry.getKey()));
                    dataList.addAll(entry.getValue());
                }
                myHintSideBar.setData(tmpChar);
            }
        }
        // Called even when filtersBack is null, so the cleared list is still shown.
        adapter.notifyDataSetChanged();
    }

    // 请求筛选数据，成功后刷新列表
    private void loadFilters() {
        // The request runs on the io scheduler with RetryFunction(3, 2) on failure, results are
        // delivered on the main thread, and the lifecycle binding ends the subscription along with
        // the activity.
        application
                .getApiService()
                .getMotorFilters(application.getToken())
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
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: the response is assumed to be a BaseBean carrying
                        // MotorFiltersBackBean items.
                        handleResult((BaseBean<MotorFiltersBackBean>) o);
                    }

                    public void handleResult(BaseBean<MotorFiltersBackBean> bean) {
                        // An unsuccessful response leaves filtersBack and the current list
                        // unchanged.
                        if (bean.isSuccess()) {
                            filtersBack = bean.getItems();
                            rebuildDataList();
                        }
                    }
                });
    }

    private List<MotorHistoryBean> loadHistory() {
        List<MotorHistoryBean> list = application.getDaoSession().getMotorHistoryBeanDao().queryBuilder().orderDesc(MotorHistoryBeanDao.Properties.CreateTime).build().list();
        return list;
    }

    public void saveHistory(MotorHistoryBean bean) {
        // The creation time is reset to now, replacing the value given when the bean was built.
        bean.setCreateTime(System.currentTimeMillis());
        // The first stored row with the same type and type id is deleted before the insert, so
        // picking an item again moves it to the front instead of adding a second row.
        List<MotorHistoryBean> list = application.getDaoSession().getMotorHistoryBeanDao().queryBuilder().build().list();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == bean.getType() && list.get(i).getTypeId() == bean.getTypeId()) {
                    application.getDaoSession().getMotorHistoryBeanDao().delete(list.get(i));
                    break;
                }
            }
        }
        application.getDaoSession().getMotorHistoryBeanDao().insert(bean);
    }

    @OnClick({R.id.iv_back, R.id.ll_search})
    public void onClick(View view) {
        // Back closes this screen; the search bar opens SearchActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                SearchActivity.start(this);
                break;
            default:
                break;
        }
    }
}
