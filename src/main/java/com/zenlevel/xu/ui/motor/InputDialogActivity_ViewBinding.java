/*
 * Binds InputDialogActivity's etContent by id and forwards clicks on ll_edit, ll_content and
 * tv_commit to its onClick(). unbind() nulls the field and detaches all three listeners.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class InputDialogActivity_ViewBinding implements Unbinder {
  private InputDialogActivity target;

  private View viewEdit;

  private View viewContent;

  private View viewCommit;

  @UiThread
  public InputDialogActivity_ViewBinding(InputDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialogActivity_ViewBinding(final InputDialogActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // ll_edit gets a listener even though onClick() takes no action for it, so the tap is handled
    // by this view.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewCommit = view;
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
    InputDialogActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
