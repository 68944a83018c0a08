/*
 * Binds ParamSettingActivity's RecyclerView field and sends clicks on the close and confirm views
 * to its onClick(View). It throws if any of those ids is missing or the list view is not a
 * RecyclerView. The two click views are held here only so unbind(), which may run once, can detach
 * their listeners after clearing the activity's field.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ParamSettingActivity_ViewBinding implements Unbinder {
  private ParamSettingActivity activity;

  private View closeView;
  private View confirmView;

  @UiThread
  public ParamSettingActivity_ViewBinding(ParamSettingActivity activity) {
    // Searches the whole window content, so the activity's layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ParamSettingActivity_ViewBinding(final ParamSettingActivity activity, View source) {
    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    View v;
    v = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = v;
    // The debouncing listener drops a second click, on either view, that arrives before its posted
    // re-enable task runs, so finish() is not triggered twice by a double tap.
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the clearing below proceed while a repeated call finds null and throws.
    ParamSettingActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.recyclerView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured reference.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
