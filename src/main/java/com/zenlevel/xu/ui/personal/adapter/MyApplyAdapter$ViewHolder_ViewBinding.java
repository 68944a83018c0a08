/*
 * Connects the six view fields of MyApplyAdapter.ViewHolder to views inside one row, and later
 * releases them under ButterKnife's Unbinder contract. The constructor looks up each view by id
 * under the given row view and assigns it to the holder, and unbind clears the same fields once.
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

public class MyApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyApplyAdapter.ViewHolder target;

  @UiThread
  public MyApplyAdapter$ViewHolder_ViewBinding(MyApplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field if the row layout lacks the id or the
    // view has a different class, so the layout and the holder must match.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'tvHotNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, because the line below clears it on the
    // first call; this makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvHotNum = null;
    target.tvPraiseNum = null;
  }
}
