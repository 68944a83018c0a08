/*
 * Fills and clears the view fields of MyOrderGoodsAdapter.ViewHolder for one goods package row.
 * The constructor looks up five views by id in the source view. It throws an exception that names
 * the field if a view is missing or has the wrong type. unbind sets the fields back to null and
 * throws if it is called a second time.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class MyOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; the target field doubles as the bound flag.
   */
  private MyOrderGoodsAdapter.ViewHolder target;

  @UiThread
  public MyOrderGoodsAdapter$ViewHolder_ViewBinding(MyOrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderGoodsAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.flCover = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvGoodsNum = null;
  }
}
