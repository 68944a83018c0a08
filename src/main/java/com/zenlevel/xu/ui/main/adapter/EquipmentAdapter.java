/*
 * Binds a list of equipment beans into rows inflated from the equipment item layout. Each row
 * shows a thumbnail, a hot badge with its view count, the name with parameters, a sale price and a
 * struck-through market price. The caller's list is held by reference and drives getItemCount, so
 * changes to it show only after the usual notify calls. A tap hands the bound bean to the listener
 * set through setListener.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.EquipmentListBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 装备列表（两列网格）
 */
public class EquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    /**
     * Shared with the caller, not copied; null is allowed and counts as zero rows.
     */
    private List<EquipmentListBean> items;
    private OnItemClickListener listener;

    public EquipmentAdapter(Context context, List<EquipmentListBean> items) {
        this.context = context;
        // Images load through the application object, so the application context must be a
        // CustomApplication or this cast throws ClassCastException.
        this.app = (CustomApplication) context.getApplicationContext();
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final EquipmentListBean item = items.get(position);
        app.displayImage(item.getThumb_img(), viewHolder.ivPic);
        // 热卖标记，复用的条目需重新设置
        viewHolder.llHot.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
        // The hot count comes from the bean's pv value and is filled in even when the badge is
        // hidden.
        viewHolder.tvHotNum.setText(StringUtil.formatString(item.getPv()));
        viewHolder.tvName.setText(item.getNameAndParams());
        viewHolder.tvDiscountPrice.setText(StringUtil.formatMoney(item.getShop_price()));
        viewHolder.tvOriginPrice.setText(StringUtil.formatMoney(item.getMarket_price()));
        // OR-ing the strike flag into the current flags keeps any flags the layout already set,
        // and repeating it on a recycled row changes nothing.
        viewHolder.tvOriginPrice.setPaintFlags(viewHolder.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The captured item is the one bound now, so a recycled row reports its current bean
        // rather than an earlier one; setListener needs to have been called before the first tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        LinearLayout llHot;
        TextView tvHotNum;
        TextView tvName;
        TextView tvDiscountPrice;
        TextView tvOriginPrice;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            llHot = view.findViewById(R.id.ll_hot);
            tvHotNum = view.findViewById(R.id.tv_hot_num);
            tvName = view.findViewById(R.id.tv_name);
            tvDiscountPrice = view.findViewById(R.id.tv_discount_price);
            tvOriginPrice = view.findViewById(R.id.tv_origin_price);
        }
    }

    public interface OnItemClickListener {
        void onClick(EquipmentListBean bean);
    }
}
