/*
 * Wires the two cards of a home grid row into HomeAdapter.CommonHolder's fields, and clears them
 * again. The constructor assigns fourteen views found by ID, seven per card, with IDs ending in _1
 * and _2. unbind() nulls each of them along with the stored target.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class HomeAdapter$CommonHolder_ViewBinding implements Unbinder {
  private HomeAdapter.CommonHolder target;

  @UiThread
  public HomeAdapter$CommonHolder_ViewBinding(HomeAdapter.CommonHolder target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong class throws an exception naming the quoted field. Both
    // halves of the row layout must therefore keep all their IDs, and the pictures must be
    // RoundedImageView instances.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_1, "field 'ivPic1'", RoundedImageView.class);
    target.tvHotNum1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_num_1, "field 'tvHotNum1'", TextView.class);
    target.llHot1 = Utils.findRequiredViewAsType(source, R.id.ll_hot_1, "field 'llHot1'", LinearLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvDiscountPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_1, "field 'tvDiscountPrice1'", TextView.class);
    target.tvOriginPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_1, "field 'tvOriginPrice1'", TextView.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view_1, "field 'cardView1'", CardView.class);
    // The second card mirrors the first field for field, using the IDs that end in _2.
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_2, "field 'ivPic2'", RoundedImageView.class);
    target.tvHotNum2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_num_2, "field 'tvHotNum2'", TextView.class);
    target.llHot2 = Utils.findRequiredViewAsType(source, R.id.ll_hot_2, "field 'llHot2'", LinearLayout.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvDiscountPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_2, "field 'tvDiscountPrice2'", TextView.class);
    target.tvOriginPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_2, "field 'tvOriginPrice2'", TextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view_2, "field 'cardView2'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.CommonHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic1 = null;
    target.tvHotNum1 = null;
    target.llHot1 = null;
    target.tvName1 = null;
    target.tvDiscountPrice1 = null;
    target.tvOriginPrice1 = null;
    target.cardView1 = null;
    // Nulling the fields drops the holder's references to these views, so they are no longer
    // reachable through it.
    target.ivPic2 = null;
    target.tvHotNum2 = null;
    target.llHot2 = null;
    target.tvName2 = null;
    target.tvDiscountPrice2 = null;
    target.tvOriginPrice2 = null;
    target.cardView2 = null;
  }
}
