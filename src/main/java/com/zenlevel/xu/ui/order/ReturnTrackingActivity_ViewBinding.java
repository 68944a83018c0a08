/*
 * Binds a ReturnTrackingActivity's views. It finds the recycler view and the close icon in a
 * source view, stores the list in the activity, and sends a click on the icon to the activity's
 * onClick through a debouncing listener. unbind undoes this and may run only once.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ReturnTrackingActivity_ViewBinding implements Unbinder {
  private ReturnTrackingActivity target;

  /**
   * Kept here because the activity has no field for the close icon, and unbind still has to detach
   * its click listener.
   */
  private View viewClose;

  @UiThread
  public ReturnTrackingActivity_ViewBinding(ReturnTrackingActivity target) {
    // With no source given, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnTrackingActivity_ViewBinding(final ReturnTrackingActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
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
    ReturnTrackingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
