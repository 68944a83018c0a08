/*
 * Shows a filter screen for motorcycle hire listings, with one pick each from a body-type grid and
 * a displacement grid plus an optional minimum and maximum price, and hands the result back to the
 * caller. start passes a MotorFiltersBackBean, and initData fills both grids from it, restores
 * earlier selections and pre-fills the prices. Grid taps and price edits call updateConfirmButton,
 * which reads the adapters' selections and the shared minPrice and maxPrice fields. Confirm checks
 * the price range, writes the choices into the same bean, calls clearBrand on it and returns it
 * with RESULT_OK, while tapping the transparent area closes the screen with the default canceled
 * result.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.MotorFiltersBackBean;
import com.zenlevel.xu.ui.bean.MotorcycleTypeBean;
import com.zenlevel.xu.ui.bean.SelectBeanInterface;
import com.zenlevel.xu.ui.bean.VolumeBean;
import com.zenlevel.xu.ui.bean.local.FilterPriceRangeBean;
import com.zenlevel.xu.ui.main.adapter.GridSelectAdapter;
import com.zenlevel.xu.ui.widget.GridSpacingItemDecoration;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterHireActivity extends BaseActivity {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_type_text)
    TextView tvTypeText;
    @BindView(R.id.iv_arrow_type)
    ImageView ivArrowType;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.tv_displacement_text)
    TextView tvDisplacementText;
    @BindView(R.id.iv_arrow_displacement)
    ImageView ivArrowDisplacement;
    @BindView(R.id.recycler_view_displacement)
    RecyclerView recyclerViewDisplacement;
    @BindView(R.id.tv_min_price)
    EditText tvMinPrice;
    @BindView(R.id.tv_max_price)
    EditText tvMaxPrice;


    private List<SelectBeanInterface> typeList = new ArrayList<>();
    private List<SelectBeanInterface> volumeList = new ArrayList<>();
    private GridSelectAdapter typeAdapter;
    private GridSelectAdapter volumeAdapter;
    /**
     * Received from the caller, changed in place and returned as the result.
     */
    private MotorFiltersBackBean filtersBean;
    /**
     * -1 means no price entered. Any other value is the field's text parsed as an int, and
     * maxPrice follows the same rule.
     */
    private int minPrice=-1;
    private int maxPrice=-1;
    /**
     * Opens the screen for a result under the given request code with a slide animation;
     * extraFilterBean carries the bean both ways.
     */
    public static void start(BaseActivity activity, MotorFiltersBackBean filtersBean, int requestCode) {
        Intent starter = new Intent(activity, FilterHireActivity.class);
        starter.putExtra(extraFilterBean, filtersBean);
        activity.startActivityForResult(starter, requestCode);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_hire;
    }

    /**
     * Same key for the incoming extra and the result extra.
     */
    public static final String extraFilterBean = "intent_filter_bean";

    @Override
    protected void initData() {
        applyStatusBarStyle();
        filtersBean = getIntent().getExtras().getParcelable(extraFilterBean);
        //车身类型
        recyclerViewType.setLayoutManager(new GridLayoutManager(this, 3));
        int defaultSpace = (int) DeviceUtils.dpToPixel(this, 15f);
        // Widest gap between type cells: (0.773 times screen width minus 210 dp) / 4, truncated.
        // For example, 1080 px wide with 210 dp as 630 px gives 51 px.
        int gridSpaceMax = (int) ((0.773f * DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPixel(this, 210f)) / 4f);
        recyclerViewType.addItemDecoration(new GridSpacingItemDecoration(3, defaultSpace, defaultSpace, gridSpaceMax));
        // Each level of the type data is checked, so a missing list leaves the grid empty.
        if (filtersBean != null && filtersBean.getType_list() != null && filtersBean.getType_list().getList() != null) {
            typeList.addAll(filtersBean.getType_list().getList());
        }
        typeAdapter = new GridSelectAdapter(this, typeList);
        // Restores the type the bean already holds as selected.
        typeAdapter.setSelected(filtersBean.getSelectedMotorcycleTypeBean());
        recyclerViewType.setAdapter(typeAdapter);
        // Null means the choice was cleared, so the header returns to the all label, unselected.
        // Any change re-evaluates the confirm button.
        typeAdapter.setListener(new GridSelectAdapter.OnSelectListener() {
            @Override
            public void onSelected(SelectBeanInterface selected) {
                if (selected == null) {
                    tvTypeText.setSelected(false);
                    tvTypeText.setText("全部");
                } else {
                    tvTypeText.setSelected(true);
                    tvTypeText.setText(selected.getText());
                }
                updateConfirmButton();
            }
        });

        //摩托车排量
        recyclerViewDisplacement.setLayoutManager(new GridLayoutManager(this, 3));
        // Displacement cells use a fixed 6.5 dp gap.
        int h = (int) DeviceUtils.dpToPixel(this, 6.5f);
        recyclerViewDisplacement.addItemDecoration(new GridSpacingItemDecoration(3, defaultSpace, defaultSpace, h));
        if (filtersBean != null && filtersBean.getVolume_list() != null) {
            volumeList.addAll(filtersBean.getVolume_list());
        }
        volumeAdapter = new GridSelectAdapter(this, volumeList);
        // The displacement grid uses a second GridSelectAdapter; its selection is a VolumeBean.
        volumeAdapter.setSelected(filtersBean.getSelectedVolumeBean());
        recyclerViewDisplacement.setAdapter(volumeAdapter);
        volumeAdapter.setListener(new GridSelectAdapter.OnSelectListener() {
            @Override
            public void onSelected(SelectBeanInterface volumeBean) {
                if (volumeBean == null) {
                    tvDisplacementText.setSelected(false);
                    tvDisplacementText.setText("全部");
                } else {
                    tvDisplacementText.setSelected(true);
                    tvDisplacementText.setText(volumeBean.getText());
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

            // Empty text resets the price to -1. Text that does not parse as an int is replaced
            // by the previous value.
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
                    // Restoring the previous text fires this method again, and that pass re-parses
                    // the text and updates the button. For example, 30 followed by a typed letter
                    // fails to parse, so the field returns to 30.
                    tvMinPrice.setText(minPrice == -1 ? "" : String.valueOf(minPrice));
                    tvMinPrice.setSelection(tvMinPrice.getText().length());
                }
            }
        });

        // Mirrors the minimum watcher, for maxPrice.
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
        // Sets the initial button state once both adapters exist.
        updateConfirmButton();
    }

    @OnClick({R.id.tv_rest, R.id.tv_confirm, R.id.ll_arrow_type, R.id.ll_arrow_displacement, R.id.view_transparent})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing here skips setResult, so the caller receives the default canceled result.
            case R.id.view_transparent:
                finish();
                break;
            case R.id.tv_rest:
                typeAdapter.clearSelection();
                volumeAdapter.clearSelection();
                tvMinPrice.setText("");
                tvMaxPrice.setText("");
                // Unlike the equipment screen, reset also calls clearSelect on the bean right
                // away, before any confirm. Clearing the fields fires their watchers, which reset
                // both prices to -1.
                filtersBean.clearSelect();

                break;
            case R.id.tv_confirm:
                // The casts rely on the grids holding type and volume beans; a null selection
                // clears the stored choice.
                filtersBean.setSelectedMotorcycleTypeBean((MotorcycleTypeBean) typeAdapter.getSelected());
                filtersBean.setSelectedVolumeBean((VolumeBean) volumeAdapter.getSelected());

                // A maximum of 0, or a minimum above the maximum such as 800 to 200, shows a toast
                // and keeps the screen open. An empty side stays -1 in the range bean.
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
                    filtersBean.setSelectedPriceRangeBean(null);
                }
                Intent data = new Intent();
                // clearBrand runs on every confirm, just before the bean is packed into the
                // result.
                filtersBean.clearBrand();
                data.putExtra(extraFilterBean, filtersBean);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.ll_arrow_type:
                // Toggles the grid between expanded and collapsed and flips the arrow's selected
                // state to match.
                typeAdapter.toggleExpanded();
                ivArrowType.setSelected(!ivArrowType.isSelected());
                break;
            case R.id.ll_arrow_displacement:
                volumeAdapter.toggleExpanded();
                ivArrowDisplacement.setSelected(!ivArrowDisplacement.isSelected());
                break;
        }
    }

    /**
     * Disabled only when there is no type, no displacement and no valid range; any one of them
     * enables it. A selection can therefore enable confirm while the price is invalid, which is
     * why the confirm path checks the range again.
     */
    private void updateConfirmButton() {
        if (volumeAdapter.getSelected() == null
                && typeAdapter.getSelected() == null&&!isPriceRangeValid())
            tvConfirm.setEnabled(false);
        else {
            tvConfirm.setEnabled(true);
        }
    }

    //价格区间是否有效
    public boolean isPriceRangeValid() {
        // True for a minimum alone, a positive maximum alone, or both with a positive maximum not
        // below the minimum. For example, -1 with 0 gives false, 100 with -1 gives true and 200
        // with 150 gives false.
        return (minPrice == -1 && maxPrice != -1 && maxPrice > 0)
                || (minPrice != -1 && maxPrice == -1)
                || (minPrice != -1 && maxPrice != -1 && maxPrice > 0 && minPrice <= maxPrice);
    }

    //是否填写了价格
    public boolean hasPriceInput() {
        // True if either side holds a typed price.
        return minPrice != -1 || maxPrice != -1;
    }

}
