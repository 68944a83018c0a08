/*
 * Renders coupons as RecyclerView rows whose look depends on a single CouponType for the whole
 * list. UnUse rows are drawn selected with the use button shown, while HasUse and HasExpire rows
 * are unselected and show a status image. Each coupon bean holds its own expand flag; tapping the
 * arrow flips the flag and has RecyclerView rebind the row, which then shows or hides the use
 * rule. Apart from that flag, the adapter never changes the list or its beans.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.ui.bean.local.CouponType;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<CouponListBean> coupons;
	private CouponType couponType;

	public MyCouponAdapter(Context context, CouponType couponType, List<CouponListBean> coupons) {
		this.context = context;
		this.couponType = couponType;
		this.coupons = coupons;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_coupon, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		final CouponListBean coupon = coupons.get(position);

		ViewHolder viewHolder = (ViewHolder) holder;
		// The expand state lives in the bean, not the holder, so it survives recycling and is
		// restored on every bind.
		viewHolder.ivCouponExpand.setSelected(coupon.isExpand());
		viewHolder.tvUseRule.setVisibility(coupon.isExpand() ? View.VISIBLE : View.GONE);
		// Each branch sets selection and visibility explicitly, because a recycled holder keeps
		// whatever state the previous row left on it.
		switch (couponType){
			case UnUse:
				viewHolder.llCouponLeft.setSelected(true);
				viewHolder.tvValue.setSelected(true);
				viewHolder.tvValueCondition.setSelected(true);
				viewHolder.tvObjectName.setSelected(true);
				viewHolder.tvToUse.setVisibility(View.VISIBLE);
				viewHolder.ivHasUseExpire.setVisibility(View.GONE);
				break;
			case HasUse:
				viewHolder.llCouponLeft.setSelected(false);
				viewHolder.tvValue.setSelected(false);
				viewHolder.tvValueCondition.setSelected(false);
				viewHolder.tvObjectName.setSelected(false);
				viewHolder.tvToUse.setVisibility(View.GONE);
				viewHolder.ivHasUseExpire.setVisibility(View.VISIBLE);
				// HasUse and HasExpire show the same status image, and its selected state (true
				// here, false for HasExpire) chooses which appearance it takes.
				viewHolder.ivHasUseExpire.setSelected(true);
				break;
			case HasExpire:
				viewHolder.llCouponLeft.setSelected(false);
				viewHolder.tvValue.setSelected(false);
				viewHolder.tvValueCondition.setSelected(false);
				viewHolder.tvObjectName.setSelected(false);
				viewHolder.tvToUse.setVisibility(View.GONE);
				viewHolder.ivHasUseExpire.setVisibility(View.VISIBLE);
				viewHolder.ivHasUseExpire.setSelected(false);
				break;

		}
		viewHolder.ivCouponExpand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Flipping the flag alone does not redraw the row; notifyItemChanged makes
				// RecyclerView call onBindViewHolder again, which reads the new flag.
				coupon.setExpand(!coupon.isExpand());
				notifyItemChanged(position);
			}
		});
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append("¥");
		int nPre = ssb.length();
		ssb.append(StringUtil.stripTrailingZeros(coupon.getType_money()));
		int nEnd = ssb.length();
		// nPre marks the end of the currency sign, so the two spans split the text there, with the
		// sign at 18dp and the amount at 36dp. For example, if the stripped amount is 50, the text
		// ¥50 gets positions 0 to 1 at 18dp and 1 to 3 at 36dp.
		ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, nPre, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new AbsoluteSizeSpan(36, true), nPre, nEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.tvValue.setText(ssb);
		// The use condition goes through the same stripTrailingZeros helper as the face value
		// before it fills format_coupon_condition.
		viewHolder.tvValueCondition.setText(context.getString(R.string.format_coupon_condition, StringUtil.stripTrailingZeros(coupon.getUse_condition())));
		viewHolder.tvExpireTime.setText(coupon.getEffectiveTime());
		viewHolder.tvObjectName.setText(StringUtil.formatString(coupon.getType_name()));
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		return coupons == null ? 0 : coupons.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_use_rule)
		TextView tvUseRule;
		@BindView(R.id.tv_value)
		TextView tvValue;
		@BindView(R.id.tv_value_condition)
		TextView tvValueCondition;
		@BindView(R.id.ll_coupon_left)
		LinearLayout llCouponLeft;
		@BindView(R.id.tv_object_name)
		TextView tvObjectName;
		@BindView(R.id.tv_expire_time)
		TextView tvExpireTime;
		@BindView(R.id.tv_to_use)
		TextView tvToUse;
		@BindView(R.id.iv_coupon_expand)
		ImageView ivCouponExpand;
		@BindView(R.id.iv_has_use_expire)
		ImageView ivHasUseExpire;
		@BindView(R.id.tv_delete)
		TextView tvDelete;
		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
