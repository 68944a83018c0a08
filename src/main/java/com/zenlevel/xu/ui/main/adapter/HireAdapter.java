/*
 * Shows a list of HireItemBean entries as RecyclerView rows, each with a picture, name, popularity
 * count and either a total price or a down payment plus monthly rent. The list passed in is stored
 * by reference, not copied, and is read on every bind and count, so a caller that changes it must
 * notify the adapter. onCreateViewHolder inflates a row and ViewHolder sizes it. onBindViewHolder
 * fills it from the item at that position, and a tap on the row goes to the ItemClickListener
 * given to setListener.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.HireItemBean;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class HireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener listener;
    private Context context;
    private CustomApplication app;
    private List<HireItemBean> items;

    /**
     * Fixed at construction: true shows only the total price, false shows the down payment and
     * monthly rent.
     */
    private boolean totalPriceMode;


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults to the down payment and monthly rent layout. The context's application must be a
     * CustomApplication or the cast throws, since images load through it.
     */
    public HireAdapter(Context context, List<HireItemBean> items) {
        this.context = context;
        this.app = (CustomApplication) context.getApplicationContext();
        this.items = items;
        this.totalPriceMode = false;
    }

    public HireAdapter(Context context, List<HireItemBean> items, boolean totalPriceMode) {
        this.context = context;
        this.app = (CustomApplication) context.getApplicationContext();
        this.items = items;
        this.totalPriceMode = totalPriceMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hire, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final HireItemBean item = items.get(position);
        app.displayImage(item.getThumb_img(), viewHolder.ivPic);
        // Visibility is set for both outcomes because holders are recycled; a row last used for a
        // hot item would otherwise keep its badge.
        viewHolder.llHot.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
        viewHolder.tvHotNum.setText(StringUtil.formatString(item.getPv()));
        viewHolder.tvName.setText(StringUtil.formatString(item.getMotor_name()));
        // The listener field is read only when the tap happens, so setListener must have been
        // called by then.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(item);
            }
        });
        // Both branches set the visibility of all three price views, so a recycled holder never
        // shows fields from the other mode.
        if (totalPriceMode) {
            viewHolder.tvTotalPrice.setVisibility(View.VISIBLE);
            viewHolder.tvDownPayment.setVisibility(View.GONE);
            viewHolder.tvMonthlyRent.setVisibility(View.GONE);
            viewHolder.tvTotalPrice.setText(item.getTotalPriceString(context));
        } else {
            viewHolder.tvTotalPrice.setVisibility(View.GONE);
            viewHolder.tvDownPayment.setVisibility(View.VISIBLE);
            viewHolder.tvMonthlyRent.setVisibility(View.VISIBLE);
            viewHolder.tvDownPayment.setText(item.getFirstRentString(context));
            viewHolder.tvMonthlyRent.setText(item.getMonthlyRentString(context));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_hot_num)
        TextView tvHotNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_down_payment)
        TextView tvDownPayment;
        @BindView(R.id.tv_monthly_rent)
        TextView tvMonthlyRent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_hot)
        LinearLayout llHot;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
            // Sets the content area to half of the screen width minus 33 dp. For example, at 1080
            // px wide and 3x density, (1080 − 99) / 2 = 490.5, which truncates to 490 px.
            layoutParams.width = (int) ((DeviceUtils.getScreenWidth(view.getContext()) - DeviceUtils.dpToPixel(view.getContext(), 33.0F)) / 2.0F);
            llContent.setLayoutParams(layoutParams);
        }
    }

    public interface ItemClickListener {
        void onClick(HireItemBean item);
    }
}
