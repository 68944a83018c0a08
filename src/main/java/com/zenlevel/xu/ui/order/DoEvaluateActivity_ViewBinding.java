/*
 * Connects DoEvaluateActivity to its views. The constructor fills recyclerView, ivBack, tvTitle
 * and tvRightRed from the source view and sends clicks on iv_back and tv_right_red to
 * target.onClick through debouncing listeners; unbind nulls those fields and detaches the
 * listeners. It must be created after the layout is inflated, because every view is looked up as
 * required and a missing one makes construction fail.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class DoEvaluateActivity_ViewBinding implements Unbinder {
  private DoEvaluateActivity target;

  /**
   * Held only so unbind can remove the click listeners from the same views they were set on.
   */
  private View ivBackView;
  private View tvRightRedView;

  @UiThread
  public DoEvaluateActivity_ViewBinding(DoEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoEvaluateActivity_ViewBinding(final DoEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_red, "field 'tvRightRed' and method 'onClick'");
    target.tvRightRed = Utils.castView(view, R.id.tv_right_red, "field 'tvRightRed'", TextView.class);
    tvRightRedView = view;
    // Butterknife's debouncing listener drops repeated clicks that arrive before the main thread
    // has handled the first one, which helps keep a single tap on submit from starting two
    // uploads.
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
    DoEvaluateActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightRed = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightRedView.setOnClickListener(null);
    tvRightRedView = null;
  }
}
