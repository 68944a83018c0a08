/*
 * Renders a city picker from one flat list of mixed rows: a hot-city block, letter headers and
 * single cities, chosen per row by the item's data type. Each row type gets its own holder. The
 * hot block holds a nested three-column grid whose cells reuse the single-city holder, so taps
 * from either place reach the same CityClickListener. getPositionByIndex lets a letter index find
 * where that letter's header sits in the list.
 */
package com.zenlevel.xu.ui.train.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.CityBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.local.CityCharBean;
import com.zenlevel.xu.ui.bean.local.ItemHotCityBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：热门城市块、字母索引、城市项
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DataTypeInterface> items;
    private CityClickListener clickListener;

    public CityAdapter(Context context, List<DataTypeInterface> items) {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(CityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 字母索引所在的位置，没有该字母时返回 -1
     */
    public int getPositionByIndex(char index) {
        // A linear scan that returns the first header with that letter. For example, items [hot
        // block, 'A', city, 'B', city] with index 'B' give 3, and 'C' gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof CityCharBean && ((CityCharBean) items.get(i)).getCity_index() == index) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // The data type doubles as the view type, so the types used in the list must match the
        // cases in onCreateViewHolder.
        return items.get(position).getDataType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case DataTypeInterface.TYPE_CITY_HOT:
                return new HotHolder(inflater.inflate(R.layout.item_brand_hot, parent, false));
            case DataTypeInterface.TYPE_CITY_CHAR:
                return new CharHolder(inflater.inflate(R.layout.item_brand_char, parent, false));
            // Any type other than hot or letter becomes a city row, and onBindViewHolder then
            // casts the item to CityBean, so every other item must be a CityBean.
            default:
                return new CityHolder(inflater.inflate(R.layout.item_city, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class chooses the cast. This matches the item because each holder was created
        // from that position's view type.
        if (holder instanceof HotHolder) {
            ((HotHolder) holder).bind(((ItemHotCityBean) items.get(position)).getHot_list(), clickListener);
        } else if (holder instanceof CharHolder) {
            ((CharHolder) holder).tvChar.setText(String.valueOf(((CityCharBean) items.get(position)).getCity_index()));
        } else {
            ((CityHolder) holder).bind((CityBean) items.get(position), clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class CharHolder extends RecyclerView.ViewHolder {
        TextView tvChar;

        CharHolder(View view) {
            super(view);
            tvChar = view.findViewById(R.id.tv_char);
        }
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        CityHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }

        void bind(final CityBean city, final CityClickListener listener) {
            tvName.setText(StringUtil.formatString(city.getName()));
            // A new listener is set on every bind, so a recycled row reports the city it now
            // shows, using the listener passed in at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(city);
                }
            });
        }
    }

    /**
     * 热门城市：内嵌三列网格，城市格子与城市项共用布局
     */
    static class HotHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the hot cities copied in bind. The nested adapter reads this list and the listener
         * field, so both must be set before it is notified.
         */
        private List<CityBean> hotCities = new ArrayList<>();
        private CityClickListener listener;
        private RecyclerView.Adapter<CityHolder> hotAdapter;

        HotHolder(View view) {
            super(view);
            RecyclerView recyclerViewHot = view.findViewById(R.id.recycler_view_hot);
            // Three columns per row; the number of rows follows from the list size.
            recyclerViewHot.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            hotAdapter = new RecyclerView.Adapter<CityHolder>() {
                @NonNull
                @Override
                public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new CityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull CityHolder holder, int position) {
                    // Inner cells are bound with the same CityHolder.bind as outer rows, so both
                    // report taps the same way.
                    holder.bind(hotCities.get(position), listener);
                }

                @Override
                public int getItemCount() {
                    return hotCities.size();
                }
            };
            recyclerViewHot.setAdapter(hotAdapter);
        }

        /**
         * Copies the cities instead of keeping the caller's list, and null gives an empty grid.
         * Both fields are updated before notifyDataSetChanged so the rebind sees them.
         */
        void bind(List<CityBean> cities, CityClickListener listener) {
            this.listener = listener;
            hotCities.clear();
            if (cities != null) {
                hotCities.addAll(cities);
            }
            hotAdapter.notifyDataSetChanged();
        }
    }

    public interface CityClickListener {
        void onClick(CityBean cityBean);
    }
}
