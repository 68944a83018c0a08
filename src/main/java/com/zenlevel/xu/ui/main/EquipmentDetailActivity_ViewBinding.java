/*
 * Connects EquipmentDetailActivity to its layout: the constructor finds each annotated view by id
 * under a root view, stores it in the activity's matching field, and gives every clickable view a
 * listener that forwards to the activity's onClick. The clickable views are also kept in private
 * fields so unbind() can detach their listeners later. unbind() clears the activity's view fields
 * and those references, and may run only once per instance.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;

/**
 * Holds the bound activity until unbind(); a null target marks the bindings as already cleared.
 */
public class EquipmentDetailActivity_ViewBinding implements Unbinder {
  private EquipmentDetailActivity target;

  /**
   * The click targets have no field in the activity, so these references are the only way unbind()
   * can reach them to remove their listeners.
   */
  private View viewCollect;

  private View viewPhone;

  private View viewToShoppingCart;

  private View viewBuyNow;

  private View viewParamsSetting;

  private View viewMoreCoupon;

  private View viewCouponAll;

  private View viewMoreChoice;

  private View viewChoice;

  private View viewLookAllComment;

  private View viewBack;

  private View viewShare;

  @UiThread
  public EquipmentDetailActivity_ViewBinding(EquipmentDetailActivity target) {
    // Searches from the window's decor view, so every view in the activity's content can be found;
    // the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentDetailActivity_ViewBinding(final EquipmentDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each click target before it is saved in its own field.
    View view;
    // findRequiredViewAsType throws if no view has that id or the view is not of the given class;
    // the quoted description names the field in the error message.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", IndicatorView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    // llHot is declared as a plain View, so only its presence is checked, not its type.
    target.llHot = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot'");
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    target.tvCouponEmpty = Utils.findRequiredViewAsType(source, R.id.tv_coupon_empty, "field 'tvCouponEmpty'", TextView.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", TextView.class);
    target.llCoupon1 = Utils.findRequiredViewAsType(source, R.id.ll_coupon_1, "field 'llCoupon1'", LinearLayout.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", TextView.class);
    target.llCoupon2 = Utils.findRequiredViewAsType(source, R.id.ll_coupon_2, "field 'llCoupon2'", LinearLayout.class);
    target.tvChoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_choice_num, "field 'tvChoiceNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.statusHeight = Utils.findRequiredViewAsType(source, R.id.status_height, "field 'statusHeight'", StatusBarHeightView.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    // The description names the method rather than a field because this view is looked up only to
    // carry the click handler.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    viewCollect = view;
    // DebouncingOnClickListener drops a click that arrives too soon after an accepted one; doClick
    // passes the clicked view through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_shopping_cart, "method 'onClick'");
    viewToShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onClick'");
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_params_setting, "method 'onClick'");
    viewParamsSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_coupon, "method 'onClick'");
    viewMoreCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_all, "method 'onClick'");
    viewCouponAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_choice, "method 'onClick'");
    viewMoreChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice, "method 'onClick'");
    viewChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_all_comment, "method 'onClick'");
    viewLookAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button goes through the same debounced path, so a quick double tap reaches finish()
    // once.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentDetailActivity target = this.target;
    // target is read and then cleared before anything else, so a second unbind() throws instead of
    // running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in the activity that runs later must
    // not use them.
    target.ivCollect = null;
    target.bannerView = null;
    target.bannerIndicator = null;
    target.tvName = null;
    target.tvDiscountPrice = null;
    target.tvOriginPrice = null;
    target.tvHot = null;
    target.llHot = null;
    target.tvStoreNum = null;
    target.tvCouponEmpty = null;
    target.tvCoupon1 = null;
    target.llCoupon1 = null;
    target.tvCoupon2 = null;
    target.llCoupon2 = null;
    target.tvChoiceNum = null;
    target.tvCommentNum = null;
    target.recyclerViewComment = null;
    target.webView = null;
    target.scrollView = null;
    target.statusHeight = null;
    target.flBack = null;

    // Each listener is removed before its reference is dropped, because the reference is needed to
    // reach the view; this stops further clicks from forwarding into target.onClick.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewToShoppingCart.setOnClickListener(null);
    viewToShoppingCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewParamsSetting.setOnClickListener(null);
    viewParamsSetting = null;
    viewMoreCoupon.setOnClickListener(null);
    viewMoreCoupon = null;
    viewCouponAll.setOnClickListener(null);
    viewCouponAll = null;
    viewMoreChoice.setOnClickListener(null);
    viewMoreChoice = null;
    viewChoice.setOnClickListener(null);
    viewChoice = null;
    viewLookAllComment.setOnClickListener(null);
    viewLookAllComment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
