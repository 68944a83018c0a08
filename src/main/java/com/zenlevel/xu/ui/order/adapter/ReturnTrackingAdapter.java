/*
 * Shows the handling records of a return as a timeline, reusing the express item layout and
 * ExpressAdapter.TimelineHolder. Lines and highlight therefore follow the same first-and-last
 * rules as the tracking list. Each record supplies its content text and a creation time formatted
 * by DateUtil.getNormalDate.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.ReturnListBean;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;

/**
 * 退货进度（时间轴），与物流轨迹共用条目布局
 */
public class ReturnTrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ReturnListBean.HandlerRecordBean> records;

    public ReturnTrackingAdapter(Context context, ArrayList<ReturnListBean.HandlerRecordBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_express, parent, false);
        // The nested holder is reachable because both adapters share this package; its own
        // constructor finds all its views.
        return new ExpressAdapter.TimelineHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpressAdapter.TimelineHolder viewHolder = (ExpressAdapter.TimelineHolder) holder;
        ReturnListBean.HandlerRecordBean record = records.get(position);
        viewHolder.tvContent.setText(StringUtil.formatString(record.getContent()));
        // created_at 为秒级时间戳
        viewHolder.tvTime.setText(DateUtil.getNormalDate(record.getCreated_at()));
        // Called after the texts so line visibility and highlight follow this adapter's record
        // count.
        viewHolder.bind(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        // 未传入记录时为空列表
        return records == null ? 0 : records.size();
    }
}
