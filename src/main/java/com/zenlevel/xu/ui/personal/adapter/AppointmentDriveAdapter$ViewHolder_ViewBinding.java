/*
 * Binds the cover image, name and price views of AppointmentDriveAdapter.ViewHolder from an
 * inflated row and clears them on unbind(). The cover id must resolve to a RoundedImageView,
 * otherwise the lookup throws naming ivCover.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class AppointmentDriveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentDriveAdapter.ViewHolder holder;

  @UiThread
  public AppointmentDriveAdapter$ViewHolder_ViewBinding(AppointmentDriveAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDriveAdapter.ViewHolder holder = this.holder;
    // Throws on a second unbind because holder was cleared on the first.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivCover = null;
    holder.tvName = null;
    holder.tvPrice = null;
  }
}
