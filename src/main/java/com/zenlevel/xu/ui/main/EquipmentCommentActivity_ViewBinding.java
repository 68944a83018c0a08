/*
 * Connects EquipmentCommentActivity's annotated fields and back handler to the views of its
 * layout. The constructor looks up the title, both radio buttons and the radio group under the
 * source view and stores them in the activity's fields, then routes taps on the back view to the
 * activity's onClick. unbind clears those fields and the listener, and may run only once.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class EquipmentCommentActivity_ViewBinding implements Unbinder {
  private EquipmentCommentActivity target;

  private View backView;

  @UiThread
  public EquipmentCommentActivity_ViewBinding(EquipmentCommentActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentCommentActivity_ViewBinding(final EquipmentCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button_2, "field 'radioButton2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The back view is not stored in the activity; only this binding keeps it, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentCommentActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioGroup = null;

    // Dropping the listener and the view lets them no longer reach the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
