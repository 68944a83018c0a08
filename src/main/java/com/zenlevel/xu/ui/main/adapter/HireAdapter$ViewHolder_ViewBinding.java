/*
 * Wires the views of one hire list row into HireAdapter.ViewHolder's fields, and clears them
 * again. The constructor finds each view by ID in the inflated row and assigns it to the matching
 * holder field. unbind() nulls those fields and the stored target, so it can succeed only once per
 * binding.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class HireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HireAdapter.ViewHolder target;

  @UiThread
  public HireAdapter$ViewHolder_ViewBinding(HireAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the ID is missing from the row
    // layout or the view is not of the given class, so the layout must keep all eight IDs.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'tvHotNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    target.tvMonthlyRent = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rent, "field 'tvMonthlyRent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HireAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvHotNum = null;
    target.tvName = null;
    target.tvDownPayment = null;
    target.tvMonthlyRent = null;
    target.llContent = null;
    target.llHot = null;
    target.tvTotalPrice = null;
  }
}
