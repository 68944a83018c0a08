/*
 * Feeds a RecyclerView a coupon list topped by one fixed header row. Row 0 always uses the header
 * layout, and every later row shows coupons.get(position - 1), so adapter positions run one ahead
 * of list indices. onCreateViewHolder picks the layout from getItemViewType, and onBindViewHolder
 * fills coupon rows from the bean. The receive button reports the coupon's list index back through
 * OnItemClickListener, which must be set with setListener before a user taps it.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class AcquireCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still receives
     * taps.
     */
    private OnItemClickListener listener;
    private Context context;
    private List<CouponListBean> coupons;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AcquireCouponAdapter(Context context, List<CouponListBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_acquire_coupon_header, parent, false);
            holder = new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Shift by one to skip the header: adapter position 1 reads coupons.get(0), and
            // position 3 reads coupons.get(2).
            final CouponListBean bean = coupons.get(position - 1);
            // The builder starts empty, so start is 0 and the amount text fills the range from
            // start to end, drawn at 36 density-independent pixels by the second span.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("");
            int start = builder.length();
            builder.append(StringUtil.stripTrailingZeros(bean.getType_money()));
            int end = builder.length();
            builder.setSpan(new AbsoluteSizeSpan(18, true), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(36, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvValue.setText(builder);
            viewHolder.tvValueCondition.setText(context.getString(R.string.format_coupon_condition, StringUtil.stripTrailingZeros(bean.getUse_condition())));
            viewHolder.tvExpireTime.setText(bean.getEffectiveTime());
            viewHolder.tvObjectName.setText(StringUtil.formatString(bean.getType_name()));
            viewHolder.tvToReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when tapped rather than captured at bind, so the
                    // reported index stays right after rows move; subtracting one turns it into an
                    // index into coupons.
                    listener.onItemClick(holder.getAdapterPosition() - 1);
                }
            });
            // Hidden on every bind in this adapter.
            viewHolder.ivChecker.setVisibility(View.GONE);
            // Claimed coupons show the received mark and hide the receive button, and unclaimed
            // ones do the reverse. Both branches set both views because holders are recycled
            // across coupons.
            if (bean.isHasAcquire()) {
                viewHolder.ivHasReceive.setVisibility(View.VISIBLE);
                viewHolder.tvToReceive.setVisibility(View.GONE);
            } else {
                viewHolder.ivHasReceive.setVisibility(View.GONE);
                viewHolder.tvToReceive.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the header row alone; three coupons give four rows.
        return coupons == null ? 1 : coupons.size() + 1;
    }


    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;

        HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_value_condition)
        TextView tvValueCondition;
        @BindView(R.id.tv_object_name)
        TextView tvObjectName;
        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;
        @BindView(R.id.iv_has_receive)
        ImageView ivHasReceive;
        @BindView(R.id.tv_to_receive)
        TextView tvToReceive;
        @BindView(R.id.iv_checker)
        ImageView ivChecker;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
