/*
 * Connects a MyCouponActivity to its layout. The constructor fills seven fields: the title, three
 * tab labels as TextViews, and three underline views as plain Views. It then routes clicks on the
 * back button and on the three tab frames to the activity's onClick(View) through debouncing
 * listeners. unbind() clears every field and listener and throws if the bindings were already
 * cleared.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View viewIvBack;

  private View viewFlUnUse;

  private View viewFlHasUse;

  private View viewFlHasExpire;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The lookups start from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnUse = Utils.findRequiredViewAsType(source, R.id.tv_un_use, "field 'tvUnUse'", TextView.class);
    // The underlines are looked up without a type check, because the activity's fields are
    // declared as View.
    target.lineUnUse = Utils.findRequiredView(source, R.id.line_un_use, "field 'lineUnUse'");
    target.tvHasUse = Utils.findRequiredViewAsType(source, R.id.tv_has_use, "field 'tvHasUse'", TextView.class);
    target.lineHasUse = Utils.findRequiredView(source, R.id.line_has_use, "field 'lineHasUse'");
    target.tvHasExpire = Utils.findRequiredViewAsType(source, R.id.tv_has_expire, "field 'tvHasExpire'", TextView.class);
    target.lineHasExpire = Utils.findRequiredView(source, R.id.line_has_expire, "field 'lineHasExpire'");
    // The frame views are stored in fields only so unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick(v), which chooses its action by the id of the
        // clicked view.
        target.onClick(v);
      }
    });
    // The frame wrapping the label receives the tap, not the TextView itself; the activity's
    // onClick checks for the frame ids.
    view = Utils.findRequiredView(source, R.id.fl_un_use, "method 'onClick'");
    viewFlUnUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_has_use, "method 'onClick'");
    viewFlHasUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_has_expire, "method 'onClick'");
    viewFlHasExpire = view;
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
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any second unbind.
    this.target = null;

    target.tvTitle = null;
    target.tvUnUse = null;
    target.lineUnUse = null;
    target.tvHasUse = null;
    target.lineHasUse = null;
    target.tvHasExpire = null;
    target.lineHasExpire = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFlUnUse.setOnClickListener(null);
    viewFlUnUse = null;
    viewFlHasUse.setOnClickListener(null);
    viewFlHasUse = null;
    viewFlHasExpire.setOnClickListener(null);
    viewFlHasExpire = null;
  }
}
