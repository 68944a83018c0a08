/*
 * Connects a DoEvaluateImageAdapter.CommonHolder to one photo tile. It finds the picture, the
 * delete icon and the content frame by id, checking each view's type, and stores them in the
 * holder. unbind nulls the three fields and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class DoEvaluateImageAdapter$CommonHolder_ViewBinding implements Unbinder {
  private DoEvaluateImageAdapter.CommonHolder target;

  @UiThread
  public DoEvaluateImageAdapter$CommonHolder_ViewBinding(DoEvaluateImageAdapter.CommonHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong widget type fails here when the holder is created, not later when
    // Glide loads into ivPic.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoEvaluateImageAdapter.CommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivDelete = null;
    target.flContent = null;
  }
}
