/*
 * Connects a DeprecatedHolder to its inflated layout. The constructor finds the clear-deprecated
 * LinearLayout and the nested RecyclerView by id and assigns them to the holder's fields, and
 * unbind releases both references.
 */
package com.zenlevel.xu.ui.shoopingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ShoppingCartAdapter$DeprecatedHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.DeprecatedHolder target;

  @UiThread
  public ShoppingCartAdapter$DeprecatedHolder_ViewBinding(ShoppingCartAdapter.DeprecatedHolder target,
      View source) {
    this.target = target;

    target.llClearDeprecated = Utils.findRequiredViewAsType(source, R.id.ll_clear_deprecated, "field 'llClearDeprecated'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.DeprecatedHolder target = this.target;
    // Clearing target first makes the binding single-use, so any later unbind call fails here
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClearDeprecated = null;
    target.recyclerView = null;
  }
}
