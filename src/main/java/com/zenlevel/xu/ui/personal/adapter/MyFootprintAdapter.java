/*
 * Renders a mixed footprint list in which each row reports its own data type, and that type
 * becomes the view type. Both header kinds share one layout, date rows and all other types use
 * static layouts, and only headers receive data on bind. The list is held by reference, so types
 * and order come entirely from the caller.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.DataTypeInterface;

import java.util.List;

/**
 * 我的足迹：常逛头部、常逛项、历史头部、日期、历史项几种条目
 */
public class MyFootprintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DataTypeInterface> items;

    public MyFootprintAdapter(Context context, List<DataTypeInterface> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's data type serves directly as the view type, so RecyclerView recycles holders
        // only between rows of the same type.
        return items.get(position).getDataType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case DataTypeInterface.TYPE_FOOT_PRINT_HEADER_OFTEN:
            case DataTypeInterface.TYPE_FOOT_PRINT_HEADER_HISTORY:
                return new HeaderHolder(inflater.inflate(R.layout.item_footprint_header, parent, false));
            case DataTypeInterface.TYPE_FOOT_PRINT_DATE:
                return new SimpleHolder(inflater.inflate(R.layout.item_footprint_date, parent, false));
            // Any type other than the three handled above, the goods type included, falls back to
            // the goods layout.
            default:
                return new SimpleHolder(inflater.inflate(R.layout.item_footprint_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Date and goods rows are plain SimpleHolders with nothing bound, so they show whatever
        // their layout defines.
        if (holder instanceof HeaderHolder) {
            // Of the two header types sharing HeaderHolder, the often header gets the first title
            // and the history header the second.
            boolean often = items.get(position).getDataType() == DataTypeInterface.TYPE_FOOT_PRINT_HEADER_OFTEN;
            ((HeaderHolder) holder).tvTitle.setText(often ? "常逛" : "历史");
        }
    }

    @Override
    public int getItemCount() {
        // getItemViewType also indexes the list, so it is only called for positions below this
        // count.
        return items == null ? 0 : items.size();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        HeaderHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View view) {
            super(view);
        }
    }
}
