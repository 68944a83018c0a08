/*
 * Wires the confirm text and content area of LookForwardActivity to its onClick, and keeps both
 * views so unbind can detach their listeners. Create it once the layout is in place, and call
 * unbind only once.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class LookForwardActivity_ViewBinding implements Unbinder {
  private LookForwardActivity target;

  private View viewTvConfirm;

  private View viewLlContent;

  @UiThread
  public LookForwardActivity_ViewBinding(LookForwardActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookForwardActivity_ViewBinding(final LookForwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    viewLlContent = view;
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
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
  }
}
