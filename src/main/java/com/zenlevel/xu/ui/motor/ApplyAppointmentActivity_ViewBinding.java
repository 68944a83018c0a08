/*
 * Finds each view ApplyAppointmentActivity needs by resource id, stores it in the Activity's
 * fields, and forwards taps on seven views to its onClick(). The binding keeps its own reference
 * to every clickable view. unbind() then clears the Activity's fields and detaches those
 * listeners. Binding must happen once the layout is inflated, because the ids are looked up from
 * the given root view. Unbinding twice is rejected.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.ClearEditText;

public class ApplyAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ApplyAppointmentActivity target;

  /**
   * These view references exist so unbind() can detach listeners, including from iv_close and
   * ll_select_address, which have no field on the Activity.
   */
  private View viewClearFirstName;

  private View viewClearMobile;

  private View viewGetCode;

  private View viewClearCode;

  private View viewConfirm;

  private View viewClose;

  private View viewSelectAddress;

  @UiThread
  public ApplyAppointmentActivity_ViewBinding(ApplyAppointmentActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the Activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAppointmentActivity_ViewBinding(final ApplyAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // In ButterKnife, findRequiredViewAsType throws when the id is absent or the view has another
    // type, and the quoted text names the field in that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", ClearEditText.class);
    // The view is fetched once and then cast, because it serves both as a field and as a click
    // source. The description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_clear_first_name, "field 'ivClearFirstName' and method 'onClick'");
    target.ivClearFirstName = Utils.castView(view, R.id.iv_clear_first_name, "field 'ivClearFirstName'", ImageView.class);
    viewClearFirstName = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on
    // confirm or get-code reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectSex = Utils.findRequiredViewAsType(source, R.id.tv_select_sex, "field 'tvSelectSex'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_mobile, "field 'ivClearMobile' and method 'onClick'");
    target.ivClearMobile = Utils.castView(view, R.id.iv_clear_mobile, "field 'ivClearMobile'", ImageView.class);
    viewClearMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onClick'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_group_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound for clicks only. The Activity has no field for iv_close or ll_select_address.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onClick'");
    viewSelectAddress = view;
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
    ApplyAppointmentActivity target = this.target;
    // After the first unbind() target is null, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the Activity's references to the view tree. Code that touches
    // these views after unbind() gets null.
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSelectAddress = null;
    target.etFirstName = null;
    target.ivClearFirstName = null;
    target.tvSelectSex = null;
    target.etMobile = null;
    target.ivClearMobile = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.ivClearCode = null;
    target.tvConfirm = null;
    target.radioGroupSex = null;
    target.tvTitle = null;

    // Detaching each listener removes the view's reference back to the Activity through the
    // anonymous listener.
    viewClearFirstName.setOnClickListener(null);
    viewClearFirstName = null;
    viewClearMobile.setOnClickListener(null);
    viewClearMobile = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
  }
}
