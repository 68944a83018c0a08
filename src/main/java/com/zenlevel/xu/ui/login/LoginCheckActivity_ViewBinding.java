/*
 * Binds LoginCheckActivity's views by ID into its fields and routes clicks from five views into
 * its onClick through debouncing listeners. The one-argument constructor uses the window's decor
 * view as the lookup root, so the layout must already be set. unbind clears every field and
 * listener it set and may be called only once.
 */
package com.zenlevel.xu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.SplitPhoneEditText;

public class LoginCheckActivity_ViewBinding implements Unbinder {
  private LoginCheckActivity target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners. Views with no
   * matching activity field are reached only through them.
   */
  private View clearMobileView;

  private View nextView;

  private View backView;

  private View agreementView;

  private View privateView;

  @UiThread
  public LoginCheckActivity_ViewBinding(LoginCheckActivity target) {
    // The decor view is searched, so this must run after the content view is set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCheckActivity_ViewBinding(final LoginCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", SplitPhoneEditText.class);
    // One lookup serves both the field and the click listener. The description string names both
    // uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_clear_mobile, "field 'ivClearMobile' and method 'onClick'");
    target.ivClearMobile = Utils.castView(view, R.id.iv_clear_mobile, "field 'ivClearMobile'", ImageView.class);
    clearMobileView = view;
    // A debouncing listener drops clicks that arrive before an earlier one has been handled. A
    // double tap on next therefore starts one check request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineEdit = Utils.findRequiredView(source, R.id.line_edit, "field 'lineEdit'");
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity has no fields for the back, agreement and privacy views, so they are only
    // looked up, kept and wired to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
    privateView = view;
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
    LoginCheckActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.etMobile = null;
    target.ivClearMobile = null;
    target.lineEdit = null;
    target.tvNext = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbind.
    clearMobileView.setOnClickListener(null);
    clearMobileView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privateView.setOnClickListener(null);
    privateView = null;
  }
}
