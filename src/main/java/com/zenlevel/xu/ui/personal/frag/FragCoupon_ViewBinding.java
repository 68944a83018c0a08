/*
 * Looks up the recycler view, loading layout and refresh layout of a FragCoupon by id in its root
 * view, and nulls those fields again in unbind.
 */
package com.zenlevel.xu.ui.personal.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragCoupon_ViewBinding implements Unbinder {
  private FragCoupon target;

  @UiThread
  public FragCoupon_ViewBinding(FragCoupon target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing from
    // source or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragCoupon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above instead of clearing twice.
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.smartRefreshLayout = null;
  }
}
