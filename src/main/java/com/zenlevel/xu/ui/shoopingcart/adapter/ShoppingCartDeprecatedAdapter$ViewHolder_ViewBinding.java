/*
 * Binds the four views of a deprecated cart item row (cover, name, spec and the delete button)
 * into ShoppingCartDeprecatedAdapter.ViewHolder. The constructor looks up each view by id and
 * fails with the field name if one is missing, and unbind clears them.
 */
package com.zenlevel.xu.ui.shoopingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ShoppingCartDeprecatedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartDeprecatedAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartDeprecatedAdapter$ViewHolder_ViewBinding(ShoppingCartDeprecatedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.tvEquipmentSpec = Utils.findRequiredViewAsType(source, R.id.tv_equipment_spec, "field 'tvEquipmentSpec'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartDeprecatedAdapter.ViewHolder target = this.target;
    // Clearing target makes unbind one-shot, so calling it again throws IllegalStateException
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvEquipmentName = null;
    target.tvEquipmentSpec = null;
    target.tvDelete = null;
  }
}
