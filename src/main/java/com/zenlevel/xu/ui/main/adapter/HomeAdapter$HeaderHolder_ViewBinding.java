/*
 * Wires the home header's views into HomeAdapter.HeaderHolder's fields, and clears them again. The
 * constructor assigns nine views found by ID: three LinearLayouts, four entry images, a nested
 * RecyclerView and the coupon view. unbind() nulls all of them along with the stored target.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class HomeAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HeaderHolder target;

  @UiThread
  public HomeAdapter$HeaderHolder_ViewBinding(HomeAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.llHomeIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_home_introduce, "field 'llHomeIntroduce'", LinearLayout.class);
    target.llHomeService = Utils.findRequiredViewAsType(source, R.id.ll_home_service, "field 'llHomeService'", LinearLayout.class);
    target.llHomeAuthorize = Utils.findRequiredViewAsType(source, R.id.ll_home_authorize, "field 'llHomeAuthorize'", LinearLayout.class);
    target.ivHomeEntry1 = Utils.findRequiredViewAsType(source, R.id.iv_home_entry_1, "field 'ivHomeEntry1'", ImageView.class);
    target.ivHomeEntry2 = Utils.findRequiredViewAsType(source, R.id.iv_home_entry_2, "field 'ivHomeEntry2'", ImageView.class);
    target.ivHomeEntry3 = Utils.findRequiredViewAsType(source, R.id.iv_home_entry_3, "field 'ivHomeEntry3'", ImageView.class);
    target.ivHomeEntry4 = Utils.findRequiredViewAsType(source, R.id.iv_home_entry_4, "field 'ivHomeEntry4'", ImageView.class);
    // The nested list must be present, because HeaderHolder's constructor sets its layout manager
    // and adapter right after binding.
    target.recyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.recycler_view_header, "field 'recyclerViewHeader'", RecyclerView.class);
    // The coupon view is looked up without a type check because its field is a plain View; a
    // missing ID still throws.
    target.ivGetCoupon = Utils.findRequiredView(source, R.id.iv_get_coupon, "field 'ivGetCoupon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HeaderHolder target = this.target;
    // A second unbind() throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeIntroduce = null;
    target.llHomeService = null;
    target.llHomeAuthorize = null;
    target.ivHomeEntry1 = null;
    target.ivHomeEntry2 = null;
    target.ivHomeEntry3 = null;
    target.ivHomeEntry4 = null;
    target.recyclerViewHeader = null;
    target.ivGetCoupon = null;
  }
}
