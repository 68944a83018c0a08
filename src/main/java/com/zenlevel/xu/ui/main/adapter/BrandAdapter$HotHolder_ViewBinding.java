/*
 * Connects the holder for the popular-brands row to its layout by finding the nested RecyclerView
 * by id; unbind releases it and throws on a second call.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class BrandAdapter$HotHolder_ViewBinding implements Unbinder {
  private BrandAdapter.HotHolder target;

  @UiThread
  public BrandAdapter$HotHolder_ViewBinding(BrandAdapter.HotHolder target, View source) {
    this.target = target;

    // The holder constructor uses this field right after binding, so this lookup must succeed
    // before a layout manager can be set on it.
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.HotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHot = null;
  }
}
