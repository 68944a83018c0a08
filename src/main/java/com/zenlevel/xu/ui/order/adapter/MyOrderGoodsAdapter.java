/*
 * Lists order packages, one row each, with a cover image, goods name, spec text and quantity, and
 * reports a tap on a row together with the tapped package. The order rows and return rows each
 * create one of these for their nested list. They refill the list they passed in and then notify
 * this adapter. setListener must be called before any row is tapped.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.OrderPackageBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class MyOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not copied: the holder that created this adapter clears and refills this same list.
     */
    private List<OrderPackageBean> packageList;
    private Context context;

    private OnGoodsClickListener listener;

    public void setListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    private CustomApplication application;

    public MyOrderGoodsAdapter(Context context, List<OrderPackageBean> packageList) {
        this.context = context;
        this.application = (CustomApplication) context.getApplicationContext();
        this.packageList = packageList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.item_my_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //获取当前item数据
        final OrderPackageBean orderPackage = packageList.get(position);
        // The image is loaded through the application object. The thumbnail URL is the one
        // bindOrder copied onto the package from its goods.
        application.displayImage(orderPackage.getThumb_img(), viewHolder.ivCover);
        viewHolder.tvName.setText(StringUtil.formatString(orderPackage.getGoods_name()));
        viewHolder.tvSpec.setText(orderPackage.getSpecParams());
        // The quantity is shown with an x prefix; for example, a quantity of 3 is shown as x3.
        viewHolder.tvGoodsNum.setText("x" + orderPackage.getQuantity());

        // Reports the package bean rather than a position. Both callers shown here ignore the bean
        // and report the parent row instead.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGoodsClick(orderPackage);
            }
        });
    }

    @Override
    public int getItemCount() {
        return packageList == null ? 0 : packageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.fl_cover)
        FrameLayout flCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnGoodsClickListener{
        void onGoodsClick(OrderPackageBean bean);
    }
}
