/*
 * Wires a hot-brand row's holder to its layout. The nested RecyclerView is looked up under its own
 * hot-list id, not the list id shared by the type, price and history rows, and it must exist with
 * that type. unbind clears the field.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MotorHouseAdapter$HotHolder_ViewBinding implements Unbinder {
  private MotorHouseAdapter.HotHolder target;

  @UiThread
  public MotorHouseAdapter$HotHolder_ViewBinding(MotorHouseAdapter.HotHolder target, View source) {
    this.target = target;

    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorHouseAdapter.HotHolder target = this.target;
    // A repeated unbind fails here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHot = null;
  }
}
