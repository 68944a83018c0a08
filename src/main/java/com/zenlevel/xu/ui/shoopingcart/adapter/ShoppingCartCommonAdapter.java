/*
 * Renders the packages of one common cart entry as rows, each with a checkbox, cover, name, spec,
 * price, a quantity stepper and a delete button. The list belongs to the parent CommonHolder,
 * which refills it and calls notifyDataSetChanged; this adapter never adds or removes items
 * itself. Each click changes the package bean in place where needed and then reports to the single
 * CommonItemListener, which the parent replaces on every bind.
 */
package com.zenlevel.xu.ui.shoopingcart.adapter;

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
import com.zenlevel.xu.ui.bean.ShoppingCartPackageBean;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import java.util.List;

public class ShoppingCartCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    // packages
    private List<ShoppingCartPackageBean> packages;
    // action listener
    private CommonItemListener itemListener;

    public void setItemListener(CommonItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * In every callback, index is the row's adapter position as captured when the row was bound.
     */
    public interface CommonItemListener {

        void onItemDelete(ShoppingCartPackageBean bean, int index);

        void onItemChecked(ShoppingCartPackageBean bean, int index);

        void onItemCountChanged(ShoppingCartPackageBean bean, int index);
    }

    public ShoppingCartCommonAdapter(Context context, List<ShoppingCartPackageBean> packages) {
        this.context = context;
        // Requires a CustomApplication, whose displayImage loads the thumbnails; any other
        // application type fails this cast.
        this.app = (CustomApplication) context.getApplicationContext();
        this.packages = packages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int dataType) {
        // Every row uses the same layout. getItemViewType is not overridden, so dataType is always
        // the default.
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_shopping_cart_common_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // bean and position are captured by the click listeners below and stay tied to this row
        // until it is rebound.
        final ShoppingCartPackageBean bean = packages.get(position);


        // 设置图片
        app.displayImage(bean.getThumb_img(), holder.ivCover);

        // 选中状态
        holder.ivChecker.setImageResource(bean.getCheckResId());
        // 点击选择
        holder.ivChecker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the selection on the bean, and notifyItemChanged reruns this method for
                // the row so the check icon from getCheckResId matches; the listener is told
                // afterwards.
                bean.setSelected(! bean.isSelected()); // 取反
                notifyItemChanged(position); // 更新显示
                itemListener.onItemChecked(bean, position);
            }
        });

        // 设置封面
        app.displayImage(bean.getThumb_img(), holder.ivCover);
        // 设置器材名称
        holder.tvEquipmentName.setText(StringUtil.formatString(bean.getGoods_name()));
        // 设置器材规格
        holder.tvEquipmentSpec.setText(bean.getSpecParams());
        // 设置器材数目
        holder.tvCountValue.setText(String.valueOf(bean.getQuantity()));
        // 设置器材价格
        holder.tvEquipmentPrice.setText(StringUtil.formatMoney(bean.getPrice()));

        // 设置删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemDelete(bean, position);
            }
        });

        // 设置增数
        holder.ivCountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity is capped at 5. At 5 or more only a toast is shown; otherwise it rises
                // by one, so 4 becomes 5 and the plus button loses its selected state.
                if (bean.getQuantity() >= 5) {
                    UiUtils.showToastShort("库存不够啦");
                } else {
                    bean.setQuantity(bean.getQuantity() + 1);
                    // The count text and button states are updated directly rather than through
                    // notifyItemChanged, so only these views change.
                    holder.tvCountValue.setText(String.valueOf(bean.getQuantity()));
                    // Plus stays selected while the quantity is not 5, and minus while it is not
                    // 1; at 3 both are selected.
                    holder.ivCountAdd.setSelected(bean.getQuantity() != 5);
                    holder.ivCountReduce.setSelected(bean.getQuantity() != 1);
                    itemListener.onItemCountChanged(bean, position);
                }


            }
        });

        // 设置降数
        holder.ivCountReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is 1. At 1 or less only a toast is shown; otherwise quantity
                // falls by one, so 2 becomes 1 and minus loses its selected state.
                if (bean.getQuantity() <= 1) {
                    UiUtils.showToastShort("不能再减啦");
                } else {
                    bean.setQuantity(bean.getQuantity() - 1);
                    holder.tvCountValue.setText(String.valueOf(bean.getQuantity()));
                    holder.ivCountAdd.setSelected(bean.getQuantity() != 5);
                    holder.ivCountReduce.setSelected(bean.getQuantity() != 1);
                    itemListener.onItemCountChanged(bean, position);
                }


            }
        });

        // 设置状态
        holder.ivCountAdd.setSelected(bean.getQuantity() != 5);
        // Both button states are reset on every bind, so a recycled row never keeps the previous
        // package's stepper state.
        holder.ivCountReduce.setSelected(bean.getQuantity() != 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads it.
        return packages == null ? 0 : packages.size();
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, which resolves each annotated
     * id in the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_checker)
        ImageView ivChecker;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_equipment_name)
        TextView tvEquipmentName;
        @BindView(R.id.tv_equipment_spec)
        TextView tvEquipmentSpec;
        @BindView(R.id.tv_equipment_price)
        TextView tvEquipmentPrice;
        @BindView(R.id.iv_count_reduce)
        ImageView ivCountReduce;
        @BindView(R.id.tv_count_value)
        TextView tvCountValue;
        @BindView(R.id.iv_count_add)
        ImageView ivCountAdd;
        @BindView(R.id.ll_normal)
        LinearLayout llNormal;
        @BindView(R.id.tv_choose_again_label)
        TextView tvChooseAgainLabel;
        @BindView(R.id.tv_choose_again)
        TextView tvChooseAgain;
        @BindView(R.id.ll_un_normal)
        LinearLayout llUnNormal;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
