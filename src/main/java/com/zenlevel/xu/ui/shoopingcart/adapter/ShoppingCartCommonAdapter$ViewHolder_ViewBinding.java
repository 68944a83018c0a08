/*
 * Binds the thirteen view fields of a common cart item row. The constructor resolves each id in
 * the source view with findRequiredViewAsType, which fails with the field name in its message when
 * a view is missing or has another type. unbind nulls every one of them so the row's views can be
 * released.
 */
package com.zenlevel.xu.ui.shoopingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ShoppingCartCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartCommonAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartCommonAdapter$ViewHolder_ViewBinding(ShoppingCartCommonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The checkbox, cover, name, spec and price views are read by ShoppingCartCommonAdapter on
    // each bind.
    target.ivChecker = Utils.findRequiredViewAsType(source, R.id.iv_checker, "field 'ivChecker'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.tvEquipmentSpec = Utils.findRequiredViewAsType(source, R.id.tv_equipment_spec, "field 'tvEquipmentSpec'", TextView.class);
    target.tvEquipmentPrice = Utils.findRequiredViewAsType(source, R.id.tv_equipment_price, "field 'tvEquipmentPrice'", TextView.class);
    // The minus button, count text and plus button form the quantity stepper driven by
    // ShoppingCartCommonAdapter.
    target.ivCountReduce = Utils.findRequiredViewAsType(source, R.id.iv_count_reduce, "field 'ivCountReduce'", ImageView.class);
    target.tvCountValue = Utils.findRequiredViewAsType(source, R.id.tv_count_value, "field 'tvCountValue'", TextView.class);
    target.ivCountAdd = Utils.findRequiredViewAsType(source, R.id.iv_count_add, "field 'ivCountAdd'", ImageView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvChooseAgainLabel = Utils.findRequiredViewAsType(source, R.id.tv_choose_again_label, "field 'tvChooseAgainLabel'", TextView.class);
    target.tvChooseAgain = Utils.findRequiredViewAsType(source, R.id.tv_choose_again, "field 'tvChooseAgain'", TextView.class);
    target.llUnNormal = Utils.findRequiredViewAsType(source, R.id.ll_un_normal, "field 'llUnNormal'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartCommonAdapter.ViewHolder target = this.target;
    // A second unbind is refused with IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so each new binding needs a matching
    // line in this method.
    target.ivChecker = null;
    target.ivCover = null;
    target.tvEquipmentName = null;
    target.tvEquipmentSpec = null;
    target.tvEquipmentPrice = null;
    target.ivCountReduce = null;
    target.tvCountValue = null;
    target.ivCountAdd = null;
    target.llNormal = null;
    target.tvChooseAgainLabel = null;
    target.tvChooseAgain = null;
    target.llUnNormal = null;
    target.tvDelete = null;
  }
}
