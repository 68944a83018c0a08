/*
 * Shows a list of motorcycle parameters as name and value rows in a RecyclerView. The adapter
 * inflates item_motor_param for each row, its ViewHolder binds the two text views through
 * ButterKnife, and onBindViewHolder copies the bean at that position into them. The list passed in
 * is kept by reference, so changes to it appear once the adapter is notified.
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
import com.zenlevel.xu.ui.bean.MotorModelParamBean;

import java.util.ArrayList;

/**
 * 描述：摩托车参数
 */
public class MotorParamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MotorModelParamBean> paramBeans;

    public MotorParamsAdapter(Context context, ArrayList<MotorModelParamBean> paramBeans) {
        this.context = context;
        this.paramBeans = paramBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_motor_param, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final MotorModelParamBean paramBean = paramBeans.get(position);
        viewHolder.tvParamName.setText(paramBean.getParam_name());
        viewHolder.tvParamValue.setText(paramBean.getParam_value());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind call ever reaches paramBeans.get.
        return paramBeans == null ? 0 : paramBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_param_name)
        TextView tvParamName;
        @BindView(R.id.tv_param_value)
        TextView tvParamValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
