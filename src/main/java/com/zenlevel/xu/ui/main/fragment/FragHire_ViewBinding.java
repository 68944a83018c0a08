/*
 * Wires a FragHire instance to its inflated layout: the constructor looks up each required view by
 * id, stores the typed ones in the target's fields, and routes clicks on seven views to
 * target.onClick(View); unbind reverses both. The constructor must run before the target touches
 * any bound field, and unbind may run only once, since it clears the target reference it checks.
 * Every view that carries a click listener is also held in this class's own fields. Several of
 * them (the heat, monthly-rent, brand, filter and clear-condition rows) have no field on the
 * target, so these fields are the only way to reach them when the listeners are removed.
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

/**
 * Holds the bound target until unbind is called; a null target afterwards marks the bindings as
 * cleared.
 */
public class FragHire_ViewBinding implements Unbinder {
  private FragHire target;

  /**
   * Each View field below keeps a reference to one clicked view only so that unbind can detach its
   * listener.
   */
  private View llSearchView;

  private View llBrandView;

  private View llHeatView;

  private View tvSynthesizeView;

  private View llFilterView;

  private View llMonthlyRentView;

  private View llClearConditionView;

  @UiThread
  public FragHire_ViewBinding(final FragHire target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field cast and a click listener.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicatorView'", IndicatorView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // ll_search is looked up untyped first so that the same instance can be cast into
    // target.llSearch and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches target.onClick only once. The tapped view is passed on so that onClick
    // can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.recyclerViewCondition = Utils.findRequiredViewAsType(source, R.id.recycler_view_condition, "field 'recyclerViewCondition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    tvSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
    target.ivHeatUp = Utils.findRequiredViewAsType(source, R.id.iv_heat_up, "field 'ivHeatUp'", ImageView.class);
    target.ivHeatDown = Utils.findRequiredViewAsType(source, R.id.iv_heat_down, "field 'ivHeatDown'", ImageView.class);
    target.tvMonthlyRent = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rent, "field 'tvMonthlyRent'", TextView.class);
    target.ivMonthlyRentUp = Utils.findRequiredViewAsType(source, R.id.iv_monthly_rent_up, "field 'ivMonthlyRentUp'", ImageView.class);
    target.ivMonthlyRentDown = Utils.findRequiredViewAsType(source, R.id.iv_monthly_rent_down, "field 'ivMonthlyRentDown'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    // ll_heat, ll_monthly_rent, ll_brand, ll_filter and ll_clear_condition are bound for clicks
    // only. The target gets no field for these rows, only the text and arrow views bound above.
    view = Utils.findRequiredView(source, R.id.ll_heat, "method 'onClick'");
    llHeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monthly_rent, "method 'onClick'");
    llMonthlyRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    llBrandView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_clear_condition, "method 'onClick'");
    llClearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once. After it returns, the target's bound fields are null and the
   * views no longer call back into the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragHire target = this.target;
    // The target reference doubles as the bound flag, so a second call fails here instead of
    // reaching the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references into the view hierarchy, so the views can
    // be collected while the target lives on.
    target.smartRefreshLayout = null;
    target.indicatorView = null;
    target.banner = null;
    target.recyclerView = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.scrollView = null;
    target.llCondition = null;
    target.recyclerViewCondition = null;
    target.tvSynthesize = null;
    target.tvHeat = null;
    target.ivHeatUp = null;
    target.ivHeatDown = null;
    target.tvMonthlyRent = null;
    target.ivMonthlyRentUp = null;
    target.ivMonthlyRentDown = null;
    target.tvBrand = null;
    target.ivBrand = null;
    target.tvFilter = null;
    target.ivFilter = null;

    // Listeners are removed explicitly because each anonymous listener holds the target, and the
    // views would otherwise keep it reachable.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvSynthesizeView.setOnClickListener(null);
    tvSynthesizeView = null;
    llHeatView.setOnClickListener(null);
    llHeatView = null;
    llMonthlyRentView.setOnClickListener(null);
    llMonthlyRentView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llClearConditionView.setOnClickListener(null);
    llClearConditionView = null;
  }
}
