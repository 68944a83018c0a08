/*
 * Connects a coupon row holder to its layout. The constructor finds seven views in the inflated
 * row by id and assigns each one to the matching holder field. Unbind reverses this, and it may
 * run only once because it clears target before the fields.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class AcquireCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcquireCouponAdapter.ViewHolder target;

  @UiThread
  public AcquireCouponAdapter$ViewHolder_ViewBinding(AcquireCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class, and the quoted field name goes into the message.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvValueCondition = Utils.findRequiredViewAsType(source, R.id.tv_value_condition, "field 'tvValueCondition'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.ivHasReceive = Utils.findRequiredViewAsType(source, R.id.iv_has_receive, "field 'ivHasReceive'", ImageView.class);
    target.tvToReceive = Utils.findRequiredViewAsType(source, R.id.tv_to_receive, "field 'tvToReceive'", TextView.class);
    target.ivChecker = Utils.findRequiredViewAsType(source, R.id.iv_checker, "field 'ivChecker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquireCouponAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; this is the only guard against a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvValueCondition = null;
    target.tvObjectName = null;
    target.tvExpireTime = null;
    target.ivHasReceive = null;
    target.tvToReceive = null;
    target.ivChecker = null;
  }
}
