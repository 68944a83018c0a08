/*
 * Wires a letter-heading row's holder to its layout: the constructor finds the heading text view
 * by id and stores it in the holder, failing if it is absent or is not a TextView. unbind clears
 * that field again.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MotorHouseAdapter$CharHolder_ViewBinding implements Unbinder {
  private MotorHouseAdapter.CharHolder target;

  @UiThread
  public MotorHouseAdapter$CharHolder_ViewBinding(MotorHouseAdapter.CharHolder target,
      View source) {
    this.target = target;

    target.tvChar = Utils.findRequiredViewAsType(source, R.id.tv_char, "field 'tvChar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorHouseAdapter.CharHolder target = this.target;
    // A second unbind throws here, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChar = null;
  }
}
