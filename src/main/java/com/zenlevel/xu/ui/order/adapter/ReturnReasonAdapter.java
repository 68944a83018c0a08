/*
 * Offers return reasons as a single-choice list of text rows with a check image. The adapter owns
 * the choice in selectedPosition. Binding marks only the matching row, and a tap stores the new
 * index, rebinds every row and then tells the listener. Callers read the choice through
 * getSelectedPosition, which stays -1 until the first tap.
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

import java.util.List;

/**
 * 退换货原因（单选）
 */
public class ReturnReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> reasons;
    /**
     * -1 表示尚未选择
     */
    private int selectedPosition = -1;
    private OnReasonSelectedListener listener;

    public ReturnReasonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_return_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvReason.setText(reasons.get(position));
        // With selectedPosition 2, only row 2's checker is selected; every other row is set to
        // unselected, which also clears recycled rows.
        viewHolder.ivChecker.setSelected(position == selectedPosition);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the adapter position at tap time keeps the index correct if rows moved
                // after binding.
                selectedPosition = holder.getAdapterPosition();
                // Rebinding all rows is what unchecks the previous choice: moving from 2 to 0
                // rebinds row 2 with its checker cleared and row 0 with it set.
                notifyDataSetChanged();
                // The listener is told after the state is stored, so getSelectedPosition called
                // from the callback returns the new index; a listener must be set before any tap.
                listener.onReasonSelected(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReason;
        ImageView ivChecker;

        ViewHolder(View view) {
            super(view);
            tvReason = view.findViewById(R.id.tv_reason);
            ivChecker = view.findViewById(R.id.iv_checker);
        }
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(int position);
    }
}
