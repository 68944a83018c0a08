/*
 * Connects a GridSelectAdapter.ViewHolder to its row layout by storing the picture view, the name
 * text and the content container found by id. unbind nulls all three fields and throws if called a
 * second time.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class GridSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridSelectAdapter.ViewHolder target;

  @UiThread
  public GridSelectAdapter$ViewHolder_ViewBinding(GridSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ll_content is the view the adapter attaches its click handler to, so a tap anywhere inside
    // it toggles the item.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.llContent = null;
  }
}
