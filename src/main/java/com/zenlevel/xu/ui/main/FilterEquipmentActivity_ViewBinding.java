/*
 * Connects FilterEquipmentActivity's annotated fields and its onClick handler to the views of a
 * layout. The constructor finds each view by id, casts it to the field's type and assigns it on
 * the activity. It also gives four clickable views listeners that forward to onClick. It keeps the
 * target and those four views so unbind can clear every field and remove the listeners, after
 * which the binding cannot be used again.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class FilterEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private FilterEquipmentActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the other three view fields
   * serve the same purpose.
   */
  private View viewTvRest;

  private View viewTvConfirm;

  private View viewLlArrowClassify;

  private View viewLlArrowBrand;

  /**
   * Binds against the activity's whole window, so the content layout must already be set.
   */
  @UiThread
  public FilterEquipmentActivity_ViewBinding(FilterEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterEquipmentActivity_ViewBinding(final FilterEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is not in the
    // layout, and castView fails when the view is of another type.
    view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
    viewTvRest = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // processed on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    target.tvClassifyText = Utils.findRequiredViewAsType(source, R.id.tv_classify_text, "field 'tvClassifyText'", TextView.class);
    target.ivArrowClassify = Utils.findRequiredViewAsType(source, R.id.iv_arrow_classify, "field 'ivArrowClassify'", ImageView.class);
    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'recyclerViewClassify'", RecyclerView.class);
    target.tvBrandText = Utils.findRequiredViewAsType(source, R.id.tv_brand_text, "field 'tvBrandText'", TextView.class);
    target.ivArrowBrand = Utils.findRequiredViewAsType(source, R.id.iv_arrow_brand, "field 'ivArrowBrand'", ImageView.class);
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", EditText.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The arrow rows have no field; only their click is bound.
    view = Utils.findRequiredView(source, R.id.ll_arrow_classify, "method 'onClick'");
    viewLlArrowClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrow_brand, "method 'onClick'");
    viewLlArrowBrand = view;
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
    FilterEquipmentActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRest = null;
    target.tvConfirm = null;
    target.llConfirm = null;
    target.tvClassifyText = null;
    target.ivArrowClassify = null;
    target.recyclerViewClassify = null;
    target.tvBrandText = null;
    target.ivArrowBrand = null;
    target.recyclerViewBrand = null;
    target.tvMinPrice = null;
    target.tvMaxPrice = null;
    target.scrollView = null;

    // Removing the listeners drops their references to the activity.
    viewTvRest.setOnClickListener(null);
    viewTvRest = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewLlArrowClassify.setOnClickListener(null);
    viewLlArrowClassify = null;
    viewLlArrowBrand.setOnClickListener(null);
    viewLlArrowBrand = null;
  }
}
