/*
 * Finds each view of the order detail layout by id, stores it in the matching field of
 * OrderDetailActivity, and sends clicks on seven views to that activity's one onClick(View)
 * method. The two-argument constructor does every lookup against a given root view. The
 * one-argument constructor passes the window's decor view as that root. Clickable views are also
 * kept in private fields here so that unbind() can detach their listeners. unbind() may run once
 * per instance: it clears each view field it set on the activity and then removes the seven
 * listeners.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind() sets it to null, which is how a second
   * unbind() call is caught.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener. The other six private view fields
   * below follow the same rule.
   */
  private View viewLogisticsInformation;

  private View viewCopyOrderNo;

  private View viewGrayBtn;

  private View viewGrayBtn2;

  private View viewRedBtn;

  private View viewContactCustomerService;

  private View viewBack;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it. The content view must already be set, because a required lookup that finds
    // nothing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvPayCountDown = Utils.findRequiredViewAsType(source, R.id.tv_pay_count_down, "field 'tvPayCountDown'", TextView.class);
    target.tvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tvDeliveryCode'", TextView.class);
    target.tvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info, "field 'tvDeliveryInfo'", TextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    // A clickable view is fetched untyped first and then cast. This lets one reference fill the
    // activity field, be stored for unbind(), and receive the listener.
    view = Utils.findRequiredView(source, R.id.fl_logistics_information, "field 'flLogisticsInformation' and method 'onClick'");
    target.flLogisticsInformation = Utils.castView(view, R.id.fl_logistics_information, "field 'flLogisticsInformation'", ConstraintLayout.class);
    viewLogisticsInformation = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap reaches onClick once. The clicked view is passed on so the
    // activity can tell the seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields such as this one get no listener and have no private copy here;
    // unbind() only nulls them on the activity.
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvShouldReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_should_return_price, "field 'tvShouldReturnPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_order_no, "field 'tvCopyOrderNo' and method 'onClick'");
    target.tvCopyOrderNo = Utils.castView(view, R.id.tv_copy_order_no, "field 'tvCopyOrderNo'", TextView.class);
    viewCopyOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    // The two gray buttons and the red button share the one onClick(View). A click on any of them
    // reaches the activity only as a view whose id onClick has to check.
    view = Utils.findRequiredView(source, R.id.tv_gray_btn, "field 'tvGrayBtn' and method 'onClick'");
    target.tvGrayBtn = Utils.castView(view, R.id.tv_gray_btn, "field 'tvGrayBtn'", TextView.class);
    viewGrayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gray_btn2, "field 'tvGrayBtn2' and method 'onClick'");
    target.tvGrayBtn2 = Utils.castView(view, R.id.tv_gray_btn2, "field 'tvGrayBtn2'", TextView.class);
    viewGrayBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_btn, "field 'tvRedBtn' and method 'onClick'");
    target.tvRedBtn = Utils.castView(view, R.id.tv_red_btn, "field 'tvRedBtn'", TextView.class);
    viewRedBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_customer_service, "field 'llContactCustomerService' and method 'onClick'");
    target.llContactCustomerService = Utils.castView(view, R.id.ll_contact_customer_service, "field 'llContactCustomerService'", LinearLayout.class);
    viewContactCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return-time and apply-reason rows are bound both as text and as their enclosing
    // LinearLayout, so the activity can fill the text and show or hide the whole row.
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.llReturnTime = Utils.findRequiredViewAsType(source, R.id.ll_return_time, "field 'llReturnTime'", LinearLayout.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.llApplyReason = Utils.findRequiredViewAsType(source, R.id.ll_apply_reason, "field 'llApplyReason'", LinearLayout.class);
    target.tvCreateOrderTimeLable = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time_lable, "field 'tvCreateOrderTimeLable'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back button has no field in the activity. It is looked up only to attach the listener,
    // so unbind() clears no activity field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws here, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view reference the constructor set, one for one, so the activity no longer holds
    // the layout's views. A field added to the constructor needs a matching line here.
    target.ivOrderState = null;
    target.tvOrderState = null;
    target.tvPayCountDown = null;
    target.tvDeliveryCode = null;
    target.tvDeliveryInfo = null;
    target.tvDeliveryDate = null;
    target.flLogisticsInformation = null;
    target.tvReceiverName = null;
    target.tvAddressInfo = null;
    target.tvTotalPrice = null;
    target.tvDeliveryPrice = null;
    target.tvCouponDiscount = null;
    target.tvRealPrice = null;
    target.tvShouldReturnPrice = null;
    target.tvOrderNo = null;
    target.tvCopyOrderNo = null;
    target.tvCreateOrderTime = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvGrayBtn = null;
    target.tvGrayBtn2 = null;
    target.tvRedBtn = null;
    target.llContactCustomerService = null;
    target.tvReturnTime = null;
    target.llReturnTime = null;
    target.tvApplyReason = null;
    target.llApplyReason = null;
    target.tvCreateOrderTimeLable = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, so a click that arrives after
    // unbind() no longer calls into the activity.
    viewLogisticsInformation.setOnClickListener(null);
    viewLogisticsInformation = null;
    viewCopyOrderNo.setOnClickListener(null);
    viewCopyOrderNo = null;
    viewGrayBtn.setOnClickListener(null);
    viewGrayBtn = null;
    viewGrayBtn2.setOnClickListener(null);
    viewGrayBtn2 = null;
    viewRedBtn.setOnClickListener(null);
    viewRedBtn = null;
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
