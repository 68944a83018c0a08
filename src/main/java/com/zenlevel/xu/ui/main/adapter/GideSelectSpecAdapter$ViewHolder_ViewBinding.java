/*
 * Connects a GideSelectSpecAdapter.ViewHolder to its row layout by finding the single tv_content
 * text view and storing it in the holder. unbind clears that field, and a second unbind call
 * throws because the stored target is already null.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class GideSelectSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GideSelectSpecAdapter.ViewHolder target;

  @UiThread
  public GideSelectSpecAdapter$ViewHolder_ViewBinding(GideSelectSpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GideSelectSpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
