/*
 * Binds the six view fields of MyCommentAdapter.ViewHolder to views looked up by id in one row,
 * then sets them back to null on unbind as ButterKnife's Unbinder expects. Each lookup throws,
 * with the field name in its message, if the id is missing or the view's class does not match.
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

public class MyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdapter.ViewHolder target;

  @UiThread
  public MyCommentAdapter$ViewHolder_ViewBinding(MyCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    // Both ivCover and ivAvatar must be RoundedImageView, or a subclass of it, in the row layout,
    // or this typed lookup throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisher_name, "field 'tvPublisherName'", TextView.class);
    target.tvPublishLabel = Utils.findRequiredViewAsType(source, R.id.tv_publish_label, "field 'tvPublishLabel'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.ViewHolder target = this.target;
    // The null check lets unbind succeed only once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivAvatar = null;
    target.tvPublisherName = null;
    target.tvPublishLabel = null;
    target.tvCommentContent = null;
    target.tvDate = null;
  }
}
