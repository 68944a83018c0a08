/*
 * Lists the packages of one deprecated cart entry, showing cover, name, spec and a delete button
 * with no selection or quantity controls. The parent DeprecatedHolder owns the list, refills it
 * and notifies; this adapter only reads it. Delete clicks go to the single DeprecatedItemListener
 * with the row's position, and the parent turns that into an outer onItemDelete.
 */
package com.zenlevel.xu.ui.shoopingcart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.ShoppingCartPackageBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class ShoppingCartDeprecatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    // packages
    private List<ShoppingCartPackageBean> packages;
    // action listener
    private DeprecatedItemListener itemListener;

    public void setItemListener(DeprecatedItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Deletion is the only event reported from deprecated rows, and index is the row position
     * captured at bind time.
     */
    public interface DeprecatedItemListener {
        void onItemDelete(ShoppingCartPackageBean bean, int index);
    }

    public ShoppingCartDeprecatedAdapter(Context context, List<ShoppingCartPackageBean> packages) {
        this.context = context;
        // Construction needs a CustomApplication, whose displayImage loads the covers; any other
        // application type fails this cast.
        this.app = (CustomApplication) context.getApplicationContext();
        this.packages = packages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int dataType) {
        // All rows use one layout because no view types are defined.
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_shopping_cart_deprecated_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final ShoppingCartPackageBean bean = packages.get(position);

        // 设置删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemDelete(bean, position);
            }
        });

        // 设置封面
        app.displayImage(bean.getThumb_img(), holder.ivCover);
        // 设置器材名称
        holder.tvEquipmentName.setText(StringUtil.formatString(bean.getGoods_name()));
        // 设置器材规格
        holder.tvEquipmentSpec.setText(bean.getSpecParams());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads it.
        return packages == null ? 0 : packages.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_equipment_name)
        TextView tvEquipmentName;
        @BindView(R.id.tv_equipment_spec)
        TextView tvEquipmentSpec;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
