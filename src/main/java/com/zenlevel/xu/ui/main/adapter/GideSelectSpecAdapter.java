/*
 * Shows spec choices as tappable text cells and tracks at most one selected choice, matched by id
 * rather than by object. Each bind highlights a cell through setSelected when its id equals the
 * selected one's id. A tap selects that choice, or clears the selection if the choice already
 * holds the selected id. The whole grid is then redrawn and the listener receives the new
 * selection or null. The specs list is held by reference, so its owner can change it and then call
 * notifyDataSetChanged.
 */
package com.zenlevel.xu.ui.main.adapter;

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
import com.zenlevel.xu.ui.bean.EquipmentSpecInterface;
import com.zenlevel.xu.utils.DeviceUtils;

import java.util.List;

/**
 * @Comment 从Grid中选择 规格 适配器
 */
public class GideSelectSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EquipmentSpecInterface> specs;

    /**
     * Kept when the specs list changes. Tapping an item with the same id again clears it.
     */
    private EquipmentSpecInterface selected;

    /**
     * This has to be set before the first tap, because the click handler calls it directly.
     */
    private OnSpecSelectListener listener;

    public GideSelectSpecAdapter(Context context, List<EquipmentSpecInterface> specs) {
        this.context = context;
        this.specs = specs;
    }

    public EquipmentSpecInterface getSelected() {
        return selected;
    }

    public void setListener(OnSpecSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_select_spec, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final EquipmentSpecInterface spec = specs.get(i);
        holder.tvContent.setText(spec.getShowText());
        holder.tvContent.setSelected(selected != null && spec.getId() == selected.getId());

        // 若点击了某个Item, 则判断此Item是否已被选中
        // 1. 若已被选中, 则消除选中
        // 2. 若未被选中, 则标记选中
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle compares by id, like the highlighting.
                if (selected != null && spec.getId() == selected.getId()) {
                    selected = null;
                } else {
                    selected = spec;
                }
                // A full redraw is needed so the previously highlighted cell loses its highlight
                // while the tapped cell gains it.
                notifyDataSetChanged();
                listener.onSelected(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return specs == null ? 0 : specs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = tvContent.getLayoutParams();
            // The cell width is a quarter of the screen width minus 75dp. If 75dp is 225px on a
            // 1080px-wide screen, the width is (1080 - 225) / 4 = 213.75, which the cast cuts to
            // 213.
            layoutParams.width = (int) ((DeviceUtils.getScreenWidth(itemView.getContext()) - DeviceUtils.dpToPixel(itemView.getContext(), 75.0F)) / 4.0f);
            tvContent.setLayoutParams(layoutParams);
        }
    }

    public interface OnSpecSelectListener {
        void onSelected(EquipmentSpecInterface spec);
    }
}
