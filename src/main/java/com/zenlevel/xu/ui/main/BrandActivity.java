/*
 * Lets the user pick one brand from the filter bean passed in, then returns that bean with the
 * brand set. buildBrandItems flattens the bean's hot list and lettered groups into one row list
 * for BrandAdapter and gives the letters to the side bar. Side-bar taps scroll the list to the
 * matching letter header. Choosing a brand stores it on the bean, calls clearFilter, returns the
 * bean with RESULT_OK and closes. The in/out transition plays both when the screen opens and when
 * it finishes.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.MotorFiltersBackBean;
import com.zenlevel.xu.ui.bean.local.ItemBrandCharBean;
import com.zenlevel.xu.ui.bean.local.ItemBrandHotBean;
import com.zenlevel.xu.ui.main.adapter.BrandAdapter;
import com.zenlevel.xu.ui.widget.MyHintSideBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;

public class BrandActivity extends BaseActivity {

    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerViewBrand;

    @BindView(R.id.my_hint_side_bar)
    MyHintSideBar myHintSideBar;

    /**
     * Extra key used both for the bean sent in and for the bean returned in the result intent.
     */
    public static final String EXTRA_FILTER_BEAN = "intent_filter_bean";

    private LinearLayoutManager layoutManager;

    private MotorFiltersBackBean filterBean;

    /**
     * Flattened rows: an optional hot block first, then each letter header followed by that
     * letter's brands; adapter and scroll positions index into this list.
     */
    private List<DataTypeInterface> items = new ArrayList<>();

    private BrandAdapter adapter;

    /**
     * Started for a result so the caller gets the chosen brand back under requestCode; the bean
     * travels as a Parcelable extra.
     */
    public static void launch(BaseActivity activity, MotorFiltersBackBean bean, int requestCode) {
        Intent intent = new Intent(activity, BrandActivity.class);
        intent.putExtra(BrandActivity.EXTRA_FILTER_BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        Bundle bundle = getIntent().getExtras();
        filterBean = bundle.getParcelable(BrandActivity.EXTRA_FILTER_BEAN);
        layoutManager = new LinearLayoutManager(this);
        recyclerViewBrand.setLayoutManager(layoutManager);
        buildBrandItems();
        adapter = new BrandAdapter(this, items);
        adapter.setListener(new BrandAdapter.OnBrandClickListener() {
            @Override
            public void onClick(BrandListBean bean) {
                // The selected brand is stored on the same bean that came in, clearFilter runs on
                // it, and it goes back under the same key, so the caller receives its own filter
                // object with the new brand.
                filterBean.setSelectedBrandListBean(bean);
                Intent intent = new Intent();
                filterBean.clearFilter();
                intent.putExtra(EXTRA_FILTER_BEAN, filterBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerViewBrand.setAdapter(adapter);
        myHintSideBar.setOnClickListener(new MyHintSideBar.OnClickListener() {
            @Override
            public void onClick(char s) {
                // findPositionByChar returns the header row for the letter, or -1 when no group
                // has it, in which case the list stays put; offset 0 puts the header at the top
                // edge.
                int position = adapter.findPositionByChar(s);
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onClickHot() {
                // The hot block, when present, is row 0, so the hot entry scrolls to the top of
                // the list.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

    }

    /**
     * Appends rows in display order and runs before the adapter is built from items, so the
     * adapter starts with every row.
     */
    private void buildBrandItems() {
        if (filterBean != null) {
            if (filterBean.getBrand_list().isExistHot()) {
                items.add(new ItemBrandHotBean(filterBean.getBrand_list().getHot_list()));
            }
            if (filterBean.getBrand_list().isExistBrand()) {
                List<Character> chars = new ArrayList<>();
                // The raw entry is cast, so keys must be Character and values collections of
                // DataTypeInterface rows, or a ClassCastException follows. Headers and side-bar
                // letters are added in the same pass, so both follow the map's iteration order.
                // Example: A→[x, y], B→[z] gives rows header A, x, y, header B, z and letters [A,
                // B].
                for (Map.Entry entry : filterBean.getBrand_list().getClassify_list().entrySet()) {
                    chars.add((Character) entry.getKey());
                    items.add(new ItemBrandCharBean((char) entry.getKey()));
                    items.addAll((Collection<? extends DataTypeInterface>) entry.getValue());
                }
                myHintSideBar.setData(chars);
            }
        }

        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())    // 指定 Scheduler’s
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                    }
                });
    }


    /**
     * The close button only finishes and sets no result, so the caller receives RESULT_CANCELED.
     */
    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false because finish() below applies its own in/out transition.
     */
    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come right after super.finish() to change the animation
        // of this closing.
        overridePendingTransition(R.anim.in, R.anim.out);
    }


}
