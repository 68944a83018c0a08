/*
 * Connects the activity's view fields and its single click handler to the inflated layout. The
 * constructor finds each required view under the source view and casts it into the matching field.
 * For each of the five clickable ids it also installs a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this and may run only once.
 */
package com.zenlevel.xu.ui.main;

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

public class ChooseEquipmentSpecsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ChooseEquipmentSpecsActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the close view has no
   * field in the activity, only this reference.
   */
  private View viewToShoppingCart;
  private View viewBuyNow;
  private View viewCountAdd;
  private View viewCountReduce;
  private View viewClose;

  @UiThread
  public ChooseEquipmentSpecsActivity_ViewBinding(ChooseEquipmentSpecsActivity target) {
    // The window's decor view serves as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseEquipmentSpecsActivity_ViewBinding(final ChooseEquipmentSpecsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, with a message naming the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_to_shopping_cart, "field 'tvToShoppingCart' and method 'onClick'");
    target.tvToShoppingCart = Utils.castView(view, R.id.tv_to_shopping_cart, "field 'tvToShoppingCart'", TextView.class);
    viewToShoppingCart = view;
    // The debouncing listener filters rapid repeated clicks before calling the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStockStatus = Utils.findRequiredViewAsType(source, R.id.tv_stock_status, "field 'tvStockStatus'", TextView.class);
    target.tvSelectedInfo = Utils.findRequiredViewAsType(source, R.id.tv_selected_info, "field 'tvSelectedInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_count_add, "field 'ivCountAdd' and method 'onClick'");
    target.ivCountAdd = Utils.castView(view, R.id.iv_count_add, "field 'ivCountAdd'", ImageView.class);
    viewCountAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_count_reduce, "field 'ivCountReduce' and method 'onClick'");
    target.ivCountReduce = Utils.castView(view, R.id.iv_count_reduce, "field 'ivCountReduce'", ImageView.class);
    viewCountReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is installed here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEquipmentSpecsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references the layout's views.
    target.tvToShoppingCart = null;
    target.tvBuyNow = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvStockStatus = null;
    target.tvSelectedInfo = null;
    target.recyclerView = null;
    target.ivCountAdd = null;
    target.tvCount = null;
    target.ivCountReduce = null;

    // Each listener is removed before its reference is dropped, so none of these views can still
    // call into the activity.
    viewToShoppingCart.setOnClickListener(null);
    viewToShoppingCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewCountAdd.setOnClickListener(null);
    viewCountAdd = null;
    viewCountReduce.setOnClickListener(null);
    viewCountReduce = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
