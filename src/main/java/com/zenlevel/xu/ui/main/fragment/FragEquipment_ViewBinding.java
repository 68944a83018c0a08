/*
 * Binds the views of an inflated layout to fields of a FragEquipment instance and sends clicks on
 * seven of those views to its single onClick method. The constructor looks up each view by
 * resource id inside the source view and casts it to the field's declared type. For each clickable
 * view it keeps a private reference so that unbind can remove the listener later. unbind may run
 * only once after construction: it nulls the target's fields and detaches every listener, and a
 * second call throws.
 */
package com.zenlevel.xu.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragEquipment_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind runs; null means the bindings are already cleared, and
   * unbind checks this as its guard.
   */
  private FragEquipment target;

  /**
   * These seven view fields exist only so unbind can clear their click listeners. The heat, price,
   * filter and shopping-cart views have no field on the target, so these fields are their only
   * stored references.
   */
  private View llSearchView;

  private View llConditionHeatView;

  private View tvConditionSynthesizeView;

  private View llConditionPriceView;

  private View llFilterView;

  private View flToShoppingCartView;

  private View llClearConditionView;

  /**
   * Lookups and listener setup touch views, so this must run on the main thread, after the source
   * layout has been inflated.
   */
  @UiThread
  public FragEquipment_ViewBinding(final FragEquipment target, View source) {
    this.target = target;

    // Reused for each clickable view so its listener can be set after the lookup or cast.
    View view;
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicatorView'", IndicatorView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a LinearLayout. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener ignores a repeat tap until its posted reset runs, so a double tap
    // within one frame reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, so the target must tell the views apart by
        // v's id.
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_synthesize, "field 'tvConditionSynthesize' and method 'onClick'");
    target.tvConditionSynthesize = Utils.castView(view, R.id.tv_condition_synthesize, "field 'tvConditionSynthesize'", TextView.class);
    tvConditionSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvConditionHeat = Utils.findRequiredViewAsType(source, R.id.tv_condition_heat, "field 'tvConditionHeat'", TextView.class);
    target.ivConditionHeatUp = Utils.findRequiredViewAsType(source, R.id.iv_condition_heat_up, "field 'ivConditionHeatUp'", ImageView.class);
    target.ivConditionHeatDown = Utils.findRequiredViewAsType(source, R.id.iv_condition_heat_down, "field 'ivConditionHeatDown'", ImageView.class);
    target.tvConditionPrice = Utils.findRequiredViewAsType(source, R.id.tv_condition_price, "field 'tvConditionPrice'", TextView.class);
    target.ivConditionPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_condition_price_up, "field 'ivConditionPriceUp'", ImageView.class);
    target.ivConditionPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_condition_price_down, "field 'ivConditionPriceDown'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.recyclerViewCondition = Utils.findRequiredViewAsType(source, R.id.recycler_view_condition, "field 'recyclerViewCondition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_condition, "field 'llClearCondition' and method 'onClick'");
    target.llClearCondition = Utils.castView(view, R.id.ll_clear_condition, "field 'llClearCondition'", LinearLayout.class);
    llClearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'", TextView.class);
    // Bound for its click only; the heat label and arrows inside it are bound separately above.
    view = Utils.findRequiredView(source, R.id.ll_condition_heat, "method 'onClick'");
    llConditionHeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_condition_price, "method 'onClick'");
    llConditionPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks here, like the other click-only views, go through the shared onClick; the cart count
    // is shown in tvShoppingCartNum.
    view = Utils.findRequiredView(source, R.id.fl_to_shopping_cart, "method 'onClick'");
    flToShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragEquipment target = this.target;
    // A second unbind call fails here instead of hitting null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call stops at the check above.
    this.target = null;

    // Drops the target's references to the view tree so it can be collected once the layout is
    // gone; the target must not use these fields after unbind.
    target.indicatorView = null;
    target.banner = null;
    target.recyclerView = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.scrollView = null;
    target.tvConditionSynthesize = null;
    target.tvConditionHeat = null;
    target.ivConditionHeatUp = null;
    target.ivConditionHeatDown = null;
    target.tvConditionPrice = null;
    target.ivConditionPriceUp = null;
    target.ivConditionPriceDown = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.recyclerViewCondition = null;
    target.llClearCondition = null;
    target.llCondition = null;
    target.smartRefreshLayout = null;
    target.tvShoppingCartNum = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // target reachable. Nulling the stored views afterwards releases this object's own references.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvConditionSynthesizeView.setOnClickListener(null);
    tvConditionSynthesizeView = null;
    llClearConditionView.setOnClickListener(null);
    llClearConditionView = null;
    llConditionHeatView.setOnClickListener(null);
    llConditionHeatView = null;
    llConditionPriceView.setOnClickListener(null);
    llConditionPriceView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    flToShoppingCartView.setOnClickListener(null);
    flToShoppingCartView = null;
  }
}
