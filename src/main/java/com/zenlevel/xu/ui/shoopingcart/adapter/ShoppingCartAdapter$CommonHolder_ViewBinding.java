/*
 * Connects a shopping-cart CommonHolder to its inflated layout. The constructor finds the required
 * RecyclerView by id in the source view and stores it on the holder. unbind later clears that
 * field and can run only once; a second call throws IllegalStateException.
 */
package com.zenlevel.xu.ui.shoopingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ShoppingCartAdapter$CommonHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.CommonHolder target;

  @UiThread
  public ShoppingCartAdapter$CommonHolder_ViewBinding(ShoppingCartAdapter.CommonHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.CommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
