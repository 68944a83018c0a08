/*
 * Lists AreaBean entries for single selection: a tap on a row that is not already selected stores
 * that area, redraws every row and tells the OnAreaSelectListener. Selection is compared by id, so
 * two beans with the same id count as the same area, and getSelectedArea returns null until the
 * first tap.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.AreaBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AreaBean> areas;

    private OnAreaSelectListener listener;
    /**
     * Holds the chosen area; null means nothing has been chosen yet, and each bound row compares
     * its id against it.
     */
    private AreaBean selected;

    public void setListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    public AreaBean getSelectedArea() {
        return selected;
    }

    public AreaAdapter(Context context, List<AreaBean> areas) {
        this.context = context;
        this.areas = areas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final AreaBean area = areas.get(position);
        viewHolder.tvName.setText(StringUtil.formatString(area.getName()));
        //更新已选中状态
        if (selected == null) {
            viewHolder.tvName.setSelected(false);
            viewHolder.ivSelected.setVisibility(View.GONE);
        } else {
            viewHolder.tvName.setSelected(selected.getId() == area.getId());
            viewHolder.ivSelected.setVisibility(selected.getId() == area.getId() ? View.VISIBLE : View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected area does nothing; for example tapping the area
                // with id 5 twice fires onSelected only once.
                if (selected == null || selected.getId() != area.getId()) {
                    selected = area;
                    // Rebinding all rows moves the tick: the previously selected row loses it and
                    // the tapped row gains it.
                    notifyDataSetChanged();
                    listener.onSelected(selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return areas == null ? 0 : areas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 地址选择监听
     */
    public interface OnAreaSelectListener {

        void onSelected(AreaBean areaBean);     //地址选择
    }

}
