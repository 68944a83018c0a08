/*
 * Connects the header holder of the coupon adapter to its layout: the constructor looks up the
 * iv_header view in the row and stores it in the holder, and unbind drops that reference again.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class AcquireCouponAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private AcquireCouponAdapter.HeaderHolder target;

  @UiThread
  public AcquireCouponAdapter$HeaderHolder_ViewBinding(AcquireCouponAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquireCouponAdapter.HeaderHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
  }
}
