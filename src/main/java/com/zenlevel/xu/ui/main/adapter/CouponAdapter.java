/*
 * Renders coupons in one of two modes, chosen by CouponActivity.PageType at construction. In Use
 * mode each row shows a checker, and a click toggles selectedCoupon, redraws every row and reports
 * the new choice, which may be null, through onSelect. In Get mode each row shows either a
 * received mark or a receive button, and the button reports its adapter position through
 * onReceive, leaving the actual receiving to the listener. isSelected reads the shared selection
 * while binding, and callers may set it with setSelectedCoupon before the first bind.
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

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.ui.main.CouponActivity;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 优惠券列表：Get 模式可领取，Use 模式可单选一张使用
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CouponListBean> coupons;
    private CouponActivity.PageType pageType;
    /**
     * null means no coupon is chosen; the selection is matched by coupon_id only.
     */
    private CouponListBean selectedCoupon;
    private OnCouponListener listener;

    public CouponAdapter(Context context, List<CouponListBean> coupons, CouponActivity.PageType pageType) {
        this.context = context;
        this.coupons = coupons;
        this.pageType = pageType;
    }

    public void setListener(OnCouponListener listener) {
        this.listener = listener;
    }

    public void setSelectedCoupon(CouponListBean selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    public CouponListBean getSelectedCoupon() {
        return selectedCoupon;
    }

    private boolean isSelected(CouponListBean bean) {
        // 按 coupon_id 比较，传入的已选券与列表中的对象不是同一个实例
        return selectedCoupon != null && selectedCoupon.getCoupon_id() == bean.getCoupon_id();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CouponListBean bean = coupons.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringUtil.stripTrailingZeros(bean.getType_money()));
        // The amount text from StringUtil.stripTrailingZeros is sized 36 across its whole length.
        // The true flag makes AbsoluteSizeSpan read 36 as dip rather than pixels.
        builder.setSpan(new AbsoluteSizeSpan(36, true), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvValue.setText(builder);
        // The usage condition fills the format_coupon_condition string resource.
        viewHolder.tvValueCondition.setText(context.getString(R.string.format_coupon_condition, StringUtil.stripTrailingZeros(bean.getUse_condition())));
        viewHolder.tvExpireTime.setText(bean.getEffectiveTime());
        viewHolder.tvObjectName.setText(StringUtil.formatString(bean.getType_name()));
        // Both branches set the visibility of all three mode views, because a recycled row keeps
        // whatever the previous bind set.
        switch (pageType) {
            case Use:
                viewHolder.ivHasReceive.setVisibility(View.GONE);
                viewHolder.tvToReceive.setVisibility(View.GONE);
                viewHolder.ivChecker.setVisibility(View.VISIBLE);
                viewHolder.ivChecker.setSelected(isSelected(bean));
                // 再次点击已选中的券则取消选择
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the selected coupon clears it, and clicking another replaces
                        // it. For example, with coupon 5 selected, clicking 5 gives null, while
                        // clicking 7 selects coupon 7.
                        selectedCoupon = isSelected(bean) ? null : bean;
                        // A full refresh is needed so the previously checked row loses its mark as
                        // well.
                        notifyDataSetChanged();
                        listener.onSelect(selectedCoupon);
                    }
                });
                break;
            case Get:
                viewHolder.ivChecker.setVisibility(View.GONE);
                // Get rows take no row click; only the receive button reacts.
                viewHolder.itemView.setOnClickListener(null);
                // isHasAcquire decides which marker shows, so exactly one of ivHasReceive and
                // tvToReceive is visible.
                if (bean.isHasAcquire()) {
                    viewHolder.ivHasReceive.setVisibility(View.VISIBLE);
                    viewHolder.tvToReceive.setVisibility(View.GONE);
                } else {
                    viewHolder.ivHasReceive.setVisibility(View.GONE);
                    viewHolder.tvToReceive.setVisibility(View.VISIBLE);
                }
                viewHolder.tvToReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it reflects any moves since
                        // binding.
                        listener.onReceive(holder.getAdapterPosition());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return coupons == null ? 0 : coupons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;
        TextView tvValueCondition;
        TextView tvObjectName;
        TextView tvExpireTime;
        ImageView ivHasReceive;
        TextView tvToReceive;
        ImageView ivChecker;

        ViewHolder(View view) {
            super(view);
            tvValue = view.findViewById(R.id.tv_value);
            tvValueCondition = view.findViewById(R.id.tv_value_condition);
            tvObjectName = view.findViewById(R.id.tv_object_name);
            tvExpireTime = view.findViewById(R.id.tv_expire_time);
            ivHasReceive = view.findViewById(R.id.iv_has_receive);
            tvToReceive = view.findViewById(R.id.tv_to_receive);
            ivChecker = view.findViewById(R.id.iv_checker);
        }
    }

    /**
     * onReceive gets an adapter position in Get mode, and onSelect gets the chosen coupon, or
     * null, in Use mode.
     */
    public interface OnCouponListener {
        void onReceive(int position);

        void onSelect(CouponListBean bean);
    }
}
