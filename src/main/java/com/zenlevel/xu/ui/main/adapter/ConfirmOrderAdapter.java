/*
 * Binds the goods of an order being confirmed into read-only rows that show cover, name, spec,
 * price and quantity. Images load through the application's displayImage. The Context passed in
 * must therefore belong to an app whose Application is CustomApplication, or the cast in the
 * constructor fails. The goods list is held by reference, and the rows have no click handling.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.local.ConfirmOrderBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;

/**
 * 确认订单：待下单的商品列表
 */
public class ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private ArrayList<ConfirmOrderBean> goodsList;

    public ConfirmOrderAdapter(Context context, ArrayList<ConfirmOrderBean> goodsList) {
        this.context = context;
        // The cast is done once here and throws ClassCastException if the application is of any
        // other class.
        this.app = (CustomApplication) context.getApplicationContext();
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ConfirmOrderBean bean = goodsList.get(position);
        app.displayImage(bean.getThumb_img(), viewHolder.ivCover);
        viewHolder.tvName.setText(StringUtil.formatString(bean.getGoods_name()));
        viewHolder.tvSpec.setText(bean.getSpecParams());
        // The price text is a styled builder from the bean, and 15 is passed to it unchanged.
        viewHolder.tvPrice.setText(bean.getPriceBuilder(15));
        // Quantity is shown with an x prefix; for example, 3 becomes x3.
        viewHolder.tvCount.setText("x" + bean.getQuantity());
    }

    @Override
    public int getItemCount() {
        // A null list renders as empty.
        return goodsList == null ? 0 : goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvName = view.findViewById(R.id.tv_name);
            tvSpec = view.findViewById(R.id.tv_spec);
            tvPrice = view.findViewById(R.id.tv_price);
            // tvCount is bound to the tv_goods_num view id.
            tvCount = view.findViewById(R.id.tv_goods_num);
        }
    }
}
