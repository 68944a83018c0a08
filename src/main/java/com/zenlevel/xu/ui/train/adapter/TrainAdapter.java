/*
 * Lists training activities as cards showing a cover, title, time range, address, view count and
 * like count. One layout serves both current and past lists. The history flag is fixed at
 * construction and only changes how the cover is drawn. Taps are reported as an adapter position,
 * so the listener looks the item up in its own list.
 */
package com.zenlevel.xu.ui.train.adapter;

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
import com.zenlevel.xu.ui.bean.TrainListBean;
import com.zenlevel.xu.utils.DateUtil;

import java.util.List;

/**
 * 骑行培训活动列表，history 为 true 时为往期活动（封面置灰）
 */
public class TrainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<TrainListBean> trains;
    private boolean history;
    private TrainItemClickListener clickListener;

    public TrainAdapter(Context context, List<TrainListBean> trains, boolean history) {
        this.context = context;
        // Requires CustomApplication as the Application class, which is used for image loading.
        this.app = (CustomApplication) context.getApplicationContext();
        this.trains = trains;
        this.history = history;
    }

    public void setClickListener(TrainItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_praise_train, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TrainListBean bean = trains.get(position);
        // Title, time and address go through string resources with format arguments, and both ends
        // of the time range pass through DateUtil.
        viewHolder.tvTitle.setText(context.getString(R.string.format_train_title, bean.getName(), bean.getCity_name()));
        viewHolder.tvTime.setText(context.getString(R.string.format_train_time, DateUtil.getNormalDate3(bean.getActivity_start()), DateUtil.getNormalDate3(bean.getActivity_end())));
        viewHolder.tvAddress.setText(context.getString(R.string.format_train_address, bean.getAddress()));
        viewHolder.tvHotNum.setText(String.valueOf(bean.getView_num()));
        viewHolder.tvPraiseNum.setText(String.valueOf(bean.getLike_num()));
        app.displayImageWithPlaceholder(bean.getThumb_img(), viewHolder.ivCover);
        // Alpha is set on every bind, in both directions, because holders are recycled; past
        // activities get 0.5.
        viewHolder.ivCover.setAlpha(history ? 0.5F : 1.0F);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows
                // later moves. If the row has been removed, it is RecyclerView.NO_POSITION.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return trains == null ? 0 : trains.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvTime;
        TextView tvAddress;
        TextView tvHotNum;
        TextView tvPraiseNum;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvHotNum = view.findViewById(R.id.tv_hot_num);
            tvPraiseNum = view.findViewById(R.id.tv_praise_num);
        }
    }

    public interface TrainItemClickListener {
        void onItemClick(int position);
    }
}
