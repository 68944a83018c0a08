/*
 * Wires a brand row's holder to its item layout: the constructor looks up the logo image and the
 * name text by id and stores them in the holder's fields. It fails at once if either view is
 * absent or has another type. unbind clears both fields again.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MotorHouseAdapter$BrandHolder_ViewBinding implements Unbinder {
  private MotorHouseAdapter.BrandHolder target;

  @UiThread
  public MotorHouseAdapter$BrandHolder_ViewBinding(MotorHouseAdapter.BrandHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorHouseAdapter.BrandHolder target = this.target;
    // Clearing target first lets unbind run once only; a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
  }
}
