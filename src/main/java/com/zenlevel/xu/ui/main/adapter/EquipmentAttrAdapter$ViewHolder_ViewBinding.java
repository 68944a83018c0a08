/*
 * Connects an EquipmentAttrAdapter.ViewHolder to the views of its row layout. The constructor
 * finds the attribute-name text and the nested grid by id and stores them in the holder's fields,
 * and unbind clears those fields again.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class EquipmentAttrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquipmentAttrAdapter.ViewHolder target;

  @UiThread
  public EquipmentAttrAdapter$ViewHolder_ViewBinding(EquipmentAttrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAttrName = Utils.findRequiredViewAsType(source, R.id.tv_attr_name, "field 'tvAttrName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentAttrAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttrName = null;
    target.recyclerView = null;
  }
}
