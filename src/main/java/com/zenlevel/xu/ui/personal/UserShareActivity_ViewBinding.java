/*
 * Binds UserShareActivity's title, grid, loading layout, refresh layout and status-bar view fields
 * by view id. It sends back-button clicks to the activity's onClick through a debouncing listener.
 * unbind nulls those fields, detaches the listener and throws if called a second time.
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
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserShareActivity_ViewBinding implements Unbinder {
  private UserShareActivity target;

  /**
   * The back button has a listener but no field on the activity, so this reference is what unbind
   * uses to clear it.
   */
  private View viewIvBack;

  @UiThread
  public UserShareActivity_ViewBinding(UserShareActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShareActivity_ViewBinding(final UserShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.statusHeight = Utils.findRequiredViewAsType(source, R.id.status_height, "field 'statusHeight'", StatusBarHeightView.class);
    // Back is a click target only, so it is found without a cast, and its clicks are forwarded to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    UserShareActivity target = this.target;
    // The first unbind nulls target, so this check stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.smartRefreshLayout = null;
    target.statusHeight = null;

    // Removing the listener drops the back button's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
