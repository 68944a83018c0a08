/*
 * Feeds one RecyclerView a mixed list of rows (type, price and history strips, a hot-brand grid,
 * letter headings and single brands), choosing each row's layout from the data type its item
 * reports. onBindViewHolder picks a branch by holder class and casts the item to the bean that
 * holder expects, so an item's data type and its class must agree. Strip and grid rows host their
 * own inner adapters over lists the holder owns and refills in place. Their selections, and taps
 * on brand rows, all reach the single ItemClickListener set on this adapter.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zenlevel.xu.ui.bean.ItemMotorPriceBean;
import com.zenlevel.xu.ui.bean.MotorcycleTypeBean;
import com.zenlevel.xu.ui.bean.PriceBean;
import com.zenlevel.xu.ui.bean.TypeItemsBean;
import com.zenlevel.xu.ui.bean.local.ItemBrandCharBean;
import com.zenlevel.xu.ui.bean.local.ItemBrandHotBean;
import com.zenlevel.xu.ui.bean.local.ItemMotorHistoryBean;
import com.zenlevel.xu.ui.bean.local.MotorHistoryBean;
import com.zenlevel.xu.ui.main.adapter.HotBrandAdapter;
import com.zenlevel.xu.ui.widget.HorizonDecoration;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MotorHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to inflate row layouts.
     */
    private Context context;
    private CustomApplication app;
    /**
     * The caller's list itself, not a copy; changes to it show only after the caller notifies this
     * adapter.
     */
    private List<DataTypeInterface> items;
    private ItemClickListener listener;

    /**
     * Brand rows read this field when tapped, so a new listener applies to them at once. Strip and
     * grid rows capture it when bound, so they pick it up only after they are rebound.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public MotorHouseAdapter(Context context, List<DataTypeInterface> items) {
        this.context = context;
        // The context's application must be a CustomApplication, or this cast throws; its
        // displayImage loads brand logos.
        app = (CustomApplication) context.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own data type serves as the view type, so onCreateViewHolder needs a case
        // for every value the items can report.
        return items.get(position).getDataType();
    }

    /**
     * Linear scan for the first letter heading whose index equals brandChar. For items [hot grid,
     * heading 'A', brand, heading 'B'], positionOfChar('B') skips index 1 and returns 3; a letter
     * with no heading gives -1.
     */
    public int positionOfChar(char brandChar) {
        int i = 0;
        for (i = 0; i < items.size(); i++) {
            // The instanceof check keeps the cast below from failing on other kinds of rows.
            if (items.get(i) instanceof ItemBrandCharBean) {
                if (((ItemBrandCharBean) items.get(i)).getBrand_index() == brandChar) {
                    return i;
                }
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Only these six values create a holder; each pairs a layout with the holder whose
        // bindings expect that layout's view ids.
        switch (viewType) {
            case 41:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycle_view_motor_type, parent, false);
                holder = new TypeHolder(view);
                break;
            case 39:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycle_view_motor_price, parent, false);
                holder = new PriceHolder(view);
                break;
            case 42:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycle_view_motor_history, parent, false);
                holder = new HistoryHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_brand_hot, parent, false);
                holder = new HotHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_brand_char, parent, false);
                holder = new CharHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
                holder = new BrandHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        // Dispatches on the holder's class, then casts the item at this position to the bean
        // matching that holder, e.g. a HotHolder expects an ItemBrandHotBean; a mismatched item
        // throws ClassCastException.
        if (h instanceof HotHolder) {
            ItemBrandHotBean hot = (ItemBrandHotBean) items.get(position);
            HotHolder holder = (HotHolder) h;
            // The listener is handed over on every bind, so a recycled holder drops the one from
            // its earlier binding.
            holder.setListener(listener);
            holder.setBrandItems(hot.getHot_list());
        } else if (h instanceof CharHolder) {
            ItemBrandCharBean brandChar = (ItemBrandCharBean) items.get(position);
            CharHolder holder = (CharHolder) h;
            // Concatenating with an empty string turns the index value into text.
            holder.tvChar.setText("" + brandChar.getBrand_index());
        } else if (h instanceof BrandHolder) {
            final BrandListBean brand = (BrandListBean) items.get(position);
            BrandHolder holder = (BrandHolder) h;
            app.displayImage(brand.getBrand_logo(), holder.ivLogo);
            holder.tvName.setText(StringUtil.formatString(brand.getBrand_name_cn()));
            // A fresh click listener on each bind replaces the recycled row's old one, so a tap
            // reports the brand at this position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(brand);
                }
            });
        } else if (h instanceof PriceHolder) {
            PriceHolder holder = (PriceHolder) h;
            ItemMotorPriceBean itemBean = (ItemMotorPriceBean) items.get(position);
            holder.setListener(listener);
            holder.setPriceItems(itemBean.getPrice_list());
        } else if (h instanceof TypeHolder) {
            TypeHolder holder = (TypeHolder) h;
            TypeItemsBean itemBean = (TypeItemsBean) items.get(position);
            holder.setListener(listener);
            holder.setTypeItems(itemBean.getList());
        } else if (h instanceof HistoryHolder) {
            HistoryHolder holder = (HistoryHolder) h;
            ItemMotorHistoryBean itemBean = (ItemMotorHistoryBean) items.get(position);
            holder.setListener(listener);
            holder.setHistoryItems(itemBean.getHistory_list());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    static class BrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;

        BrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CharHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_char)
        TextView tvChar;

        CharHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HotHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_hot)
        RecyclerView recyclerViewHot;

        private List<BrandListBean> brandItems = new ArrayList<>();
        private HotBrandAdapter brandAdapter;

        HotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hot brands are laid out in a five-column grid.
            recyclerViewHot.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            // The inner adapter is given the holder's own list, which setBrandItems later refills
            // in place.
            brandAdapter = new HotBrandAdapter(itemView.getContext(), brandItems);
            recyclerViewHot.setAdapter(brandAdapter);
        }

        public void setBrandItems(List<BrandListBean> brandItems) {
            // Clearing before adding means a null argument leaves the grid empty rather than
            // showing the brands from an earlier binding.
            this.brandItems.clear();
            if (brandItems != null) {
                this.brandItems.addAll(brandItems);
            }
            brandAdapter.notifyDataSetChanged();
        }

        public void setListener(final ItemClickListener listener) {
            // Wraps the outer listener so that a tap in the grid reports through onClick, just
            // like a tapped single-brand row.
            brandAdapter.setOnItemClickListener(new HotBrandAdapter.OnBrandClickListener() {
                @Override
                public void onClick(BrandListBean brandBean) {
                    listener.onClick(brandBean);
                }
            });
        }
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private List<MotorcycleTypeBean> typeItems = new ArrayList<>();
        private MotorTypeAdapter typeAdapter;

        TypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Types scroll as one horizontal strip.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new HorizonDecoration(itemView.getContext(), 20.0F, 9.0F, R.color.white));
            typeAdapter = new MotorTypeAdapter(itemView.getContext(), typeItems);
            recyclerView.setAdapter(typeAdapter);
        }

        public void setTypeItems(List<MotorcycleTypeBean> typeItems) {
            this.typeItems.clear();
            if (typeItems != null) {
                // The extra entry with id -1 is appended only when a list arrives: three types
                // give four entries, while null gives none at all.
                this.typeItems.addAll(typeItems);
                //增加一个全部选项
                this.typeItems.add(new MotorcycleTypeBean(-1, "全部"));
            }
            typeAdapter.notifyDataSetChanged();
        }

        public void setListener(final ItemClickListener listener) {
            // Forwards any chosen type, including the appended -1 entry, to onTypeSelected.
            typeAdapter.setListener(new MotorTypeAdapter.TypeClickListener() {
                @Override
                public void onTypeSelected(MotorcycleTypeBean typeBean) {
                    listener.onTypeSelected(typeBean);
                }
            });
        }
    }

    static class PriceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private List<PriceBean> priceItems = new ArrayList<>();
        private MotorPriceAdapter priceAdapter;

        PriceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new HorizonDecoration(itemView.getContext(), 20.0F, 9.0F, R.color.white));
            priceAdapter = new MotorPriceAdapter(itemView.getContext(), priceItems);
            recyclerView.setAdapter(priceAdapter);
        }

        public void setPriceItems(List<PriceBean> priceItems) {
            // Refilled in place like the other strips; a null list leaves the price strip empty
            // and adds no extra entry.
            this.priceItems.clear();
            if (priceItems != null) {
                this.priceItems.addAll(priceItems);
            }
            priceAdapter.notifyDataSetChanged();
        }

        public void setListener(final ItemClickListener listener) {
            // Forwards a chosen price to onPriceSelected.
            priceAdapter.setListener(new MotorPriceAdapter.PriceClickListener() {
                @Override
                public void onPriceSelected(PriceBean priceBean) {
                    listener.onPriceSelected(priceBean);
                }
            });
        }
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private List<MotorHistoryBean> historyItems = new ArrayList<>();
        private MotorHistoryAdapter historyAdapter;

        HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A horizontal strip like the type and price rows, but without their spacing
            // decoration.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            historyAdapter = new MotorHistoryAdapter(itemView.getContext(), historyItems);
            recyclerView.setAdapter(historyAdapter);
        }

        public void setHistoryItems(List<MotorHistoryBean> historyItems) {
            this.historyItems.clear();
            if (historyItems != null) {
                this.historyItems.addAll(historyItems);
            }
            historyAdapter.notifyDataSetChanged();
        }

        public void setListener(final ItemClickListener listener) {
            // The inner callback onItemClick is forwarded under the outer name onHistorySelected.
            historyAdapter.setListener(new MotorHistoryAdapter.HistoryClickListener() {
                @Override
                public void onItemClick(MotorHistoryBean historyBean) {
                    listener.onHistorySelected(historyBean);
                }
            });
        }
    }

    /**
     * One callback per kind of selection the rows can report; implementers receive all four
     * through a single object.
     */
    public interface ItemClickListener {
        void onClick(BrandListBean brandBean);
        void onTypeSelected(MotorcycleTypeBean typeBean);
        void onPriceSelected(PriceBean priceBean);
        void onHistorySelected(MotorHistoryBean historyBean);
    }
}
