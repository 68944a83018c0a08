/*
 * Connects the letter-heading holder of the brand list to its layout: the constructor finds
 * tv_char by id and stores it, and unbind clears it, throwing if it has already run.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class BrandAdapter$CharHolder_ViewBinding implements Unbinder {
  private BrandAdapter.CharHolder target;

  @UiThread
  public BrandAdapter$CharHolder_ViewBinding(BrandAdapter.CharHolder target, View source) {
    this.target = target;

    // Throws if the row has no TextView with this id.
    target.tvChar = Utils.findRequiredViewAsType(source, R.id.tv_char, "field 'tvChar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.CharHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChar = null;
  }
}
