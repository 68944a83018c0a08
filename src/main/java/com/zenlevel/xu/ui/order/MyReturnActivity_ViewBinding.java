/*
 * Binds MyReturnActivity's fields, including the hidden fifth tab container, to views under a root
 * view. It also routes the back button and the four tab containers to the activity's onClick().
 * The constructor does all the lookups and sets up the listeners. unbind() reverses this once: it
 * clears the activity's fields, removes the five listeners and drops the target, so a second call
 * fails.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MyReturnActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check there rejects a repeated unbind.
   */
  private MyReturnActivity target;

  /**
   * References kept only so that unbind() can detach their click listeners. fl_tab_5 is not among
   * them.
   */
  private View backView;
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;

  @UiThread
  public MyReturnActivity_ViewBinding(MyReturnActivity target) {
    // Defaults the root to the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReturnActivity_ViewBinding(final MyReturnActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws IllegalStateException, naming the field, if the id is absent.
    // The AsType variant also throws when the view has another class.
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.dotTab1 = Utils.findRequiredView(source, R.id.dot_tab_1, "field 'dotTab1'");
    target.lineTab1 = Utils.findRequiredView(source, R.id.line_tab_1, "field 'lineTab1'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.dotTab2 = Utils.findRequiredView(source, R.id.dot_tab_2, "field 'dotTab2'");
    target.lineTab2 = Utils.findRequiredView(source, R.id.line_tab_2, "field 'lineTab2'");
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
    target.dotTab3 = Utils.findRequiredView(source, R.id.dot_tab_3, "field 'dotTab3'");
    target.lineTab3 = Utils.findRequiredView(source, R.id.line_tab_3, "field 'lineTab3'");
    // flTab5 is typed as FrameLayout, so the layout's fl_tab_5 element must be one. It gets no
    // listener.
    target.flTab5 = Utils.findRequiredViewAsType(source, R.id.fl_tab_5, "field 'flTab5'", FrameLayout.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tvTab4'", TextView.class);
    target.dotTab4 = Utils.findRequiredView(source, R.id.dot_tab_4, "field 'dotTab4'");
    target.lineTab4 = Utils.findRequiredView(source, R.id.line_tab_4, "field 'lineTab4'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores clicks until a runnable it posts re-enables it, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every tab container forwards to the same onClick(), which branches on the view id.
    view = Utils.findRequiredView(source, R.id.fl_tab_1, "method 'onClick'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_2, "method 'onClick'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_3, "method 'onClick'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_4, "method 'onClick'");
    tab4View = view;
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
    MyReturnActivity target = this.target;
    // Throws if the bindings were already cleared. Otherwise the target is released before its
    // fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any MyReturnActivity code that runs after this sees null view fields.
    target.tvTitle = null;
    target.tvTab1 = null;
    target.dotTab1 = null;
    target.lineTab1 = null;
    target.tvTab2 = null;
    target.dotTab2 = null;
    target.lineTab2 = null;
    target.tvTab3 = null;
    target.dotTab3 = null;
    target.lineTab3 = null;
    target.flTab5 = null;
    target.tvTab4 = null;
    target.dotTab4 = null;
    target.lineTab4 = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
  }
}
