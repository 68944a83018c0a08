/*
 * Lays out tracking entries as a vertical timeline in list order, each row showing an entry's
 * content and time text. onBindViewHolder fills the texts, then TimelineHolder.bind sets the
 * connecting lines and the highlight from the row's position and the current item count. The
 * holder is package-visible, so ReturnTrackingAdapter reuses it with the same layout.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.ExpressListBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 物流轨迹（时间轴），第一条为最新状态
 */
public class ExpressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ExpressListBean> expressList;

    public ExpressAdapter(Context context, List<ExpressListBean> expressList) {
        this.context = context;
        this.expressList = expressList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_express, parent, false);
        return new TimelineHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimelineHolder viewHolder = (TimelineHolder) holder;
        ExpressListBean bean = expressList.get(position);
        viewHolder.tvContent.setText(StringUtil.formatString(bean.getContent()));
        viewHolder.tvTime.setText(StringUtil.formatString(bean.getTime()));
        // Passing getItemCount lets the holder tell which row is last; both values are read at the
        // moment of binding.
        viewHolder.bind(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return expressList == null ? 0 : expressList.size();
    }

    /**
     * 时间轴条目：首条高亮，首条不画上方连线，末条不画下方连线
     */
    static class TimelineHolder extends RecyclerView.ViewHolder {
        View lineTop;
        View viewDot;
        View lineBottom;
        TextView tvContent;
        TextView tvTime;

        TimelineHolder(View view) {
            super(view);
            lineTop = view.findViewById(R.id.line_top);
            viewDot = view.findViewById(R.id.view_dot);
            lineBottom = view.findViewById(R.id.line_bottom);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
        }

        /**
         * Example with 3 entries: position 0 hides the top line and selects the dot and content,
         * position 1 shows both lines, and position 2 hides the bottom line. With a single entry
         * both lines are hidden. INVISIBLE rather than GONE keeps each line's space, so the dots
         * stay aligned from row to row.
         */
        void bind(int position, int count) {
            lineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            lineBottom.setVisibility(position == count - 1 ? View.INVISIBLE : View.VISIBLE);
            // Selected is set to false explicitly on every other row, so a recycled first row
            // loses its highlight.
            viewDot.setSelected(position == 0);
            tvContent.setSelected(position == 0);
        }
    }
}
