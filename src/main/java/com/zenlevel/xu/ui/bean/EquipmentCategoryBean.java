/*
 * Equipment category used as a filter option. Through SelectBeanInterface it exposes category_name
 * as the display text and category_id as the id, so a generic selector can handle it like other
 * options. It is parcelled as id, then name.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 装备类型，筛选项显示 category_name，以 category_id 区分
 */
public class EquipmentCategoryBean implements Parcelable, SelectBeanInterface {
    private int category_id;
    private String category_name;

    /**
     * Returns the same field as getId(). One serves callers of this bean directly, the other the
     * SelectBeanInterface contract.
     */
    public int getCategory_id() {
        return category_id;
    }

    @Override
    public String getText() {
        return category_name;
    }

    @Override
    public int getId() {
        return category_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: category_id, then category_name.
        dest.writeInt(this.category_id);
        dest.writeString(this.category_name);
    }

    protected EquipmentCategoryBean(Parcel in) {
        this.category_id = in.readInt();
        this.category_name = in.readString();
    }

    public static final Creator<EquipmentCategoryBean> CREATOR = new Creator<EquipmentCategoryBean>() {
        @Override
        public EquipmentCategoryBean createFromParcel(Parcel source) {
            return new EquipmentCategoryBean(source);
        }

        @Override
        public EquipmentCategoryBean[] newArray(int size) {
            return new EquipmentCategoryBean[size];
        }
    };
}
