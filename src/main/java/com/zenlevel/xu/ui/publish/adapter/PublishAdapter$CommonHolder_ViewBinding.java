/*
 * Fills a photo holder's image, delete icon and content frame from its item view and clears all
 * three in unbind. Each lookup is required, so a layout missing any of these ids fails when the
 * holder is created, and a second unbind throws IllegalStateException.
 */
package com.zenlevel.xu.ui.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class PublishAdapter$CommonHolder_ViewBinding implements Unbinder {
  private PublishAdapter.CommonHolder target;

  @UiThread
  public PublishAdapter$CommonHolder_ViewBinding(PublishAdapter.CommonHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The holder sizes this frame into a square grid cell right after binding, so the frame must
    // exist before that happens.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAdapter.CommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivDelete = null;
    target.flContent = null;
  }
}
