/*
 * Connects a brand row holder to its layout, looking up the logo image and name text by id in the
 * constructor and clearing both references in unbind.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class BrandAdapter$BrandHolder_ViewBinding implements Unbinder {
  private BrandAdapter.BrandHolder target;

  @UiThread
  public BrandAdapter$BrandHolder_ViewBinding(BrandAdapter.BrandHolder target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.BrandHolder target = this.target;
    // Unbind nulls target first, so a second call throws here instead of running again on fields
    // it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
  }
}
