/*
 * Shows the shopping cart as a list of cart entries, where each entry renders its packages in its
 * own nested RecyclerView. getItemViewType takes the view type from the entry's data type, and
 * onCreateViewHolder uses it to inflate either the common layout or the deprecated layout.
 * onBindViewHolder hands the entry to its holder and routes clicks from the inner adapters to the
 * single ShoppingCartActionListener, adding the entry's outer position. The beans list is held by
 * reference, so changes the caller makes to it appear only after a notify call on this adapter.
 * setActionListener has to be called before any click reaches a bound row.
 */
package com.zenlevel.xu.ui.shoopingcart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.ShoppingCartListBean;
import com.zenlevel.xu.ui.bean.ShoppingCartPackageBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    // beans
    private List<ShoppingCartListBean> beans;
    // action listener
    private ShoppingCartActionListener actionListener;

    /**
     * Stores the receiver for cart actions. Every click handler wired in onBindViewHolder calls it
     * directly.
     */
    public void setActionListener(ShoppingCartActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for the whole cart. position is the entry's index in beans, and index is the
     * package's position inside that entry's nested list.
     */
    public interface ShoppingCartActionListener {

        void onClearDeprecated(ShoppingCartListBean bean, int position);

        void onPackageDelete(ShoppingCartPackageBean bean, int position);

        void onItemDelete(ShoppingCartPackageBean bean, int position, int index);

        void onItemChecked(ShoppingCartPackageBean bean, int position, int index);

        void onItemCountChanged(ShoppingCartPackageBean bean, int position, int index);
    }

    /**
     * Marks every package in every entry as selected through each bean's selectAllPackage, then
     * redraws the whole list once. With a null or empty list nothing happens and no notify is
     * sent.
     */
    public void selectAll() {
        if (beans != null && !beans.isEmpty()) {
            for (ShoppingCartListBean bean : beans) {
                bean.selectAllPackage();
            }
            notifyDataSetChanged();
        }
    }

    public ShoppingCartAdapter(Context context, List<ShoppingCartListBean> beans) {
        this.context = context;
        // The cast requires the running application to be a CustomApplication; otherwise
        // construction throws ClassCastException.
        this.app = (CustomApplication) context.getApplicationContext();
        this.beans = beans;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's data type doubles as the RecyclerView view type, so onCreateViewHolder
        // receives this same value.
        return beans.get(position).getDataType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int dataType) {
        RecyclerView.ViewHolder holder;
        // Only data type 7 gets the common layout and CommonHolder. Every other value, including
        // unknown ones, falls through to the deprecated layout and DeprecatedHolder.
        switch (dataType) {
            // common cart items
            case 7:
                holder = new CommonHolder(
                        LayoutInflater
                                .from(context)
                                .inflate(R.layout.item_shopping_cart, viewGroup, false));
                break;
            default:
                holder = new DeprecatedHolder(
                        LayoutInflater
                                .from(context)
                                .inflate(R.layout.item_shopping_cart_deprecated, viewGroup, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The anonymous listeners below capture this bean and position as of this bind, and the
        // holder's listener is replaced on every bind.
        ShoppingCartListBean bean = beans.get(position);

        // Dispatches on the holder's class, which matches the choice made in onCreateViewHolder.
        if (viewHolder instanceof CommonHolder) {
            CommonHolder holder = (CommonHolder) viewHolder;
            holder.bind(bean);
            // Inner callbacks carry only the package index. These wrappers add the entry's
            // position so the outer listener can locate both the entry and the package.
            holder.setItemListener(new ShoppingCartCommonAdapter.CommonItemListener() {
                @Override
                public void onItemDelete(ShoppingCartPackageBean bean, int index) {
                    actionListener.onItemDelete(bean, position, index);
                }

                @Override
                public void onItemChecked(ShoppingCartPackageBean bean, int index) {
                    actionListener.onItemChecked(bean, position, index);
                }

                @Override
                public void onItemCountChanged(ShoppingCartPackageBean bean, int index) {
                    actionListener.onItemCountChanged(bean, position, index);
                }
            });
        } else if (viewHolder instanceof DeprecatedHolder) {
            DeprecatedHolder holder = (DeprecatedHolder) viewHolder;
            holder.bind(bean);
            holder.setItemListener(new ShoppingCartDeprecatedAdapter.DeprecatedItemListener() {
                @Override
                public void onItemDelete(ShoppingCartPackageBean bean, int index) {
                    actionListener.onItemDelete(bean, position, index);
                }
            });

            // The clear button reports the whole entry, not a single package.
            holder.llClearDeprecated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onClearDeprecated(bean, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which gives zero rows, so RecyclerView never calls the
        // methods that index beans.
        return beans == null ? 0 : beans.size();
    }


    // common shopping cart
    static class CommonHolder extends RecyclerView.ViewHolder {

        /**
         * Row for a common entry: a vertical nested list whose adapter reads the holder-owned
         * packages list. bind refills that list in place instead of replacing the adapter.
         */
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        /**
         * Owned by this holder and passed by reference to the inner adapter, so it has to stay the
         * same instance.
         */
        private List<ShoppingCartPackageBean> packages = new ArrayList<>();
        private ShoppingCartCommonAdapter adapter;

        CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The inner list is set up once per holder, not on each bind, because holders are
            // recycled across entries.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new ShoppingCartCommonAdapter(itemView.getContext(), packages);
            recyclerView.setAdapter(adapter);
        }

        public void setItemListener(ShoppingCartCommonAdapter.CommonItemListener itemListener) {
            adapter.setItemListener(itemListener);
        }

        public void bind(ShoppingCartListBean bean) {
            // Clearing first means a recycled holder shows nothing from its previous entry when
            // the new entry has no packages.
            packages.clear();
            if (bean != null && bean.getPackage_list() != null && !bean.getPackage_list().isEmpty()) {
                // Copies the parent entry's alias, name, thumbnail and sale flag onto each package
                // bean in place, because the inner adapter reads these values from the package.
                for (ShoppingCartPackageBean packBean : bean.getPackage_list()) {

                    packBean.setGoods_alias(bean.getGoods_alias());
                    packBean.setGoods_name(bean.getGoods_name());
                    packBean.setThumb_img(bean.getThumb_img());
                    packBean.setIs_on_sale(bean.getIs_on_sale());
                }
                packages.addAll(bean.getPackage_list());
            }
            // The notify runs even when the list stays empty, so a reused row drops its stale
            // items.
            adapter.notifyDataSetChanged();
        }
    }

    // deprecated shopping cart
    static class DeprecatedHolder extends RecyclerView.ViewHolder {

        /**
         * Row for any non-common entry. It uses the same nested-list setup as CommonHolder plus
         * the clear-deprecated button, whose click listener the outer adapter attaches on each
         * bind.
         */
        @BindView(R.id.ll_clear_deprecated)
        LinearLayout llClearDeprecated;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        private List<ShoppingCartPackageBean> packages = new ArrayList<>();
        private ShoppingCartDeprecatedAdapter adapter;

        DeprecatedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new ShoppingCartDeprecatedAdapter(itemView.getContext(), packages);
            recyclerView.setAdapter(adapter);

        }

        public void setItemListener(ShoppingCartDeprecatedAdapter.DeprecatedItemListener itemListener) {
            adapter.setItemListener(itemListener);
        }

        public void bind(ShoppingCartListBean bean) {
            packages.clear();
            if (bean != null && bean.getPackage_list() != null && !bean.getPackage_list().isEmpty()) {
                // Copies the same entry-level fields onto each package as CommonHolder.bind does,
                // for the deprecated inner adapter to read.
                for (ShoppingCartPackageBean packBean : bean.getPackage_list()) {

                    packBean.setGoods_alias(bean.getGoods_alias());
                    packBean.setGoods_name(bean.getGoods_name());
                    packBean.setThumb_img(bean.getThumb_img());
                    packBean.setIs_on_sale(bean.getIs_on_sale());
                }
                packages.addAll(bean.getPackage_list());
            }
            adapter.notifyDataSetChanged();
        }


    }

}
