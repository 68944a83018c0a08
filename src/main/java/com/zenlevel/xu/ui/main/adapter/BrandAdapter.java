/*
 * Drives a brand list made of mixed rows taken from one DataTypeInterface list. Each item's
 * getDataType picks the row kind: 1 for a grid of popular brands, 3 for a letter heading, and
 * anything else for a single brand. onCreateViewHolder inflates the layout for that kind, and
 * onBindViewHolder casts the item at the same position to the bean class that kind expects, so an
 * item's data type and class must agree. Brand taps from both single rows and the nested grid end
 * in the one OnBrandClickListener, and findPositionByChar lets callers jump to a letter heading.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.local.ItemBrandCharBean;
import com.zenlevel.xu.ui.bean.local.ItemBrandHotBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnBrandClickListener listener;
    private Context context;
    private List<DataTypeInterface> items;
    /**
     * Taken from the context's application context, so the context must belong to an app whose
     * application object is a CustomApplication, or the constructor throws a ClassCastException.
     */
    private CustomApplication application;


    public void setListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    public interface OnBrandClickListener {
        void onClick(BrandListBean bean);
    }

    public BrandAdapter(Context context, List<DataTypeInterface> items) {
        this.context = context;
        this.application = (CustomApplication) context.getApplicationContext();
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_brand_hot, parent, false);
                holder = new HotHolder(view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_brand_char, parent, false);
                holder = new CharHolder(view);
                break;
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
                holder = new BrandHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotHolder) {
            ItemBrandHotBean item = (ItemBrandHotBean) items.get(position);
            HotHolder hotHolder = (HotHolder) holder;
            // Copies the adapter's current listener into the holder on every bind, so a recycled
            // grid row forwards to the listener that was set at its latest bind.
            hotHolder.setListener(listener);
            hotHolder.updateBrands(item.getHot_list());
        } else if (holder instanceof CharHolder) {
            ItemBrandCharBean item = (ItemBrandCharBean) items.get(position);
            CharHolder charHolder = (CharHolder) holder;
            // Concatenating with an empty string makes a String, so setText takes the text
            // overload and not the int resource-id one.
            charHolder.tvChar.setText("" + item.getBrand_index());
        } else if (holder instanceof BrandHolder) {
            final BrandListBean brand = (BrandListBean) items.get(position);
            BrandHolder brandHolder = (BrandHolder) holder;
            application.displayImage(brand.getBrand_logo(), brandHolder.ivLogo);
            brandHolder.tvName.setText(StringUtil.formatString(brand.getBrand_name_cn()));
            brandHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter field at tap time and passes the brand captured at bind
                    // time.
                    listener.onClick(brand);
                }
            });
        }
    }

    /**
     * Linear scan for the first letter heading whose index equals ch. It returns that heading's
     * position, or -1 when no heading matches, for example ch 'B' in a list whose headings are A
     * and C.
     */
    public int findPositionByChar(char ch) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ItemBrandCharBean) {
                if (((ItemBrandCharBean) items.get(i)).getBrand_index() == ch) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so the RecyclerView never asks getItemViewType for a
        // position.
        return items == null ? 0 : items.size();
    }

    static class HotHolder extends RecyclerView.ViewHolder {
        private OnBrandClickListener listener;
        @BindView(R.id.recycler_view_hot)
        RecyclerView recyclerViewHot;
        private List<BrandListBean> brands = new ArrayList<>();
        private HotBrandAdapter adapter;

        HotHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Five brands per grid row.
            recyclerViewHot.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
            adapter = new HotBrandAdapter(view.getContext(), brands);
            adapter.setOnItemClickListener(new HotBrandAdapter.OnBrandClickListener() {
                @Override
                public void onClick(BrandListBean bean) {
                    // Forwards to the holder's listener as it is at tap time; that listener stays
                    // null until onBindViewHolder has called setListener.
                    listener.onClick(bean);
                }
            });
            recyclerViewHot.setAdapter(adapter);
        }

        public void setListener(OnBrandClickListener listener) {
            this.listener = listener;
        }

        public void updateBrands(List<BrandListBean> brands) {
            // Refills the list object handed to HotBrandAdapter in the constructor instead of
            // replacing it, then tells that adapter to redraw; null input just empties the grid.
            this.brands.clear();
            if (brands != null) {
                this.brands.addAll(brands);
            }
            adapter.notifyDataSetChanged();
        }

    }

    static class CharHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_char)
        TextView tvChar;

        CharHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;

        BrandHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
