/*
 * Holds the filter options (brand items, type items, volume and price lists) together with the
 * current choice in each filter. It parcels all of this so the whole state can travel between
 * Android components. The five selected fields are the mutable part: three clear methods reset
 * different subsets, and the isExist checks report which are set. writeToParcel and the Parcel
 * constructor must handle the same nine fields in the same order.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.ui.bean.local.FilterPriceRangeBean;

import java.util.List;

public class MotorFiltersBackBean implements android.os.Parcelable {
    private BrandItemsBean brand_list;
    private TypeItemsBean type_list;
    private List<VolumeBean> volume_list;
    private List<PriceBean> price_list;
    /**
     * A selection is null when nothing is chosen; every check below tests for non-null.
     */
    private VolumeBean selectedVolumeBean;

    private BrandListBean selectedBrandListBean;
    private MotorcycleTypeBean selectedMotorcycleTypeBean;
    private FilterPriceRangeBean selectedPriceRangeBean;
    private PriceBean selectedPriceBean;

    public BrandItemsBean getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(BrandItemsBean brand_list) {
        this.brand_list = brand_list;
    }

    public TypeItemsBean getType_list() {
        return type_list;
    }

    public void setType_list(TypeItemsBean type_list) {
        this.type_list = type_list;
    }

    public List<VolumeBean> getVolume_list() {
        return volume_list;
    }

    public void setVolume_list(List<VolumeBean> volume_list) {
        this.volume_list = volume_list;
    }

    public List<PriceBean> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<PriceBean> price_list) {
        this.price_list = price_list;
    }

    public VolumeBean getSelectedVolumeBean() {
        return selectedVolumeBean;
    }

    public void setSelectedVolumeBean(VolumeBean selectedVolumeBean) {
        this.selectedVolumeBean = selectedVolumeBean;
    }

    public BrandListBean getSelectedBrandListBean() {
        return selectedBrandListBean;
    }

    public void setSelectedBrandListBean(BrandListBean selectedBrandListBean) {
        this.selectedBrandListBean = selectedBrandListBean;
    }

    public MotorcycleTypeBean getSelectedMotorcycleTypeBean() {
        return selectedMotorcycleTypeBean;
    }

    public void setSelectedMotorcycleTypeBean(MotorcycleTypeBean selectedMotorcycleTypeBean) {
        this.selectedMotorcycleTypeBean = selectedMotorcycleTypeBean;
    }

    public FilterPriceRangeBean getSelectedPriceRangeBean() {
        return selectedPriceRangeBean;
    }

    public void setSelectedPriceRangeBean(FilterPriceRangeBean selectedPriceRangeBean) {
        this.selectedPriceRangeBean = selectedPriceRangeBean;
    }

    public PriceBean getSelectedPriceBean() {
        return selectedPriceBean;
    }

    public void setSelectedPriceBean(PriceBean selectedPriceBean) {
        this.selectedPriceBean = selectedPriceBean;
    }

    /**
     * Resets all five selections, so isExistFilterData becomes false.
     */
    public void clearSelect() {
        selectedMotorcycleTypeBean = null;
        selectedBrandListBean = null;
        selectedVolumeBean = null;
        selectedPriceRangeBean = null;
        selectedPriceBean = null;
    }

    /**
     * Resets every selection except the brand. Afterwards isExistCommonFilterCondition is false
     * while isExistBrandFilterCondition keeps its value.
     */
    public void clearFilter(){
        selectedMotorcycleTypeBean = null;
        selectedVolumeBean = null;
        selectedPriceRangeBean = null;
        selectedPriceBean = null;
    }

    /**
     * Resets the brand and the selected PriceBean together, but keeps selectedPriceRangeBean, the
     * volume and the type.
     */
    public void clearBrand(){
        selectedBrandListBean=null;
        selectedPriceBean = null;
    }

    public boolean isExistFilterData() {
        // True if any of the five selections is set.
        return selectedBrandListBean != null || selectedVolumeBean != null || selectedMotorcycleTypeBean != null || selectedPriceRangeBean != null || selectedPriceBean != null;
    }

    public boolean isExistCommonFilterCondition(){
        // Same as isExistFilterData without the brand, so a brand-only selection gives false.
        return selectedVolumeBean != null || selectedMotorcycleTypeBean != null || selectedPriceRangeBean != null || selectedPriceBean != null;
    }

    public boolean isExistType() {
        // Needs type_list and its inner list both non-null, with the inner list non-empty.
        return type_list != null && type_list.getList() != null && !type_list.getList().isEmpty();
    }

    public boolean isExistPrice(){
        return price_list!=null&&!price_list.isEmpty();
    }

    public boolean isExistBrandFilterCondition(){
        return selectedBrandListBean!=null;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format, and the Parcel constructor reads in exactly this
        // order. Adding, removing or moving a field means changing both places, or later fields
        // are read as the wrong type.
        dest.writeParcelable(this.brand_list, flags);
        dest.writeParcelable(this.type_list, flags);
        // Typed lists write only the elements' own fields, so the reader must supply
        // VolumeBean.CREATOR and PriceBean.CREATOR. A null list is written as a marker and read
        // back as null.
        dest.writeTypedList(this.volume_list);
        dest.writeTypedList(this.price_list);
        // writeParcelable accepts null, so an unset selection comes back as null.
        dest.writeParcelable(this.selectedVolumeBean, flags);
        dest.writeParcelable(this.selectedBrandListBean, flags);
        dest.writeParcelable(this.selectedMotorcycleTypeBean, flags);
        dest.writeParcelable(this.selectedPriceRangeBean, flags);
        dest.writeParcelable(this.selectedPriceBean, flags);
    }

    public MotorFiltersBackBean() {
    }

    protected MotorFiltersBackBean(Parcel in) {
        // Each readParcelable gets the class loader of the expected type so the framework can find
        // that class's CREATOR.
        this.brand_list = in.readParcelable(BrandItemsBean.class.getClassLoader());
        this.type_list = in.readParcelable(TypeItemsBean.class.getClassLoader());
        // Lists come back as new ArrayList instances built through the element CREATORs.
        this.volume_list = in.createTypedArrayList(VolumeBean.CREATOR);
        this.price_list = in.createTypedArrayList(PriceBean.CREATOR);
        this.selectedVolumeBean = in.readParcelable(VolumeBean.class.getClassLoader());
        this.selectedBrandListBean = in.readParcelable(BrandListBean.class.getClassLoader());
        this.selectedMotorcycleTypeBean = in.readParcelable(MotorcycleTypeBean.class.getClassLoader());
        this.selectedPriceRangeBean = in.readParcelable(FilterPriceRangeBean.class.getClassLoader());
        this.selectedPriceBean = in.readParcelable(PriceBean.class.getClassLoader());
    }

    /**
     * Used by the framework to rebuild instances from a Parcel, including arrays of this type.
     */
    public static final Creator<MotorFiltersBackBean> CREATOR = new Creator<MotorFiltersBackBean>() {
        @Override
        public MotorFiltersBackBean createFromParcel(Parcel source) {
            return new MotorFiltersBackBean(source);
        }

        @Override
        public MotorFiltersBackBean[] newArray(int size) {
            return new MotorFiltersBackBean[size];
        }
    };
}
