/*
 * Binds the coupon screen's views and clicks. The constructor looks up each required view under a
 * root, stores it in the activity's fields, and routes the back button and right-hand text through
 * debounced listeners to onClick. unbind undoes this and may run only once per binding.
 */
package com.zenlevel.xu.ui.main;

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

public class AcquireCouponActivity_ViewBinding implements Unbinder {
  private AcquireCouponActivity target;

  /**
   * The views that carry listeners are kept here so unbind can detach those listeners after the
   * target fields are cleared.
   */
  private View viewRightRed;

  private View viewBack;

  @UiThread
  public AcquireCouponActivity_ViewBinding(AcquireCouponActivity target) {
    // With no root given, lookups search the whole window from the decor view, so this must run
    // after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcquireCouponActivity_ViewBinding(final AcquireCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both, so
    // the error for a missing view points at each use.
    view = Utils.findRequiredView(source, R.id.tv_right_red, "field 'tvRightRed' and method 'onClick'");
    target.tvRightRed = Utils.castView(view, R.id.tv_right_red, "field 'tvRightRed'", TextView.class);
    viewRightRed = view;
    // The debouncing listener ignores a tap that comes right after one it just handled, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquireCouponActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightRed = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.smartRefreshLayout = null;

    viewRightRed.setOnClickListener(null);
    viewRightRed = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
