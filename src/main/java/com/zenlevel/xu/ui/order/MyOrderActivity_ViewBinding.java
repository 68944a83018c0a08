/*
 * Connects MyOrderActivity's view fields and click handler to its layout, and disconnects them
 * again. The constructor finds each bound id under a root view, stores the view into the
 * activity's package-private field, and then puts a DebouncingOnClickListener on the back button
 * and on the five tab containers; each listener forwards to onClick(). unbind() may run only after
 * the constructor and only once. It nulls the activity's fields, removes the six listeners and
 * drops its own references.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null in unbind(), which is how a second unbind() is detected.
   */
  private MyOrderActivity target;

  /**
   * Clickable views, kept only so that unbind() can remove their listeners.
   */
  private View backView;
  private View allTabView;
  private View waitPayTabView;
  private View waitSentTabView;
  private View waitReceiveTabView;
  private View completeTabView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a TextView. The message names the field given in the string argument.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The dots and lines are used only through View methods, so they are looked up without a type
    // check.
    target.dotAll = Utils.findRequiredView(source, R.id.dot_all, "field 'dotAll'");
    target.lineAll = Utils.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.dotWaitPay = Utils.findRequiredView(source, R.id.dot_wait_pay, "field 'dotWaitPay'");
    target.lineWaitPay = Utils.findRequiredView(source, R.id.line_wait_pay, "field 'lineWaitPay'");
    target.tvWaitSent = Utils.findRequiredViewAsType(source, R.id.tv_wait_sent, "field 'tvWaitSent'", TextView.class);
    target.dotWaitSent = Utils.findRequiredView(source, R.id.dot_wait_sent, "field 'dotWaitSent'");
    target.lineWaitSent = Utils.findRequiredView(source, R.id.line_wait_sent, "field 'lineWaitSent'");
    target.tvWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    target.dotWaitReceive = Utils.findRequiredView(source, R.id.dot_wait_receive, "field 'dotWaitReceive'");
    target.lineWaitReceive = Utils.findRequiredView(source, R.id.line_wait_receive, "field 'lineWaitReceive'");
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.dotComplete = Utils.findRequiredView(source, R.id.dot_complete, "field 'dotComplete'");
    target.lineComplete = Utils.findRequiredView(source, R.id.line_complete, "field 'lineComplete'");
    // Click targets use the same required lookup. Their string names the onClick method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores clicks until a runnable it posts re-enables it, so a rapid
    // double tap reaches onClick once. onClick then tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the five tab containers gets the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.fl_all, "method 'onClick'");
    allTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wait_pay, "method 'onClick'");
    waitPayTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wait_sent, "method 'onClick'");
    waitSentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wait_receive, "method 'onClick'");
    waitReceiveTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_complete, "method 'onClick'");
    completeTabView = view;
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
    MyOrderActivity target = this.target;
    // The target is copied to a local first so the field can be cleared before the views are
    // reset. A second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any MyOrderActivity code that touches these fields sees null.
    target.tvTitle = null;
    target.tvAll = null;
    target.dotAll = null;
    target.lineAll = null;
    target.tvWaitPay = null;
    target.dotWaitPay = null;
    target.lineWaitPay = null;
    target.tvWaitSent = null;
    target.dotWaitSent = null;
    target.lineWaitSent = null;
    target.tvWaitReceive = null;
    target.dotWaitReceive = null;
    target.lineWaitReceive = null;
    target.tvComplete = null;
    target.dotComplete = null;
    target.lineComplete = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    allTabView.setOnClickListener(null);
    allTabView = null;
    waitPayTabView.setOnClickListener(null);
    waitPayTabView = null;
    waitSentTabView.setOnClickListener(null);
    waitSentTabView = null;
    waitReceiveTabView.setOnClickListener(null);
    waitReceiveTabView = null;
    completeTabView.setOnClickListener(null);
    completeTabView = null;
  }
}
