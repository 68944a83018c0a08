/*
 * Models one equipment spec attribute group, such as a model type, with its list of selectable
 * values and the value currently chosen. ValueBean entries expose their text and id through
 * EquipmentSpecInterface, so code can handle them through one interface alongside
 * EquipmentSizeBean. The selection is set directly or looked up by id through
 * initSelectedValueBeanById, and the whole group, selection included, is passed between components
 * as a Parcelable.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EquipmentAttrBean implements Parcelable, DataTypeInterface {
    /**
     * type_id : 1
     * type_name : 机型：
     * value_list : [{"attr_id":1,"attr_value":"苹果6"},{"attr_id":2,"attr_value":"苹果5"}]
     */

    private int type_id;
    private String type_name;
    private List<ValueBean> value_list;

    /**
     * The chosen entry, null until set; when initSelectedValueBeanById sets it, it is the very
     * object held in value_list.
     */
    private ValueBean selectedValueBean;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<ValueBean> getValue_list() {
        return value_list;
    }

    public void setValue_list(List<ValueBean> value_list) {
        this.value_list = value_list;
    }

    public ValueBean getSelectedValueBean() {
        return selectedValueBean;
    }

    public void setSelectedValueBean(ValueBean selectedValueBean) {
        this.selectedValueBean = selectedValueBean;
    }

    /**
     * Selects the first entry whose attr_id equals the argument; e.g. ids [1, 2] with argument 2
     * pick the second. A non-positive argument, a null or empty list, or no match returns without
     * touching the current selection, so an earlier choice survives.
     */
    public void initSelectedValueBeanById(int typeId) {
        if (typeId > 0 && value_list != null && !value_list.isEmpty()) {
            for (ValueBean item : value_list) {
                if (typeId == item.getAttr_id()) {
                    selectedValueBean = item;
                    return;
                }
            }
        }
    }

    @Override
    public int getDataType() {
        // Evaluates to 25, reached by chaining the increments in DataTypeInterface from
        // TYPE_BRAND_HOT = 1 up to TYPE_FOOT_PRINT_ITEM_COMMON = 23, plus 2.
        return TYPE_EQUIPMENT_SPEC_ATTR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type_id);
        dest.writeString(this.type_name);
        dest.writeTypedList(this.value_list);
        dest.writeParcelable(this.selectedValueBean, flags);
    }

    public EquipmentAttrBean() {
    }

    protected EquipmentAttrBean(Parcel in) {
        this.type_id = in.readInt();
        this.type_name = in.readString();
        this.value_list = in.createTypedArrayList(ValueBean.CREATOR);
        // readParcelable builds a fresh ValueBean, so after a round trip the selection matches a
        // list entry only by attr_id, not by reference.
        this.selectedValueBean = in.readParcelable(ValueBean.class.getClassLoader());
    }

    public static final Creator<EquipmentAttrBean> CREATOR = new Creator<EquipmentAttrBean>() {
        @Override
        public EquipmentAttrBean createFromParcel(Parcel source) {
            return new EquipmentAttrBean(source);
        }

        @Override
        public EquipmentAttrBean[] newArray(int size) {
            return new EquipmentAttrBean[size];
        }
    };

    /**
     * One selectable value of the group; through EquipmentSpecInterface its attr_value is the
     * shown text and its attr_id the id.
     */
    public static class ValueBean implements Parcelable, EquipmentSpecInterface {
        /**
         * attr_id : 1
         * attr_value : 苹果6
         */

        private int attr_id;
        private String attr_value;

        public int getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(int attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.attr_id);
            dest.writeString(this.attr_value);
        }

        public ValueBean() {
        }

        protected ValueBean(Parcel in) {
            this.attr_id = in.readInt();
            this.attr_value = in.readString();
        }

        @Override
        public String getShowText() {
            return attr_value;
        }

        @Override
        public int getId() {
            return attr_id;
        }

        public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel source) {
                return new ValueBean(source);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };
    }
}
