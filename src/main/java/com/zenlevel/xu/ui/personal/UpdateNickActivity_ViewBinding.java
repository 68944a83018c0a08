/*
 * Binds UpdateNickActivity's title, edit box, clear icon and save button fields by view id. It
 * routes clicks on the clear icon, save button and back button to the activity's onClick through
 * debouncing listeners. unbind clears those fields and listeners, and it throws if called again.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.ClearEditText;

public class UpdateNickActivity_ViewBinding implements Unbinder {
  private UpdateNickActivity target;

  /**
   * Click-target views kept for unbind. iv_back has no field on the activity, so viewIvBack is its
   * only reference.
   */
  private View viewIvClearEdit;

  private View viewTvRightRed;

  private View viewIvBack;

  @UiThread
  public UpdateNickActivity_ViewBinding(UpdateNickActivity target) {
    // Searches the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickActivity_ViewBinding(final UpdateNickActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditText.class);
    // The clear icon is both a field and a click target, so one lookup serves the cast and the
    // listener; the save button below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_clear_edit, "field 'ivClearEdit' and method 'onClick'");
    target.ivClearEdit = Utils.castView(view, R.id.iv_clear_edit, "field 'ivClearEdit'", ImageView.class);
    viewIvClearEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_red, "field 'tvRightRed' and method 'onClick'");
    target.tvRightRed = Utils.castView(view, R.id.tv_right_red, "field 'tvRightRed'", TextView.class);
    viewTvRightRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back is a click target only, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    UpdateNickActivity target = this.target;
    // A null target means a previous unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.ivClearEdit = null;
    target.tvRightRed = null;

    // Detaching the listeners drops the references from these views back to the activity.
    viewIvClearEdit.setOnClickListener(null);
    viewIvClearEdit = null;
    viewTvRightRed.setOnClickListener(null);
    viewTvRightRed = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
