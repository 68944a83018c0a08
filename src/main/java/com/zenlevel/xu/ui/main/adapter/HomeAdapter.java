/*
 * Drives the home screen's RecyclerView, which mixes header rows with rows showing two recommended
 * items side by side. Each entry in items reports its own view type: 10 selects the header layout
 * and HeaderHolder, and any other value selects the two-card layout and CommonHolder. Binding then
 * casts the entry by holder kind, to HomeBackBean for the header and HomeListBean otherwise, so
 * each entry must be of the class its type implies. Every tap, whether on a category, an entry
 * image, the coupon or a card, goes to the single HomeClickListener set with setListener.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.HomeBackBean;
import com.zenlevel.xu.ui.bean.HomeRecommendBean;
import com.zenlevel.xu.ui.bean.HomeTypeBean;
import com.zenlevel.xu.ui.bean.local.HomeListBean;
import com.zenlevel.xu.ui.widget.GridSpacingItemDecoration;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * The single receiver for all taps; it stays null until setListener is called.
     */
    private HomeClickListener listener;

    private Context context;
    private CustomApplication app;
    /**
     * Stored by reference, not copied, so the RecyclerView sees changes to it only after a notify
     * call.
     */
    private List<DataTypeInterface> items;

    public void setListener(HomeClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context's application must be a CustomApplication, since card images are loaded through
     * it.
     */
    public HomeAdapter(Context context, List<DataTypeInterface> items) {
        this.context = context;
        this.app = (CustomApplication) context.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView uses this number to choose which holder to create, and it reuses holders
        // only among rows of the same type.
        return items.get(position).getDataType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Although default is written first, Java still matches case 10 before falling back, so
        // only 10 yields a header; a type of 0 or 11, for example, yields a CommonHolder.
        switch (viewType) {
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_common, parent, false);
                holder = new CommonHolder(view);
                break;
            // header item type
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_header, parent, false);
                holder = new HeaderHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The cast assumes that any entry reporting type 10 is a HomeBackBean; any other class
            // throws ClassCastException here.
            HomeBackBean homeBackBean = (HomeBackBean) items.get(position);
            // The header's category list is refilled on every bind, replacing what the previous
            // bind put there.
            headerHolder.setTypeList(homeBackBean.getType_list());
            // Click handlers are attached here rather than in the static holder, which cannot
            // reach the adapter's listener field. Each handler reads that field at tap time.
            headerHolder.setOnTypeClickListener(new HomeTypeAdapter.OnHomeTypeClickListener() {
                @Override
                public void onClick(HomeTypeBean bean) {
                    listener.onTypeClick(bean);
                }
            });
            // The four entry images report the fixed indices 0 to 3 to onEntryClick, in order from
            // ivHomeEntry1 to ivHomeEntry4.
            headerHolder.ivHomeEntry1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEntryClick(0);
                }
            });
            headerHolder.ivHomeEntry2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEntryClick(1);
                }
            });
            headerHolder.ivHomeEntry3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEntryClick(2);
                }
            });
            headerHolder.ivHomeEntry4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEntryClick(3);
                }
            });
            headerHolder.ivGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCouponClick();
                }
            });
        } else if (holder instanceof CommonHolder) {
            CommonHolder commonHolder = (CommonHolder) holder;
            final HomeListBean listBean = (HomeListBean) items.get(position);
            // A row may fill only one slot. An empty slot is made INVISIBLE rather than GONE, so
            // the card keeps its space in the row layout.
            if (listBean.getBean1() != null) {
                commonHolder.cardView1.setVisibility(View.VISIBLE);
                app.displayImage(listBean.getBean1().getThumb_img(), commonHolder.ivPic1);
                // The hot badge is set visible or gone in both branches, because a recycled holder
                // may still carry the previous row's state.
                if (listBean.getBean1().isHot()) {
                    commonHolder.llHot1.setVisibility(View.VISIBLE);
                    commonHolder.tvHotNum1.setText(listBean.getBean1().getPv());
                } else {
                    commonHolder.llHot1.setVisibility(View.GONE);
                }
                commonHolder.tvName1.setText(StringUtil.formatString(listBean.getBean1().getObject_name()));
                commonHolder.tvDiscountPrice1.setText(StringUtil.formatMoney(listBean.getBean1().getShop_price()));
                commonHolder.tvOriginPrice1.setText(StringUtil.formatMoney(listBean.getBean1().getMarket_price()));
                // The strike-through flag is ORed into the existing paint flags so other flags
                // survive; repeating it on every bind changes nothing, since OR is idempotent.
                commonHolder.tvOriginPrice1.setPaintFlags(commonHolder.tvOriginPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                commonHolder.cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRecommendClick(listBean.getBean1());
                    }
                });
            } else {
                commonHolder.cardView1.setVisibility(View.INVISIBLE);
            }
            // The second slot repeats the first slot's steps, using the _2 views and getBean2().
            if (listBean.getBean2() != null) {
                commonHolder.cardView2.setVisibility(View.VISIBLE);
                app.displayImage(listBean.getBean2().getThumb_img(), commonHolder.ivPic2);
                if (listBean.getBean2().isHot()) {
                    commonHolder.llHot2.setVisibility(View.VISIBLE);
                    commonHolder.tvHotNum2.setText(listBean.getBean2().getPv());
                } else {
                    commonHolder.llHot2.setVisibility(View.GONE);
                }
                commonHolder.tvName2.setText(StringUtil.formatString(listBean.getBean2().getObject_name()));
                commonHolder.tvDiscountPrice2.setText(StringUtil.formatMoney(listBean.getBean2().getShop_price()));
                commonHolder.tvOriginPrice2.setText(StringUtil.formatMoney(listBean.getBean2().getMarket_price()));
                commonHolder.tvOriginPrice2.setPaintFlags(commonHolder.tvOriginPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                commonHolder.cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRecommendClick(listBean.getBean2());
                    }
                });
            } else {
                commonHolder.cardView2.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_entry_1)
        ImageView ivHomeEntry1;
        @BindView(R.id.iv_home_entry_2)
        ImageView ivHomeEntry2;
        @BindView(R.id.iv_home_entry_3)
        ImageView ivHomeEntry3;
        @BindView(R.id.iv_home_entry_4)
        ImageView ivHomeEntry4;
        @BindView(R.id.recycler_view_header)
        RecyclerView recyclerViewHeader;
        @BindView(R.id.ll_home_introduce)
        LinearLayout llHomeIntroduce;
        @BindView(R.id.ll_home_service)
        LinearLayout llHomeService;
        @BindView(R.id.ll_home_authorize)
        LinearLayout llHomeAuthorize;
        @BindView(R.id.iv_get_coupon)
        View ivGetCoupon;

        /**
         * The holder owns this list and shares it with typeAdapter, so setTypeList edits it in
         * place and then notifies the adapter.
         */
        private List<HomeTypeBean> typeList = new ArrayList<>();
        private HomeTypeAdapter typeAdapter;

        HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Four columns, matching the column count passed to GridSpacingItemDecoration below.
            recyclerViewHeader.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
            int half_space = (int) DeviceUtils.dpToPixel(view.getContext(), 20.0F);
            // The column gap is the screen width minus 280 dp, divided by 6. At 1080 px and 3x
            // density that is (1080 − 840) / 6 = 40 px. half_space is a fixed 20 dp, which is 60
            // px at that density.
            int space = (int) ((DeviceUtils.getScreenWidth(view.getContext()) - DeviceUtils.dpToPixel(view.getContext(), 280.0F)) / 6.0F);
            recyclerViewHeader.addItemDecoration(new GridSpacingItemDecoration(4, half_space, half_space, space));
            typeAdapter = new HomeTypeAdapter(view.getContext(), typeList);
            recyclerViewHeader.setAdapter(typeAdapter);
        }

        public void setOnTypeClickListener(HomeTypeAdapter.OnHomeTypeClickListener listener) {
            typeAdapter.setOnItemClickListener(listener);
        }

        /**
         * The list is cleared before copying, so a null or shorter list never leaves old
         * categories behind; null gives an empty grid.
         */
        public void setTypeList(List<HomeTypeBean> list) {
            typeList.clear();
            if (list != null)
                typeList.addAll(list);
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each row shows two cards, so every field exists in a 1 and a 2 copy bound to matching IDs.
     */
    static class CommonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view_1)
        CardView cardView1;
        @BindView(R.id.iv_pic_1)
        RoundedImageView ivPic1;
        @BindView(R.id.tv_hot_num_1)
        TextView tvHotNum1;
        @BindView(R.id.ll_hot_1)
        LinearLayout llHot1;
        @BindView(R.id.tv_name_1)
        TextView tvName1;
        @BindView(R.id.tv_discount_price_1)
        TextView tvDiscountPrice1;
        @BindView(R.id.tv_origin_price_1)
        TextView tvOriginPrice1;
        @BindView(R.id.card_view_2)
        CardView cardView2;
        @BindView(R.id.iv_pic_2)
        RoundedImageView ivPic2;
        @BindView(R.id.tv_hot_num_2)
        TextView tvHotNum2;
        @BindView(R.id.ll_hot_2)
        LinearLayout llHot2;
        @BindView(R.id.tv_name_2)
        TextView tvName2;
        @BindView(R.id.tv_discount_price_2)
        TextView tvDiscountPrice2;
        @BindView(R.id.tv_origin_price_2)
        TextView tvOriginPrice2;

        CommonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface HomeClickListener {
        void onTypeClick(HomeTypeBean bean);

        void onRecommendClick(HomeRecommendBean bean);

        void onEntryClick(int position);

        void onCouponClick();
    }
}
