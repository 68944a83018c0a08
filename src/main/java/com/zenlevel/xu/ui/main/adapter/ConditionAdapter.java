/*
 * Shows the currently chosen filter options as tags in a RecyclerView, rendering each entry's
 * getText. It holds the caller's list by reference. A click on a tag only reports its position
 * through OnDeleteListener and removes nothing itself, so the caller must delete the entry from
 * the shared list and notify the adapter. The listener has to be set before any tag can be
 * clicked.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.SelectBeanInterface;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 已选筛选条件（横向标签），每个标签可删除
 */
public class ConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SelectBeanInterface> items;
    private OnDeleteListener onDeleteListener;

    public ConditionAdapter(Context context, List<SelectBeanInterface> items) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear after a notify
        // call.
        this.items = items;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvContent.setText(StringUtil.formatString(items.get(position).getText()));
        // 点击整个标签即删除该条件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after earlier tags are removed. A click that gets NO_POSITION
                // while a layout change is pending is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onDeleteListener.onDelete(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tags.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
