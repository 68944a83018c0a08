/*
 * Renders MyTryTrainListBean items as rows with a cover image, a name and a price, and reports a
 * tapped row's bean to an OnItemClickListener. Images load through the CustomApplication taken
 * from the context, and the price text comes from the bean itself using this adapter's context.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.MyTryTrainListBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class AppointmentDriveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<MyTryTrainListBean> items;

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AppointmentDriveAdapter(Context context, List<MyTryTrainListBean> items) {
        this.context = context;
        // The cast requires the application object behind the context to be a CustomApplication;
        // otherwise construction throws ClassCastException.
        this.app = (CustomApplication) context.getApplicationContext();
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_want_buy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // bean is final so the click handler passes the item itself, not its position, to the
        // listener.
        final MyTryTrainListBean bean = items.get(position);
        viewHolder.tvName.setText(StringUtil.formatString(bean.getMotor_name()));
        app.displayImage(bean.getMotor_img(), viewHolder.ivCover);
        // Price formatting is left to the bean, which receives the context to build the text.
        viewHolder.tvPrice.setText(bean.getEquipmentPrice(this.context));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        void onClick(MyTryTrainListBean myTryTrainListBean);           //点击事件
    }

}
