/*
 * Shows return requests as rows that reuse the order row's structure: a nested MyOrderGoodsAdapter
 * list of the order's packages, the return status and its description, the creation date and the
 * refund amount. onBindViewHolder takes the ReturnListBean at a position and passes its attached
 * order to the holder's bindOrder for the goods list. It fills the other views from the return
 * itself. Taps on the row and on any goods line both go to the single OnReturnClickListener with
 * the row's current adapter position.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.OrderGoodsListBean;
import com.zenlevel.xu.ui.bean.OrderListBean;
import com.zenlevel.xu.ui.bean.OrderPackageBean;
import com.zenlevel.xu.ui.bean.ReturnListBean;
import com.zenlevel.xu.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReturnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor. A null list counts as zero rows.
     */
    private List<ReturnListBean> returnList;
    private Context context;

    private OnReturnClickListener listener;

    public void setListener(OnReturnClickListener listener) {
        this.listener = listener;
    }

    public MyReturnAdapter(Context context, List<ReturnListBean> returnList) {
        this.context = context;
        this.returnList = returnList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_my_return, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        //获取当前item数据
        final ReturnListBean bean = returnList.get(position);
        //点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it stays correct after rows shift.
                // It is NO_POSITION (-1) while the row is being removed.
                listener.onClick(viewHolder.getAdapterPosition());
            }
        });
        //绑定订单数据到view层
        viewHolder.bindOrder(bean.getOrder_info());
        // Setting the listener after bindOrder works because the inner adapter reads its listener
        // only when a goods line is tapped. A goods tap is reported as a tap on the whole return
        // row.
        viewHolder.setGoodsListener(new MyOrderGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(OrderPackageBean bean) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
        //绑定退货数据到view层
        viewHolder.tvOrderState.setText(bean.getStatus().getText());
        viewHolder.tvStateIntroduce.setText(bean.getStateIntroduce());
        // created_at is scaled by 1000, from seconds to milliseconds, before formatting; for
        // example, 1600000000 becomes 1600000000000.
        viewHolder.tvDate.setText(DateUtil.getDate(bean.getCreated_at() * 1000L));
        // A return without order info has no source for the price, so the text is cleared
        // explicitly. Otherwise the row would show the amount from the row this holder displayed
        // last. bindOrder handles the same null by emptying the goods list.
        if (bean.getOrder_info() != null) {
            viewHolder.tvReturnMoney.setText(bean.getOrder_info().getReturnListPrice(context));
        } else {
            viewHolder.tvReturnMoney.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return returnList == null ? 0 : returnList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_return_money)
        TextView tvReturnMoney;
        @BindView(R.id.tv_state_introduce)
        TextView tvStateIntroduce;

        /**
         * The same list object the inner adapter reads. bindOrder refills it in place and never
         * replaces it.
         */
        private List<OrderPackageBean> goodsList = new ArrayList<>();
        private MyOrderGoodsAdapter goodsAdapter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            goodsAdapter = new MyOrderGoodsAdapter(view.getContext(), goodsList);
            recyclerView.setAdapter(goodsAdapter);
        }

        public void setGoodsListener(MyOrderGoodsAdapter.OnGoodsClickListener listener){
            goodsAdapter.setListener(listener);
        }

        /**
         * Uses the same flattening as the order row. Each goods item's packages are appended in
         * order and stamped with that goods' alias, name and thumbnail. Goods with a null or empty
         * package list add nothing. A null order or an empty goods list leaves the nested list
         * empty. Notify runs on both paths, so recycled rows drop goods left from an earlier row.
         */
        public void bindOrder(OrderListBean list) {
            goodsList.clear();
            if (list == null || list.getGoods_list() == null || list.getGoods_list().isEmpty()) {
                goodsAdapter.notifyDataSetChanged();
                return;
            }
            for (OrderGoodsListBean goodsItem : list.getGoods_list()) {
                if (goodsItem.getPackage_list() == null || goodsItem.getPackage_list().isEmpty()) {
                    continue;
                }
                for(OrderPackageBean bean : goodsItem.getPackage_list()){
                    bean.setGoods_alias(goodsItem.getGoods_alias());
                    bean.setGoods_name(goodsItem.getGoods_name());
                    bean.setThumb_img(goodsItem.getThumb_img());
                }
                goodsList.addAll(goodsItem.getPackage_list());
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The only callback. It receives the row's adapter position for both row taps and goods taps.
     */
    public interface OnReturnClickListener {
        void onClick(int position);
    }
}
