/*
 * Shows one row for each spec attribute of an equipment item, each with a title and a four-column
 * grid of choices run by a GideSelectSpecAdapter. A row is a size row when its element is an
 * ItemEquipmentSizeBean and an attribute row otherwise. Either way the holder copies that row's
 * choices into its grid list and hooks up a listener that writes the tapped choice back into the
 * row's bean. After each write the OnChangeListener is told, so the owner can read the new
 * selections from dataList. setListener has to be called before the first tap, because the select
 * callbacks call onChanged on it directly.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.EquipmentAttrBean;
import com.zenlevel.xu.ui.bean.EquipmentSizeBean;
import com.zenlevel.xu.ui.bean.EquipmentSpecInterface;
import com.zenlevel.xu.ui.bean.local.ItemEquipmentSizeBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Comment 装备规格属性 适配器
 */
public class EquipmentAttrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnChangeListener listener;

    private Context context;
    /**
     * A mixed list: ItemEquipmentSizeBean entries, with every other entry cast to
     * EquipmentAttrBean in onBindViewHolder.
     */
    private List<DataTypeInterface> dataList;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public EquipmentAttrAdapter(Context context, List<DataTypeInterface> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipemnt_attr, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // This type check picks the row kind, and any element that is not a size bean takes the
        // attribute path.
        if (dataList.get(i) instanceof ItemEquipmentSizeBean) {
            // 尺码
            final ItemEquipmentSizeBean sizeBean = (ItemEquipmentSizeBean) dataList.get(i);
            holder.tvAttrName.setText("尺码");
            holder.bindSizes(sizeBean.getSize_list());
            holder.setSelectListener(new GideSelectSpecAdapter.OnSpecSelectListener() {
                @Override
                public void onSelected(EquipmentSpecInterface spec) {
                    // spec is null when the user taps the already selected size to clear it, so
                    // the bean's selected size is cleared as well.
                    sizeBean.setSelectedSizeBean((EquipmentSizeBean) spec);
                    listener.onChanged();
                }
            });
        } else {
            // 规格属性
            final EquipmentAttrBean attrBean = (EquipmentAttrBean) dataList.get(i);
            holder.tvAttrName.setText(StringUtil.formatString(attrBean.getType_name()));
            holder.bindValues(attrBean.getValue_list());
            // Each bind replaces the grid's listener, so a recycled holder writes into the bean of
            // the row it now shows, not the one it showed before.
            holder.setSelectListener(new GideSelectSpecAdapter.OnSpecSelectListener() {
                @Override
                public void onSelected(EquipmentSpecInterface spec) {
                    attrBean.setSelectedValueBean((EquipmentAttrBean.ValueBean) spec);
                    listener.onChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_attr_name)
        TextView tvAttrName;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * This list is shared by reference with the grid adapter. bindSizes and bindValues refill
         * it in place rather than replacing it, which is why the grid shows the new data after
         * notifyDataSetChanged.
         */
        private List<EquipmentSpecInterface> specs = new ArrayList<>();
        private GideSelectSpecAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The grid is set up once per holder, so the grid adapter and the selection it holds
            // stay with the holder when it is rebound to another row.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            adapter = new GideSelectSpecAdapter(itemView.getContext(), specs);
            recyclerView.setAdapter(adapter);
        }

        /**
         * 绑定Size数据
         *
         * @param data
         */
        public void bindSizes(List<EquipmentSizeBean> data) {
            specs.clear();
            if (data != null) {
                specs.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * 绑定Value数据
         *
         * @param data
         */
        public void bindValues(List<EquipmentAttrBean.ValueBean> data) {
            specs.clear();
            if (data != null) {
                specs.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }


        /**
         * 设置被选中的规格监听
         *
         * @param listener
         */
        public void setSelectListener(GideSelectSpecAdapter.OnSpecSelectListener listener) {
            adapter.setListener(listener);
        }
    }

    public interface OnChangeListener {
        /**
         * 规格改变
         */
        void onChanged();
    }
}
