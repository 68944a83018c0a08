/*
 * Binds EnrollActivity's four display views and its three buttons. The constructor looks up each
 * view under source, fails if one is missing or has the wrong type, and routes close, cancel and
 * confirm through debouncing listeners into the single onClick method. unbind clears the fields
 * and listeners.
 */
package com.zenlevel.xu.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class EnrollActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private EnrollActivity target;

  /**
   * The three button views are kept only so that unbind can remove their click listeners.
   */
  private View ivCloseView;
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread public EnrollActivity_ViewBinding(EnrollActivity target) {
    // Uses the window's decor view as the root so that ids from the whole activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public EnrollActivity_ViewBinding(final EnrollActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    // All three buttons get their own debouncing listener, yet each one forwards to the same
    // onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    EnrollActivity target = this.target;
    // A second unbind call throws instead of failing silently, because target was cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvBrandName = null;
    target.tvActivityTime = null;
    target.tvActivityAddress = null;

    // Removing the listeners keeps the button views from holding references to the activity
    // through the anonymous listener classes.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
