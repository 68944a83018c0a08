/*
 * Looks up the six views of a MotorShareAdapter.ViewHolder (cover, title, avatar, publisher name,
 * praise count and content layout) and sets them on the holder; unbind nulls them again and can
 * run only once.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class MotorShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotorShareAdapter.ViewHolder holder;

  @UiThread
  public MotorShareAdapter$ViewHolder_ViewBinding(MotorShareAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    // Each lookup throws if its id is missing from the view or belongs to another view type, so
    // the layout and the holder fields must change together.
    holder.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    holder.tvMotorName = Utils.findRequiredViewAsType(view, R.id.tv_motor_name, "field 'tvMotorName'", TextView.class);
    holder.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    holder.tvPublisherName = Utils.findRequiredViewAsType(view, R.id.tv_publisher_name, "field 'tvPublisherName'", TextView.class);
    holder.tvPraiseNum = Utils.findRequiredViewAsType(view, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    holder.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorShareAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, and that is treated as an error rather than ignored.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivCover = null;
    holder.tvMotorName = null;
    holder.ivAvatar = null;
    holder.tvPublisherName = null;
    holder.tvPraiseNum = null;
    holder.llContent = null;
  }
}
