/*
 * Displays the goods of an order package as read-only rows. Each row shows a cover image, the
 * name, the spec text, a price text built by the bean and the quantity prefixed with "x". No click
 * handling is attached. The list is held by reference, and a null list gives zero rows.
 */
package com.zenlevel.xu.ui.order.adapter;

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
import com.zenlevel.xu.ui.bean.OrderPackageBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 订单详情 / 退货详情中的商品包裹行（含单价与数量）
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<OrderPackageBean> packageList;

    public OrderDetailAdapter(Context context, List<OrderPackageBean> packageList) {
        this.context = context;
        this.app = (CustomApplication) context.getApplicationContext();
        // The cast requires a CustomApplication, whose displayImage loads each cover.
        this.packageList = packageList;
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
        OrderPackageBean bean = packageList.get(position);
        app.displayImage(bean.getThumb_img(), viewHolder.ivCover);
        viewHolder.tvName.setText(StringUtil.formatString(bean.getGoods_name()));
        // Spec and price come straight from the bean's helper methods and go to setText as is,
        // without formatString.
        viewHolder.tvSpec.setText(bean.getSpecParams());
        viewHolder.tvPrice.setText(bean.getPriceBuilder());
        // A quantity of 2 shows as "x2"; the string concatenation guarantees the CharSequence
        // overload of setText is used.
        viewHolder.tvGoodsNum.setText("x" + bean.getQuantity());
    }

    @Override
    public int getItemCount() {
        // Null-safe count for a package list that was never supplied.
        return packageList == null ? 0 : packageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvGoodsNum;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvName = view.findViewById(R.id.tv_name);
            tvSpec = view.findViewById(R.id.tv_spec);
            tvPrice = view.findViewById(R.id.tv_price);
            tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        }
    }
}
