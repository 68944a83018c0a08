/*
 * Brand list payload with a total, a hot list and brands grouped under index characters, made
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * form a pair: the total, the hot list and a group count are written first, then each group's
 * Character key and brand list. Both sides use BrandListBean's own parceling. The two existence
 * checks let callers skip empty sections.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandItemsBean implements Parcelable {

    private int total;
    private List<BrandListBean> hot_list;
    private Map<Character,List<BrandListBean>> classify_list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BrandListBean> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<BrandListBean> hot_list) {
        this.hot_list = hot_list;
    }

    public Map<Character, List<BrandListBean>> getClassify_list() {
        return classify_list;
    }

    public void setClassify_list(Map<Character, List<BrandListBean>> classify_list) {
        this.classify_list = classify_list;
    }

    /**
     * True only for a non-null, non-empty hot list; an empty list and null are treated alike.
     */
    public boolean isExistHot() {
        return hot_list != null && !hot_list.isEmpty();
    }
    public boolean isExistBrand() {
        return classify_list != null && !classify_list.isEmpty();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must follow exactly the order the Parcel constructor reads. A null hot_list is
        // fine, and a null classify_list is written as an empty one.
        dest.writeInt(this.total);
        dest.writeTypedList(this.hot_list);
        // 分类表按条目数、索引字符和品牌列表依次写入
        dest.writeInt(classify_list == null ? 0 : classify_list.size());
        if (classify_list != null) for (Map.Entry<Character, List<BrandListBean>> entry : classify_list.entrySet()) {
            // Each Character key is written as a Serializable object, so the constructor must read
            // it back with readSerializable and a cast, not as a primitive.
            dest.writeSerializable(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    public BrandItemsBean() {
    }

    protected BrandItemsBean(Parcel in) {
        this.total = in.readInt();
        this.hot_list = in.createTypedArrayList(BrandListBean.CREATOR);
        // The group count written first tells the loop how many key and list pairs follow; with 0,
        // the map comes back empty rather than null.
        int size = in.readInt();
        // Restored in the order written, so the A-Z groups keep their order after unparceling.
        this.classify_list = new LinkedHashMap<Character, List<BrandListBean>>(size);
        for (int i = 0; i < size; i++) {
            Character key = (Character) in.readSerializable();
            ArrayList<BrandListBean> value = in.createTypedArrayList(BrandListBean.CREATOR);
            this.classify_list.put(key, value);
        }
    }

    public static final Parcelable.Creator<BrandItemsBean> CREATOR = new Parcelable.Creator<BrandItemsBean>() {
        @Override
        public BrandItemsBean createFromParcel(Parcel source) {
            return new BrandItemsBean(source);
        }

        @Override
        public BrandItemsBean[] newArray(int size) {
            return new BrandItemsBean[size];
        }
    };
}
