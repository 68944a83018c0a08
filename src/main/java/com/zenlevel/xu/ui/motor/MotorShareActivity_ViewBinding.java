/*
 * Connects MotorShareActivity's four annotated view fields and sends clicks on the back and
 * publish views to its single onClick(View), which tells them apart by view id. Lookups throw if a
 * required view is absent or has the wrong type. The debouncing listener ignores rapid repeat
 * clicks. unbind sets the fields to null, removes both listeners and may run only once.
 */
package com.zenlevel.xu.ui.motor;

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

public class MotorShareActivity_ViewBinding implements Unbinder {
  private MotorShareActivity target;

  private View viewIvBack;

  /**
   * Each clickable view is kept in its own field so unbind can remove that view's listener.
   */
  private View viewFlToPublish;

  @UiThread
  public MotorShareActivity_ViewBinding(MotorShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorShareActivity_ViewBinding(final MotorShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along so the activity's switch on getId picks the action.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_to_publish, "method 'onClick'");
    viewFlToPublish = view;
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
    MotorShareActivity target = this.target;
    // target is set to null before the fields are cleared, so any later call to unbind fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.smartRefreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFlToPublish.setOnClickListener(null);
    viewFlToPublish = null;
  }
}
