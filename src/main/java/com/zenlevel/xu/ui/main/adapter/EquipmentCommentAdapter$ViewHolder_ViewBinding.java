/*
 * Connects an EquipmentCommentAdapter.ViewHolder to its row layout. The constructor finds the
 * publisher avatar, name and time texts, the spec and content texts, nine album image views and
 * the three LinearLayouts that group them by threes, and stores each in the holder. unbind nulls
 * every one of these fields again.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class EquipmentCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquipmentCommentAdapter.ViewHolder target;

  @UiThread
  public EquipmentCommentAdapter$ViewHolder_ViewBinding(EquipmentCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup searches the same source view, which is the row's itemView when this runs
    // through ButterKnife.bind in the holder constructor.
    target.ivPublisherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar, "field 'ivPublisherAvatar'", RoundedImageView.class);
    target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisher_name, "field 'tvPublisherName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvSpecInfo = Utils.findRequiredViewAsType(source, R.id.tv_spec_info, "field 'tvSpecInfo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Album images are looked up in index order 0 to 8, and each group of three is followed by the
    // LinearLayout that the adapter shows or hides for that group.
    target.ivImage0 = Utils.findRequiredViewAsType(source, R.id.iv_image_0, "field 'ivImage0'", RoundedImageView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", RoundedImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", RoundedImageView.class);
    target.llImage1 = Utils.findRequiredViewAsType(source, R.id.ll_image1, "field 'llImage1'", LinearLayout.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'ivImage3'", RoundedImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.iv_image_4, "field 'ivImage4'", RoundedImageView.class);
    target.ivImage5 = Utils.findRequiredViewAsType(source, R.id.iv_image_5, "field 'ivImage5'", RoundedImageView.class);
    target.llImage2 = Utils.findRequiredViewAsType(source, R.id.ll_image2, "field 'llImage2'", LinearLayout.class);
    target.ivImage6 = Utils.findRequiredViewAsType(source, R.id.iv_image_6, "field 'ivImage6'", RoundedImageView.class);
    target.ivImage7 = Utils.findRequiredViewAsType(source, R.id.iv_image_7, "field 'ivImage7'", RoundedImageView.class);
    target.ivImage8 = Utils.findRequiredViewAsType(source, R.id.iv_image_8, "field 'ivImage8'", RoundedImageView.class);
    target.llImage3 = Utils.findRequiredViewAsType(source, R.id.ll_image3, "field 'llImage3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentCommentAdapter.ViewHolder target = this.target;
    // This throws on a second unbind, because clearing target on the first call makes unbind a
    // one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to this row's views.
    target.ivPublisherAvatar = null;
    target.tvPublisherName = null;
    target.tvPublishTime = null;
    target.tvSpecInfo = null;
    target.tvContent = null;
    target.ivImage0 = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.llImage1 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.ivImage5 = null;
    target.llImage2 = null;
    target.ivImage6 = null;
    target.ivImage7 = null;
    target.ivImage8 = null;
    target.llImage3 = null;
  }
}
