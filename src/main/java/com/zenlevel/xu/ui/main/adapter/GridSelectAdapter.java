/*
 * Shows selectable items such as motorcycle types, brands and equipment categories in a grid, with
 * at most one selected item tracked by id. Binding sets the name, highlights the picture and name
 * when the item's id matches the selection, and loads an image for the types that carry one. A tap
 * toggles the selection, redraws all cells and reports the new selection or null to the listener.
 * The expanded flag limits how many items are counted, and clearSelection resets the choice from
 * outside.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.EquipmentCategoryBean;
import com.zenlevel.xu.ui.bean.MotorcycleTypeBean;
import com.zenlevel.xu.ui.bean.SelectBeanInterface;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * @Comment 网格选择 适配器
 */
public class GridSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This starts true, and while it is true getItemCount cuts a list longer than six down to its
     * first six.
     */
    private boolean expanded = true;

    private Context context;
    private CustomApplication app;
    private List<SelectBeanInterface> items;

    private SelectBeanInterface selected;

    private OnSelectListener listener;

    public GridSelectAdapter(Context context, List<SelectBeanInterface> items) {
        this.context = context;
        this.app = (CustomApplication) context.getApplicationContext();

        this.items = items;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public SelectBeanInterface getSelected() {
        return selected;
    }

    /**
     * This sets the selection without redrawing or notifying the listener. The highlight appears
     * on the next bind, so call it before the first bind or follow it with notifyDataSetChanged.
     */
    public void setSelected(SelectBeanInterface selected) {
        this.selected = selected;
    }

    public void clearSelection() {
        selected = null;
        notifyDataSetChanged();

        // Unlike setSelected, this reports the cleared state, so listener must already be set when
        // it is called.
        listener.onSelected(null);
    }

    public void toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_select, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final SelectBeanInterface item = items.get(i);

        holder.tvName.setText(StringUtil.formatString(item.getText()));
        holder.ivPic.setSelected(selected != null && item.getId() == selected.getId());
        holder.tvName.setSelected(selected != null && item.getId() == selected.getId());
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected != null && selected.getId() == item.getId()) {
                    selected = null;
                } else {
                    selected = item;
                }
                notifyDataSetChanged();
                listener.onSelected(selected);
            }
        });

        // Only MotorcycleTypeBean and BrandListBean items load an image into ivPic here.
        if (item instanceof MotorcycleTypeBean) {
            MotorcycleTypeBean typeBean = (MotorcycleTypeBean) item;
            app.displayImage(typeBean.getType_img(), holder.ivPic);
        } else if (item instanceof BrandListBean) {
            BrandListBean brandListBean = (BrandListBean) item;
            app.displayImage(brandListBean.getBrand_logo(), holder.ivPic);
        } else if (item instanceof EquipmentCategoryBean) {
            EquipmentCategoryBean equipmentCategoryBean = (EquipmentCategoryBean) item;
        }
    }

    @Override
    public int getItemCount() {
        // With 10 items, expanded true gives a count of 6 and false gives 10. With 6 or fewer
        // items, the full size is used either way, and a null list gives 0.
        return items == null ? 0 : items.size() > 6 ? (expanded ? 6 : items.size()) : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnSelectListener {
        /**
         * Item被选中
         */
        void onSelected(SelectBeanInterface item);
    }
}
