/*
 * Presents motorcycle types as selectable text rows and passes the tapped type to a
 * TypeClickListener. It uses the item_motor_type_text row layout, the same one the price selector
 * uses. Each bind sets the type name, the selected state and a click handler for that bean. A
 * listener should be set before any row can be tapped.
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
import com.zenlevel.xu.ui.bean.MotorcycleTypeBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 描述：搜索类型选择器
 */
public class MotorTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MotorcycleTypeBean> typeBeans;
    private TypeClickListener listener;

    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }

    public MotorTypeAdapter(Context context, List<MotorcycleTypeBean> typeBeans) {
        this.context = context;
        this.typeBeans = typeBeans;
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
        final MotorcycleTypeBean typeBean = typeBeans.get(position);
        viewHolder.tvContent.setText(StringUtil.formatString(typeBean.getType_name()));
        // Only a type whose motor_type_id is -1 shows as selected; every other id gets
        // setSelected(false), which resets any recycled row.
        viewHolder.tvContent.setSelected(typeBean.getMotor_type_id() == -1);
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typeBean is final so the anonymous handler can capture it, and each rebind
                // replaces the handler, so a tap always matches the row's current bean.
                listener.onTypeSelected(typeBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeBeans == null ? 0 : typeBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface TypeClickListener {
        void onTypeSelected(MotorcycleTypeBean typeBean);
    }
}
