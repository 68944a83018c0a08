/*
 * Wires a history row's holder to its layout by finding the nested RecyclerView by id and storing
 * it in the holder; this fails if the view is absent or has another type. unbind releases the
 * field and may be called once.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MotorHouseAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private MotorHouseAdapter.HistoryHolder target;

  @UiThread
  public MotorHouseAdapter$HistoryHolder_ViewBinding(MotorHouseAdapter.HistoryHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorHouseAdapter.HistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the field is cleared, so any later unbind trips the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
