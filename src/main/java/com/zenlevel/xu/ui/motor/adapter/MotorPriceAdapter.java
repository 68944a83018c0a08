/*
 * Lists price options as tappable text rows and reports the tapped one to a PriceClickListener.
 * Each row uses item_motor_type_text. onBindViewHolder sets the text, marks the row selected when
 * its price id is -1, and installs a click handler that hands the bound bean to the listener.
 * setListener has to be called before the user can tap a row.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.PriceBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 描述：价格搜索选择器
 */
public class MotorPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PriceBean> priceBeans;
    private PriceClickListener listener;

    public void setListener(PriceClickListener listener) {
        this.listener = listener;
    }

    public MotorPriceAdapter(Context context, List<PriceBean> priceBeans) {
        this.context = context;
        this.priceBeans = priceBeans;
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
        final PriceBean priceBean = priceBeans.get(position);
        viewHolder.tvContent.setText(StringUtil.formatString(priceBean.getPrice_name()));
        // Selection comes only from the bean: a row with price_id -1 is selected, and any other
        // id, such as 3, is cleared, so recycled views never keep a stale state.
        viewHolder.tvContent.setSelected(priceBean.getPrice_id() == -1);
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is captured as final, so the click reports the item bound at that time,
                // not whatever sits at the position later.
                listener.onPriceSelected(priceBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return priceBeans == null ? 0 : priceBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PriceClickListener {
        void onPriceSelected(PriceBean priceBean);
    }
}
