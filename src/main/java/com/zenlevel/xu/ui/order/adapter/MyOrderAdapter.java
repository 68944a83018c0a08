/*
 * Shows a list of orders as RecyclerView rows. Each row has a date, prices, a status label, up to
 * two action buttons and its own nested list of goods packages. onBindViewHolder reads the
 * OrderListBean at a position, flattens its goods into the holder's inner MyOrderGoodsAdapter
 * through bindOrder, and picks the button texts and handlers from the order status. Every click is
 * forwarded to the OrderOperationListener with the row's current adapter position, so setListener
 * must be called before the user can tap a row. The order list is kept by reference, so the owner
 * changes it and then notifies this adapter.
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
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.OrderGoodsListBean;
import com.zenlevel.xu.ui.bean.OrderListBean;
import com.zenlevel.xu.ui.bean.OrderPackageBean;
import com.zenlevel.xu.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller rather than copied. getItemCount treats null as an empty list.
     */
    private List<OrderListBean> orderList;
    private Context context;
    private CustomApplication application;

    /**
     * Receives all row, goods and button clicks. It is read when a click happens, so replacing it
     * also affects rows that are already bound.
     */
    private OrderOperationListener listener;

    public void setListener(OrderOperationListener listener) {
        this.listener = listener;
    }

    public MyOrderAdapter(Context context, List<OrderListBean> orderList) {
        this.context = context;
        this.application = (CustomApplication) context.getApplicationContext();
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType. attachToRoot is false because
        // RecyclerView attaches the view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        //获取当前item数据
        final OrderListBean bean = orderList.get(position);
        // A tap on a goods line inside the nested list counts as a tap on the whole order, so it
        // reports the row position and ignores the package. The listener is set again on every
        // bind because holders are reused for different rows.
        viewHolder.setGoodsListener(new MyOrderGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(OrderPackageBean bean) {
                // The position is taken from getAdapterPosition when the click happens, not from
                // the position captured at bind time. This keeps the index correct after rows
                // above are inserted or removed. It is RecyclerView.NO_POSITION (-1) while the row
                // is being removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        //点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        //绑定数据到view层
        viewHolder.bindOrder(bean);
        // gmt_create is scaled by 1000, from seconds to milliseconds, before formatting; for
        // example, 1600000000 becomes 1600000000000. The long literal keeps the product in long
        // arithmetic.
        viewHolder.tvDate.setText(DateUtil.getDate(bean.getGmt_create() * 1000L));
        viewHolder.tvTotalPrice.setText(bean.getTotalPrice());
        viewHolder.tvPayPrice.setText(bean.getPayPrice(context));
        viewHolder.tvOrderState.setText(bean.getOrderStatus().getText());

        // Each status sets the visibility, text and handler of both buttons together, because a
        // recycled holder still carries the values from the row it showed before. A button shown
        // here must also get a new handler, or a tap would fire the previous row's action.
        switch (bean.getOrderStatus()) {
            // WaitPay shows both buttons: gray cancels and red pays.
            case WaitPay:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("取消");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCancelClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.VISIBLE);
                viewHolder.tvRedBtn.setText("付款");
                viewHolder.tvRedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPayClick(holder.getAdapterPosition());
                    }
                });
                break;
            // WaitSent offers only a refund request. The red button is GONE, so it takes no space
            // in the row.
            case WaitSent:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("申请退款");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onApplyRefundClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.GONE);
                break;
            // WaitReceive shows both buttons: gray views logistics and red confirms receipt.
            case WaitReceive:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("查看物流");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onViewLogisticsClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.VISIBLE);
                viewHolder.tvRedBtn.setText("确认收货");
                viewHolder.tvRedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onConfirmReceiptClick(holder.getAdapterPosition());
                    }
                });
                break;
            // Complete shows both buttons: gray deletes and red opens a review.
            case Complete:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("删除");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.VISIBLE);
                viewHolder.tvRedBtn.setText("评价");
                viewHolder.tvRedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onReviewClick(holder.getAdapterPosition());
                    }
                });
                break;
            // UserCancelClose offers only delete.
            case UserCancelClose:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("删除");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.GONE);
                break;
            // Both return-request states fall through to the same single contact-platform button.
            case UserApplyReturn:
            case Returning:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("联系平台");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onContactPlatformClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.GONE);
                break;
            // ReturnSuccess offers only delete.
            case ReturnSuccess:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("删除");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.GONE);
                break;
            // ReturnFail offers only contact-platform, the same as the return-request states.
            case ReturnFail:
                viewHolder.tvGrayBtn.setVisibility(View.VISIBLE);
                viewHolder.tvGrayBtn.setText("联系平台");
                viewHolder.tvGrayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onContactPlatformClick(holder.getAdapterPosition());
                    }
                });
                viewHolder.tvRedBtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * Row holder that owns a nested goods list and its adapter. Both live as long as the holder,
     * so recycled rows reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_pay_price)
        TextView tvPayPrice;
        @BindView(R.id.tv_gray_btn)
        TextView tvGrayBtn;
        @BindView(R.id.tv_red_btn)
        TextView tvRedBtn;

        /**
         * This list is handed by reference to the inner adapter in the constructor. It must only
         * be changed in place and never reassigned, or the inner adapter would keep showing the
         * old list.
         */
        private List<OrderPackageBean> goodsList = new ArrayList<>();
        private MyOrderGoodsAdapter goodsAdapter;

        ViewHolder(View view) {
            super(view);
            // The views are bound before the next line uses recyclerView; without this step it
            // would still be null.
            ButterKnife.bind(this, view);
            // The nested RecyclerView is set up once per holder, not on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            goodsAdapter = new MyOrderGoodsAdapter(view.getContext(), goodsList);
            recyclerView.setAdapter(goodsAdapter);
        }

        public void setGoodsListener(MyOrderGoodsAdapter.OnGoodsClickListener listener){
            goodsAdapter.setListener(listener);
        }

        /**
         * Flattens the order's goods into one list of packages. For example, goods A with packages
         * p1 and p2, plus goods B with none, gives [p1, p2]. Each package gets its goods' alias,
         * name and thumbnail, which the inner adapter reads when drawing. These setters change the
         * package beans themselves.
         */
        public void bindOrder(OrderListBean list) {
            // Clearing first, and also notifying on the early return, stops a recycled row from
            // showing the previous order's goods.
            goodsList.clear();
            if (list == null || list.getGoods_list() == null || list.getGoods_list().isEmpty()) {
                goodsAdapter.notifyDataSetChanged();
                return;
            }
            for (OrderGoodsListBean goodsItem : list.getGoods_list()) {
                // Goods with a null or empty package list add nothing to the list.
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
            // One full notify runs after the loop because only the final contents matter to the
            // inner list.
            goodsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Every callback receives the row's adapter position, not the bean, so the implementer looks
     * up the order in its own list. The value is -1 if the row was being removed when it was
     * tapped.
     */
    public interface OrderOperationListener {
        void onItemClick(int position);
        void onCancelClick(int position);
        void onPayClick(int position);
        void onApplyRefundClick(int position);
        void onViewLogisticsClick(int position);
        void onConfirmReceiptClick(int position);
        void onDeleteClick(int position);
        void onReviewClick(int position);
        void onContactPlatformClick(int position);
    }
}
