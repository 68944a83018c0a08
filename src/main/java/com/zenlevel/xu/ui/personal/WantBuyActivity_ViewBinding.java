/*
 * Binds WantBuyActivity's title, list, loading and refresh views to its fields and routes clicks
 * on the back arrow to onClick(). The one-argument constructor searches the activity's decor view.
 * unbind() clears every field it set and detaches the click listener, and it can run only once.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WantBuyActivity_ViewBinding implements Unbinder {
  private WantBuyActivity target;

  /**
   * Kept so unbind() can remove the click listener it installed.
   */
  private View backView;

  @UiThread
  public WantBuyActivity_ViewBinding(WantBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantBuyActivity_ViewBinding(final WantBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is missing or has
    // another view type, so the layout and the field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WantBuyActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
