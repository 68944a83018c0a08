/*
 * Connects SelectAddressActivity's annotated fields to views in its layout, and sends taps on the
 * close icon and the three level tabs to the activity's onClick. unbind releases all of them. Each
 * required view is looked up by id, and the string passed along names the field or method, so a
 * missing or wrongly typed view fails with a readable message. The city and district tab
 * containers are both fields and click targets, while the close icon and the province tab are
 * click targets only.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Holders for the four clickable views, kept so that unbind can detach their listeners.
   * ivCloseView and flProvinceView are the only references to those two views here.
   */
  private View flCityView;
  private View flDistrictView;
  private View ivCloseView;
  private View flProvinceView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The underline views are bound as plain View, so no type check is made for them.
    target.lineProvince = Utils.findRequiredView(source, R.id.line_province, "field 'lineProvince'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.lineDistrict = Utils.findRequiredView(source, R.id.line_district, "field 'lineDistrict'");
    target.recyclerViewProvince = Utils.findRequiredViewAsType(source, R.id.recycler_view_province, "field 'recyclerViewProvince'", RecyclerView.class);
    target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.recycler_view_city, "field 'recyclerViewCity'", RecyclerView.class);
    target.recyclerViewDistrict = Utils.findRequiredViewAsType(source, R.id.recycler_view_district, "field 'recyclerViewDistrict'", RecyclerView.class);
    // Found once and reused: the FrameLayout cast fills the field, and then the same view gets the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.fl_city, "field 'flCity' and method 'onClick'");
    target.flCity = Utils.castView(view, R.id.fl_city, "field 'flCity'", FrameLayout.class);
    flCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_district, "field 'flDistrict' and method 'onClick'");
    target.flDistrict = Utils.castView(view, R.id.fl_district, "field 'flDistrict'", FrameLayout.class);
    flDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon and the province tab have no activity field, so only a listener is installed
    // for each.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_province, "method 'onClick'");
    flProvinceView = view;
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
    SelectAddressActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.lineProvince = null;
    target.tvCity = null;
    target.lineCity = null;
    target.tvDistrict = null;
    target.lineDistrict = null;
    target.recyclerViewProvince = null;
    target.recyclerViewCity = null;
    target.recyclerViewDistrict = null;
    target.flCity = null;
    target.flDistrict = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    flCityView.setOnClickListener(null);
    flCityView = null;
    flDistrictView.setOnClickListener(null);
    flDistrictView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    flProvinceView.setOnClickListener(null);
    flProvinceView = null;
  }
}
