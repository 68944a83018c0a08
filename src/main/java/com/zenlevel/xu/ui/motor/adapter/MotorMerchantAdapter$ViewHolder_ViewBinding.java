/*
 * Wires a merchant row's holder to its layout: the constructor looks up the store logo, name,
 * address, phone and distance views plus a bottom divider by id. Each must exist and, apart from
 * the divider, match its field's type. unbind clears all six fields and may run once per binding.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class MotorMerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotorMerchantAdapter.ViewHolder target;

  @UiThread
  public MotorMerchantAdapter$ViewHolder_ViewBinding(MotorMerchantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'tvContactMobile'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The divider is bound as a plain View, so it is looked up without a type check.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorMerchantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvAddress = null;
    target.tvContactMobile = null;
    target.tvDistance = null;
    target.lineBottom = null;
  }
}
