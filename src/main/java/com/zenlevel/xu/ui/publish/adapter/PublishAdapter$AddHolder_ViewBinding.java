/*
 * Fills the add tile holder's image field from its item view and clears it in unbind. The lookup
 * is required, so a layout without that id fails when the holder is created, and a second unbind
 * throws IllegalStateException.
 */
package com.zenlevel.xu.ui.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class PublishAdapter$AddHolder_ViewBinding implements Unbinder {
  private PublishAdapter.AddHolder target;

  @UiThread
  public PublishAdapter$AddHolder_ViewBinding(PublishAdapter.AddHolder target, View source) {
    this.target = target;

    target.ivAddPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'ivAddPhoto'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAdapter.AddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddPhoto = null;
  }
}
