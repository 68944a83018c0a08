/*
 * Wires the ten view fields of MyCouponAdapter.ViewHolder to views found by id in one coupon row,
 * and clears them all on unbind under ButterKnife's Unbinder contract. The constructor's typed
 * lookups throw, naming the field, if an id is missing or a view's class does not match, so the
 * coupon row layout must supply every id with a compatible class.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.ViewHolder target;

  @UiThread
  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvValueCondition = Utils.findRequiredViewAsType(source, R.id.tv_value_condition, "field 'tvValueCondition'", TextView.class);
    // llCouponLeft must be a LinearLayout, or a subclass, in the row layout; any other container
    // class fails this typed lookup.
    target.llCouponLeft = Utils.findRequiredViewAsType(source, R.id.ll_coupon_left, "field 'llCouponLeft'", LinearLayout.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvToUse = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
    // Both image fields are looked up as ImageView, so a subclass placed in the layout also passes
    // the type check.
    target.ivCouponExpand = Utils.findRequiredViewAsType(source, R.id.iv_coupon_expand, "field 'ivCouponExpand'", ImageView.class);
    target.ivHasUseExpire = Utils.findRequiredViewAsType(source, R.id.iv_has_use_expire, "field 'ivHasUseExpire'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // Calling unbind after the fields are already cleared throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseRule = null;
    target.tvValue = null;
    target.tvValueCondition = null;
    target.llCouponLeft = null;
    target.tvObjectName = null;
    target.tvExpireTime = null;
    target.tvToUse = null;
    target.ivCouponExpand = null;
    target.ivHasUseExpire = null;
    target.tvDelete = null;
  }
}
