/*
 * Binds RegisterActivity's title, mobile, code field and resend button, and routes clicks from the
 * resend, back and explanation views to its onClick through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so the layout must be set first. unbind nulls the
 * bound fields, detaches the three listeners, and throws if called again.
 */
package com.zenlevel.xu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.code.CodeEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View getCodeAgainView;

  private View backView;

  private View codeExplainView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CodeEditText.class);
    // The resend view is both stored in tvGetCodeAgain and wired to onClick from a single lookup.
    view = Utils.findRequiredView(source, R.id.tv_get_code_again, "field 'tvGetCodeAgain' and method 'onClick'");
    target.tvGetCodeAgain = Utils.castView(view, R.id.tv_get_code_again, "field 'tvGetCodeAgain'", TextView.class);
    getCodeAgainView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one tap sends one
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and explanation views have no activity fields; they are only wired to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_explain, "method 'onClick'");
    codeExplainView = view;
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
    RegisterActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvMobile = null;
    target.etCode = null;
    target.tvGetCodeAgain = null;

    // Detaching listeners keeps the views from holding the activity once bindings are cleared.
    getCodeAgainView.setOnClickListener(null);
    getCodeAgainView = null;
    backView.setOnClickListener(null);
    backView = null;
    codeExplainView.setOnClickListener(null);
    codeExplainView = null;
  }
}
