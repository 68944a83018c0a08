/*
 * Shows a filter screen for equipment listings: the user picks at most one category and one brand
 * from two three-column grids, may type a minimum and maximum price, and the choices go back to
 * the caller. The caller passes an EquipmentFiltersBackBean through start, and initData reads it,
 * fills both grids and pre-fills the price fields from its stored selections. Grid taps and price
 * edits both call updateConfirmButton, which reads the adapters' selections and the shared
 * minPrice and maxPrice fields to decide whether confirm is enabled. Confirm checks the price
 * range, writes every choice back into the same bean and returns it with RESULT_OK under
 * extraFilterBean.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.EquipmentCategoryBean;
import com.zenlevel.xu.ui.bean.EquipmentFiltersBackBean;
import com.zenlevel.xu.ui.bean.SelectBeanInterface;
import com.zenlevel.xu.ui.bean.local.FilterPriceRangeBean;
import com.zenlevel.xu.ui.main.adapter.GridSelectAdapter;
import com.zenlevel.xu.ui.widget.GridSpacingItemDecoration;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterEquipmentActivity extends BaseActivity {
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_classify_text)
    TextView tvClassifyText;
    @BindView(R.id.iv_arrow_classify)
    ImageView ivArrowClassify;
    @BindView(R.id.recycler_view_classify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.tv_brand_text)
    TextView tvBrandText;
    @BindView(R.id.iv_arrow_brand)
    ImageView ivArrowBrand;
    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerViewBrand;
    @BindView(R.id.tv_min_price)
    EditText tvMinPrice;
    @BindView(R.id.tv_max_price)
    EditText tvMaxPrice;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Backing lists handed to the adapters; initData fills them once, and the adapters read from
     * them after that.
     */
    private List<SelectBeanInterface> classifyList = new ArrayList<>();
    private List<SelectBeanInterface> brandList = new ArrayList<>();
    private GridSelectAdapter classifyAdapter;
    private GridSelectAdapter brandAdapter;
    /**
     * The bean received from the caller. Confirm changes it in place and sends it back as the
     * result, so the lists and selections make the round trip in one object.
     */
    private EquipmentFiltersBackBean filtersBean;

    /**
     * -1 means no price entered. Any other value is the current text in the field parsed as an
     * int.
     */
    private int minPrice=-1;
    /**
     * Follows the same -1 rule as minPrice, for the maximum field.
     */
    private  int maxPrice=-1;

    /**
     * Opens this screen for a result with the given request code and packs the bean under
     * extraFilterBean, which is also the key of the returned result. The slide animation is set
     * straight after startActivityForResult so it applies to this transition.
     */
    public static void start(BaseActivity activity, EquipmentFiltersBackBean equipmentFiltersBean,
                             int requestCode) {
        Intent starter = new Intent(activity, FilterEquipmentActivity.class);
        starter.putExtra(extraFilterBean, equipmentFiltersBean);
        activity.startActivityForResult(starter, requestCode);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_equipment;
    }

    /**
     * Single key used both for the incoming bean and for the bean in the result intent.
     */
    public static final String extraFilterBean = "intent_filter_bean";

    @Override
    protected void initData() {
        applyStatusBarStyle();
        //获取传递过来的数据
        filtersBean = getIntent().getExtras().getParcelable(extraFilterBean);
        //分类
        recyclerViewClassify.setLayoutManager(new GridLayoutManager(this, 3));
        // Horizontal spacing of 15 dp, shared by both grids.
        int defaultSpace = (int) DeviceUtils.dpToPixel(this, 15f);
        // Largest gap between category cells: 77.3% of the screen width minus 210 dp, split four
        // ways and truncated. For example, a 1080 px screen where 210 dp is 630 px gives (834.84 -
        // 630) / 4 = 51.21, which becomes 51 px.
        final int gridSpaceMax = (int) ((0.773f * DeviceUtils.getScreenWidth(this)
                - DeviceUtils.dpToPixel(this, 210f)) / 4f);
        recyclerViewClassify.addItemDecoration(new GridSpacingItemDecoration(3, defaultSpace, defaultSpace, gridSpaceMax));
        // If the category list is absent, the grid is still built but stays empty.
        if (filtersBean != null && filtersBean.getCate_list() != null)
            classifyList.addAll(filtersBean.getCate_list());
        classifyAdapter = new GridSelectAdapter(this, classifyList);
        // Restores the category the bean already holds as selected.
        classifyAdapter.setSelected(filtersBean.getSelectedCategoryBean());
        recyclerViewClassify.setAdapter(classifyAdapter);
        // A null selection means the user cleared the choice, so the header returns to the all
        // label in its unselected state. Every change re-checks whether confirm may be enabled.
        classifyAdapter.setListener(new GridSelectAdapter.OnSelectListener() {
            @Override
            public void onSelected(SelectBeanInterface selected) {
                if (selected == null) {
                    tvClassifyText.setSelected(false);
                    tvClassifyText.setText("全部");
                } else {
                    tvClassifyText.setSelected(true);
                    tvClassifyText.setText(selected.getText());
                }
                updateConfirmButton();
            }
        });

        //品牌
        recyclerViewBrand.setLayoutManager(new GridLayoutManager(this, 3));
        // Brand cells use a fixed 6.5 dp gap instead of the screen-derived gap used for
        // categories.
        int h = (int) DeviceUtils.dpToPixel(this, 6.5f);
        recyclerViewBrand.addItemDecoration(new GridSpacingItemDecoration(3, defaultSpace, defaultSpace, h));
        brandList.addAll(filtersBean.getBrandList());
        brandAdapter = new GridSelectAdapter(this, brandList);
        brandAdapter.setSelected(filtersBean.getSelectedBrandListBean());
        recyclerViewBrand.setAdapter(brandAdapter);
        brandAdapter.setListener(new GridSelectAdapter.OnSelectListener() {
            @Override
            public void onSelected(SelectBeanInterface selected) {
                if (selected == null) {
                    tvBrandText.setSelected(false);
                    tvBrandText.setText("全部");
                } else {
                    tvBrandText.setSelected(true);
                    tvBrandText.setText(selected.getText());
                }
                updateConfirmButton();
            }
        });

        //价格
        if(filtersBean.getSelectedPriceRangeBean()!=null){
            minPrice=filtersBean.getSelectedPriceRangeBean().getMin_price();
            if(minPrice!=-1){
                tvMinPrice.setText(""+filtersBean.getSelectedPriceRangeBean().getMin_price());
                tvMinPrice.setSelection(tvMinPrice.getText().toString().length());
            }
            maxPrice=filtersBean.getSelectedPriceRangeBean().getMax_price();
            if(maxPrice!=-1){
                tvMaxPrice.setText(""+filtersBean.getSelectedPriceRangeBean().getMax_price());
                tvMaxPrice.setSelection(tvMaxPrice.getText().toString().length());
            }
        }
        tvMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit. Empty or whitespace-only text resets the price to -1. Text
            // that does not parse as an int is replaced by the previous value; a number above
            // 2147483647 is one example.
            @Override
            public void afterTextChanged(Editable editable) {
                //清空输入时取消价格限制
                if (tvMinPrice.getText().toString().trim().isEmpty()) {
                    minPrice = -1;
                    updateConfirmButton();
                    return;
                }
                try {
                    minPrice=Integer.parseInt(tvMinPrice.getText().toString().trim());
                    updateConfirmButton();
                }catch (Exception e){
                    // Restoring the old text fires afterTextChanged again, and that pass parses
                    // the restored value, or finds it empty, and updates the button. For example,
                    // typing a letter after 12 gives 12a, which fails to parse, so the field
                    // returns to 12.
                    tvMinPrice.setText(minPrice == -1 ? "" : String.valueOf(minPrice));
                    tvMinPrice.setSelection(tvMinPrice.getText().length());
                }
            }
        });

        // Same rules as the minimum watcher, applied to maxPrice.
        tvMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //清空输入时取消价格限制
                if (tvMaxPrice.getText().toString().trim().isEmpty()) {
                    maxPrice = -1;
                    updateConfirmButton();
                    return;
                }
                try {
                    maxPrice=Integer.parseInt(tvMaxPrice.getText().toString().trim());
                    updateConfirmButton();
                }catch (Exception e){
                    tvMaxPrice.setText(maxPrice == -1 ? "" : String.valueOf(maxPrice));
                    tvMaxPrice.setSelection(tvMaxPrice.getText().length());
                }
            }
        });

        // Sets the initial button state. Both adapters must exist before any call to
        // updateConfirmButton, which is why this comes last.
        updateConfirmButton();
    }

    /**
     * Confirm is disabled only when there is no category, no brand and no valid price range; any
     * one of them enables it. Because a selection alone enables it, the price may still be invalid
     * when confirm is tapped, so onClick checks the range again.
     */
    private void updateConfirmButton() {
        if (classifyAdapter.getSelected() == null
                && brandAdapter.getSelected() == null&&!isPriceRangeValid())
            tvConfirm.setEnabled(false);
        else {
            tvConfirm.setEnabled(true);
        }
    }

    /**
     * Each arrow row expands or collapses its grid and flips the arrow's selected state, so the
     * arrow's look follows the grid.
     */
    @OnClick({R.id.ll_arrow_brand, R.id.ll_arrow_classify, R.id.tv_confirm, R.id.tv_rest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_arrow_brand:
                brandAdapter.toggleExpanded();
                ivArrowBrand.setSelected(!ivArrowBrand.isSelected());
                break;
            case R.id.ll_arrow_classify:
                classifyAdapter.toggleExpanded();
                ivArrowClassify.setSelected(!ivArrowClassify.isSelected());
                break;
            case R.id.tv_confirm:
                // The casts rely on the grids holding category and brand beans. A null selection
                // casts without error and clears the stored choice.
                filtersBean.setSelectedCategoryBean((EquipmentCategoryBean)
                        classifyAdapter.getSelected());
                filtersBean.setSelectedBrandListBean((BrandListBean)
                        brandAdapter.getSelected());
                // An invalid range shows a toast and keeps the screen open without a result: a
                // maximum of 0 is rejected, and so is a minimum above the maximum, such as 500 to
                // 100. A side left at -1 is stored as -1 in the range bean.
                if (hasPriceInput()) {
                    if (maxPrice != -1 && maxPrice == 0) {
                        UiUtils.showToastShort("最高价必须大于0");
                        return;
                    }
                    if (minPrice != -1 && maxPrice != -1 && minPrice > maxPrice) {
                        UiUtils.showToastShort("最低价不能高于最高价");
                        return;
                    }
                    FilterPriceRangeBean pRangeBean = new FilterPriceRangeBean(minPrice, maxPrice);
                    filtersBean.setSelectedPriceRangeBean(pRangeBean);
                } else {
                    // With no price typed on either side, any earlier range is removed from the
                    // bean.
                    filtersBean.setSelectedPriceRangeBean(null);
                }

                // Returns the same bean object read in initData, now carrying the new selections.
                Intent intent = new Intent();
                intent.putExtra(extraFilterBean, filtersBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_rest:
                // Reset changes only the screen, and the bean stays untouched until confirm.
                // Clearing the fields fires their watchers, which set both prices to -1 and
                // refresh the button.
                classifyAdapter.clearSelection();
                brandAdapter.clearSelection();
                tvMinPrice.setText("");
                tvMaxPrice.setText("");
                break;
        }
    }


    //价格区间是否有效
    public boolean isPriceRangeValid() {
        // True when only a minimum is set, when only a positive maximum is set, or when both are
        // set with a positive maximum not below the minimum. For example, min -1 with max 0 gives
        // false, 50 with -1 gives true, 50 with 50 gives true and 60 with 50 gives false.
        return (minPrice == -1 && maxPrice != -1 && maxPrice > 0)
                || (minPrice != -1 && maxPrice == -1)
                || (minPrice != -1 && maxPrice != -1 && maxPrice > 0 && minPrice <= maxPrice);
    }

    //是否填写了价格
    public boolean hasPriceInput() {
        // Either side counts; -1 on both means no price was typed.
        return minPrice != -1 || maxPrice != -1;
    }

}
