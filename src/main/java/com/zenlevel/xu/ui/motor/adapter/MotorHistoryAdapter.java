/*
 * Renders saved motor history entries as text chips, one per MotorHistoryBean, using each bean's
 * type text. Unlike the image adapters it needs no application object, and it attaches the click
 * to the text view rather than the whole row. The list is held by reference and a null list gives
 * no chips. A tap forwards the tapped bean to the HistoryClickListener.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.local.MotorHistoryBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 描述：历史记录选择器（横向）
 */
public class MotorHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MotorHistoryBean> historyBeans;
    private HistoryClickListener listener;

    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    public MotorHistoryAdapter(Context context, List<MotorHistoryBean> historyBeans) {
        this.context = context;
        this.historyBeans = historyBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_motor_type_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final MotorHistoryBean historyBean = historyBeans.get(position);
        viewHolder.tvContent.setText(StringUtil.formatString(historyBean.getTypeText()));
        // Clears any selected state the reused view carries, so history chips always show their
        // unselected style.
        viewHolder.tvContent.setSelected(false);
        // The handler sits on the text view, not on itemView, so only touches on the label trigger
        // it; setListener must have been called before a tap.
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(historyBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return historyBeans == null ? 0 : historyBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }

    public interface HistoryClickListener {
        void onItemClick(MotorHistoryBean historyBean);
    }
}
