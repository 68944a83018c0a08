/*
 * Looks up the avatar, name, time and content views of a ReplyAdapter.ViewHolder from the row view
 * and assigns them to its fields, and unbind then sets all four back to null. The holder reference
 * is dropped first, so a repeated unbind throws instead of clearing twice.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class ReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ViewHolder holder;

  @UiThread
  public ReplyAdapter$ViewHolder_ViewBinding(ReplyAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // Each required lookup throws if its id is missing from the view or belongs to another view
    // type.
    holder.ivReplyAvatar = Utils.findRequiredViewAsType(view, R.id.iv_reply_avatar, "field 'ivReplyAvatar'", RoundedImageView.class);
    holder.tvReplyName = Utils.findRequiredViewAsType(view, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    holder.tvReplyTime = Utils.findRequiredViewAsType(view, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    holder.tvReplyContent = Utils.findRequiredViewAsType(view, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivReplyAvatar = null;
    holder.tvReplyName = null;
    holder.tvReplyTime = null;
    holder.tvReplyContent = null;
  }
}
