/*
 * Connects a MotorParamsAdapter.ViewHolder to the two text views in its row view and later clears
 * them again; the constructor looks the views up, and unbind reverses that exactly once.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MotorParamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotorParamsAdapter.ViewHolder holder;

  @UiThread
  public MotorParamsAdapter$ViewHolder_ViewBinding(MotorParamsAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.tvParamName = Utils.findRequiredViewAsType(view, R.id.tv_param_name, "field 'tvParamName'", TextView.class);
    holder.tvParamValue = Utils.findRequiredViewAsType(view, R.id.tv_param_value, "field 'tvParamValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time finds the holder already null and throws, so each binding can be
    // released only once.
    MotorParamsAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvParamName = null;
    holder.tvParamValue = null;
  }
}
