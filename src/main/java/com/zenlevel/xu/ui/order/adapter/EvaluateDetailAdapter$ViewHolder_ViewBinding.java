/*
 * Connects an EvaluateDetailAdapter.ViewHolder to its cover image by looking up the required
 * iv_cover view as a RoundedImageView. unbind clears the field and rejects a second call by
 * throwing IllegalStateException.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class EvaluateDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateDetailAdapter.ViewHolder target;

  @UiThread
  public EvaluateDetailAdapter$ViewHolder_ViewBinding(EvaluateDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so the null check above catches repeated calls.
    EvaluateDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
  }
}
