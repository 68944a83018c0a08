/*
 * Binds the content text view of a MotorTypeAdapter.ViewHolder from the row view and releases it
 * in unbind, which throws if it is called again after the holder was cleared.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MotorTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotorTypeAdapter.ViewHolder holder;

  @UiThread
  public MotorTypeAdapter$ViewHolder_ViewBinding(MotorTypeAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    // The description string names the field in the error thrown when tv_content is absent or is
    // not a TextView.
    holder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorTypeAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvContent = null;
  }
}
