/*
 * Connects a DoEvaluateImageAdapter.AddHolder to its add-photo tile by finding the required
 * LinearLayout with id ll_content, which the holder then resizes. unbind clears that field, and a
 * second call throws IllegalStateException.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class DoEvaluateImageAdapter$AddHolder_ViewBinding implements Unbinder {
  private DoEvaluateImageAdapter.AddHolder target;

  @UiThread
  public DoEvaluateImageAdapter$AddHolder_ViewBinding(DoEvaluateImageAdapter.AddHolder target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoEvaluateImageAdapter.AddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
  }
}
