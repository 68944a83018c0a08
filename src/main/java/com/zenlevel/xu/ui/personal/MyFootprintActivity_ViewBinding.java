/*
 * Wires MyFootprintActivity's annotated view fields and its onClick handler to the views in the
 * activity layout, and undoes that wiring in unbind. The constructor looks up each view by id and
 * assigns it to the matching activity field. For the clear button and the back icon it also
 * installs a debounced listener that forwards to onClick. unbind clears those fields and listeners
 * once.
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

public class MyFootprintActivity_ViewBinding implements Unbinder {
  private MyFootprintActivity target;

  /**
   * Kept only so that unbind can detach the listeners. The back icon has no field on the activity,
   * so this is its only reference here.
   */
  private View tvRightRedView;
  private View ivBackView;

  @UiThread
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootprintActivity_ViewBinding(final MyFootprintActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The clear button is both a field and a click target. It is found once as a plain View, cast
    // to TextView for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_red, "field 'tvRightRed' and method 'onClick'");
    target.tvRightRed = Utils.castView(view, R.id.tv_right_red, "field 'tvRightRed'", TextView.class);
    tvRightRedView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootprintActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightRed = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.smartRefreshLayout = null;

    tvRightRedView.setOnClickListener(null);
    tvRightRedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
