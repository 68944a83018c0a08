/*
 * Binds SettingActivity's title field and routes taps to its onClick for the back icon, the
 * edit-info, address and about rows, and the logout button. unbind undoes all of this. tvTitle is
 * the only field assigned on the activity. The five clickable views are held here only so that
 * their listeners can be removed later.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivBackView;
  private View llEditInfoView;
  private View llManageAddressView;
  private View llAboutView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each clickable view is looked up with a message naming onClick, and that message appears in
    // the error if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debounced listener ignores a tap that comes before the previous one has been handled, so
    // a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_info, "method 'onClick'");
    llEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_address, "method 'onClick'");
    llManageAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws when called again, because the first unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching each listener drops that listener's reference to the activity before the view
    // field is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llEditInfoView.setOnClickListener(null);
    llEditInfoView = null;
    llManageAddressView.setOnClickListener(null);
    llManageAddressView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
