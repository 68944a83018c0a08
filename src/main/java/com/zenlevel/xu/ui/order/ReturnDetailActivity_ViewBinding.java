/*
 * Finds the views of the return detail layout by id and stores them in the matching fields of
 * ReturnDetailActivity. It attaches debouncing click listeners to four views, each calling that
 * activity's onClick(View). Three of these four views (back, look return detail, contact customer
 * service) have no activity field and are looked up only to receive a listener. unbind() undoes
 * both steps and may run once per instance.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks this binding as released.
   */
  private ReturnDetailActivity target;

  /**
   * The four private view fields exist only so unbind() can remove their listeners later.
   */
  private View viewCopyApplySn;

  private View viewBack;

  private View viewLookReturnDetail;

  private View viewContactCustomerService;

  @UiThread
  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target) {
    // Looks up views under the window's decor view, which needs the activity's content to be set
    // already, or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDetailActivity_ViewBinding(final ReturnDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class. The quoted
    // field name appears in that error.
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvReturnInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_info, "field 'tvReturnInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvShouldReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_should_return_price, "field 'tvShouldReturnPrice'", TextView.class);
    target.tvApplySn = Utils.findRequiredViewAsType(source, R.id.tv_apply_sn, "field 'tvApplySn'", TextView.class);
    // Fetched untyped so the one reference can fill tvCopyApplySn, be kept in viewCopyApplySn, and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_apply_sn, "field 'tvCopyApplySn' and method 'onClick'");
    target.tvCopyApplySn = Utils.castView(view, R.id.tv_copy_apply_sn, "field 'tvCopyApplySn'", TextView.class);
    viewCopyApplySn = view;
    // The debouncing listener drops further clicks until its reset is posted back on the main
    // thread. onClick then tells the four views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.tvContactUserName = Utils.findRequiredViewAsType(source, R.id.tv_contact_user_name, "field 'tvContactUserName'", TextView.class);
    target.tvContactUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_user_mobile, "field 'tvContactUserMobile'", TextView.class);
    // From here on, the views have no activity field. The lookup still throws if the id is absent,
    // even though only a listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_return_detail, "method 'onClick'");
    viewLookReturnDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In this layout the contact row is bound only for its click, while the order detail binding
    // also stores it in an activity field.
    view = Utils.findRequiredView(source, R.id.ll_contact_customer_service, "method 'onClick'");
    viewContactCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ReturnDetailActivity target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the sixteen view fields the constructor set on the activity. A field added to
    // the constructor needs a matching line here.
    target.ivOrderState = null;
    target.tvOrderState = null;
    target.tvReturnInfo = null;
    target.recyclerView = null;
    target.tvTotalPrice = null;
    target.tvDeliveryPrice = null;
    target.tvCouponDiscount = null;
    target.tvRealPrice = null;
    target.tvShouldReturnPrice = null;
    target.tvApplySn = null;
    target.tvCopyApplySn = null;
    target.tvApplyTime = null;
    target.tvApplyType = null;
    target.tvApplyReason = null;
    target.tvContactUserName = null;
    target.tvContactUserMobile = null;

    // Listeners are removed before the references are dropped, so a late click no longer reaches
    // the released activity.
    viewCopyApplySn.setOnClickListener(null);
    viewCopyApplySn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLookReturnDetail.setOnClickListener(null);
    viewLookReturnDetail = null;
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
  }
}
