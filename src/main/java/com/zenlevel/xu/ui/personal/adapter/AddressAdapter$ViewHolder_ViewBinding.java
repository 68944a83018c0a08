/*
 * Fills the nine view fields of AddressAdapter.ViewHolder from an inflated address row and clears
 * them again on unbind(). ButterKnife.bind in the ViewHolder constructor reaches this class, so
 * each id listed here must exist in the row layout with the matching view type; otherwise
 * construction throws and names the missing field.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder holder;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivChecker = Utils.findRequiredViewAsType(source, R.id.iv_checker, "field 'ivChecker'", ImageView.class);
    holder.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    holder.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    holder.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // lineBottom is bound as a plain View, so any view type under that id is accepted.
    holder.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder holder = this.holder;
    // A second unbind() throws because holder was set to null on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivChecker = null;
    holder.ivEdit = null;
    holder.tvName = null;
    holder.tvMobile = null;
    holder.tvDefault = null;
    holder.llName = null;
    holder.tvAddress = null;
    holder.lineBottom = null;
    holder.tvDelete = null;
  }
}
