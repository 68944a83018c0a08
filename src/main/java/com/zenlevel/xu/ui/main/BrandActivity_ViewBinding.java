/*
 * Binds the brand screen's list and side bar into the activity's fields and sends close-button
 * clicks, debounced, to onClick; unbind clears those fields, removes the listener and refuses a
 * second call.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.MyHintSideBar;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewClose;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
    target.myHintSideBar = Utils.findRequiredViewAsType(source, R.id.my_hint_side_bar, "field 'myHintSideBar'", MyHintSideBar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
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
    BrandActivity target = this.target;
    // Clearing target first makes any later unbind throw, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBrand = null;
    target.myHintSideBar = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
