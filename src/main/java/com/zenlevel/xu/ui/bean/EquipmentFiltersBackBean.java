/*
 * Holds the available equipment filters, a brand grouping and a category list, together with the
 * current category, brand and price-range selections. The three selected fields form the active
 * filter state: clearSelect resets them while leaving the option lists intact, and
 * isExistFilterData reports whether any remains set. getBrandList flattens the grouped brands into
 * one list, and the whole object, selections included, crosses components as a Parcelable.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.ui.bean.local.FilterPriceRangeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 返回的设备过滤条件信息
 */
public class EquipmentFiltersBackBean implements Parcelable {
    private BrandItemsBean brand_list;
    private List<EquipmentCategoryBean> cate_list;

    /**
     * Each selection starts null, and null means nothing of that kind is chosen, which is exactly
     * what isExistFilterData tests.
     */
    private EquipmentCategoryBean selectedCategoryBean;
    private BrandListBean selectedBrandListBean;
    private FilterPriceRangeBean selectedPriceRangeBean;

    public BrandItemsBean getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(BrandItemsBean brand_list) {
        this.brand_list = brand_list;
    }

    public List<EquipmentCategoryBean> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<EquipmentCategoryBean> cate_list) {
        this.cate_list = cate_list;
    }

    public EquipmentCategoryBean getSelectedCategoryBean() {
        return selectedCategoryBean;
    }

    public void setSelectedCategoryBean(EquipmentCategoryBean selectedCategoryBean) {
        this.selectedCategoryBean = selectedCategoryBean;
    }

    public BrandListBean getSelectedBrandListBean() {
        return selectedBrandListBean;
    }

    public void setSelectedBrandListBean(BrandListBean selectedBrandListBean) {
        this.selectedBrandListBean = selectedBrandListBean;
    }

    public FilterPriceRangeBean getSelectedPriceRangeBean() {
        return selectedPriceRangeBean;
    }

    public void setSelectedPriceRangeBean(FilterPriceRangeBean selectedPriceRangeBean) {
        this.selectedPriceRangeBean = selectedPriceRangeBean;
    }

    /**
     * Clears only the selections; brand_list and cate_list stay, so the same options can be
     * offered again.
     */
    public void clearSelect() {
        selectedCategoryBean = null;
        selectedBrandListBean = null;
        selectedPriceRangeBean = null;
    }

    /**
     * True as soon as any one of the three selections is non-null, e.g. a price range alone with
     * no brand or category chosen.
     */
    public boolean isExistFilterData() {
        return selectedBrandListBean != null || selectedCategoryBean != null || selectedPriceRangeBean != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.brand_list, flags);
        dest.writeTypedList(this.cate_list);
        dest.writeParcelable(this.selectedCategoryBean, flags);
        dest.writeParcelable(this.selectedBrandListBean, flags);
        dest.writeParcelable(this.selectedPriceRangeBean, flags);
    }

    public EquipmentFiltersBackBean() {
    }

    protected EquipmentFiltersBackBean(Parcel in) {
        this.brand_list = in.readParcelable(BrandItemsBean.class.getClassLoader());
        this.cate_list = in.createTypedArrayList(EquipmentCategoryBean.CREATOR);
        this.selectedCategoryBean = in.readParcelable(EquipmentCategoryBean.class.getClassLoader());
        this.selectedBrandListBean = in.readParcelable(BrandListBean.class.getClassLoader());
        this.selectedPriceRangeBean = in.readParcelable(FilterPriceRangeBean.class.getClassLoader());
    }

    public static final Creator<EquipmentFiltersBackBean> CREATOR = new Creator<EquipmentFiltersBackBean>() {
        @Override
        public EquipmentFiltersBackBean createFromParcel(Parcel source) {
            return new EquipmentFiltersBackBean(source);
        }

        @Override
        public EquipmentFiltersBackBean[] newArray(int size) {
            return new EquipmentFiltersBackBean[size];
        }
    };

    /**
     * 获取品牌列表
     *
     * @return 品牌
     */
    public List<BrandListBean> getBrandList() {
        // Always returns a new list, empty when brand_list is null or isExistBrand is false; the
        // BrandListBean items themselves are shared with brand_list, not copied.
        List<BrandListBean> result = new ArrayList<>();
        if (brand_list != null && brand_list.isExistBrand()) {
            // Appends each group's brands in the map's iteration order, so the result order
            // follows whatever ordering getClassify_list's map keeps.
            for (Map.Entry<Character, List<BrandListBean>> entry : brand_list.getClassify_list().entrySet()) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }
}
