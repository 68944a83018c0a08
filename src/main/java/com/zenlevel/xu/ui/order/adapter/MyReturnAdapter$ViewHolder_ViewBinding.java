/*
 * Fills and clears the view fields of MyReturnAdapter.ViewHolder for one return row. The
 * constructor looks up five views by id, throwing an exception that names the field if one is
 * absent or has the wrong type. unbind sets the fields back to null and can succeed only once.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MyReturnAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first and throws IllegalStateException on a second
   * call.
   */
  private MyReturnAdapter.ViewHolder target;

  @UiThread
  public MyReturnAdapter$ViewHolder_ViewBinding(MyReturnAdapter.ViewHolder target, View source) {
    this.target = target;

    // The date, status and nested-list ids are the same ones the order row uses; the other two
    // views are specific to returns.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvStateIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_state_introduce, "field 'tvStateIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReturnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvOrderState = null;
    target.recyclerView = null;
    target.tvReturnMoney = null;
    target.tvStateIntroduce = null;
  }
}
