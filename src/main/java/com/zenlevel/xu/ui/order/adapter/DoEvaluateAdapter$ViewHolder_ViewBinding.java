/*
 * Connects a DoEvaluateAdapter.ViewHolder to the views of one evaluation row. The constructor
 * looks up nine views by id in the row view and assigns each one to the holder field of the
 * matching type. unbind clears them all again. Every lookup is required, so a row layout that
 * lacks any of these ids fails when the holder is built, with an error naming the field, instead
 * of leaving a null field.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class DoEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoEvaluateAdapter.ViewHolder target;

  @UiThread
  public DoEvaluateAdapter$ViewHolder_ViewBinding(DoEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so an id bound to a different widget
    // type fails here rather than at first use.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llAddPhoto = Utils.findRequiredViewAsType(source, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // throws instead of silently repeating.
    DoEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.flCover = null;
    target.tvName = null;
    target.tvSpec = null;
    target.etContent = null;
    target.llHint = null;
    target.tvCount = null;
    target.llAddPhoto = null;
    target.recyclerView = null;
  }
}
