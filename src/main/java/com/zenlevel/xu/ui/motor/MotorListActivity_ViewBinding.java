/*
 * Connects MotorListActivity's annotated fields to views in its layout and routes clicks on eight
 * views to the activity's onClick. Each clickable view is kept in a field so unbind can remove its
 * listener, and unbind also nulls every bound field on the activity and may run only once. Views
 * are looked up by id under the given source view, and a missing view or one of the wrong type
 * stops binding with an exception whose message names the field or method.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotorListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private MotorListActivity target;

    /**
     * Views holding click listeners, kept only so unbind can detach them.
     */
    private View synthesizeView;
    private View heatView;
    private View clearConditionView;
    private View backView;
    private View searchView;
    private View monthlyRentView;
    private View brandView;
    private View filterView;

    @UiThread
    public MotorListActivity_ViewBinding(MotorListActivity target) {
        // Binding from the activity alone searches its whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below runs against source, so it must contain all the ids bound here.
     */
    @UiThread
    public MotorListActivity_ViewBinding(final MotorListActivity target, View source) {
        this.target = target;

        View view;
        // tv_synthesize is both a bound field and a click source, so one lookup serves the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
        target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
        synthesizeView = view;
        // DebouncingOnClickListener forwards to doClick while filtering out rapid repeat clicks;
        // every listener here calls the single onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views with no click binding are found and cast in one call.
        target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
        target.ivHeatUp = Utils.findRequiredViewAsType(source, R.id.iv_heat_up, "field 'ivHeatUp'", ImageView.class);
        target.ivHeatDown = Utils.findRequiredViewAsType(source, R.id.iv_heat_down, "field 'ivHeatDown'", ImageView.class);
        // ll_heat gets the same field-plus-listener treatment as tv_synthesize.
        view = Utils.findRequiredView(source, R.id.ll_heat, "field 'llHeat' and method 'onClick'");
        target.llHeat = Utils.castView(view, R.id.ll_heat, "field 'llHeat'", LinearLayout.class);
        heatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvMonthlyRent = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rent, "field 'tvMonthlyRent'", TextView.class);
        target.ivMonthlyRentUp = Utils.findRequiredViewAsType(source, R.id.iv_monthly_rent_up, "field 'ivMonthlyRentUp'", ImageView.class);
        target.ivMonthlyRentDown = Utils.findRequiredViewAsType(source, R.id.iv_monthly_rent_down, "field 'ivMonthlyRentDown'", ImageView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.recyclerViewCondition = Utils.findRequiredViewAsType(source, R.id.recycler_view_condition, "field 'recyclerViewCondition'", RecyclerView.class);
        // The clear-conditions row is likewise both a field and a click source.
        view = Utils.findRequiredView(source, R.id.ll_clear_condition, "field 'llClearCondition' and method 'onClick'");
        target.llClearCondition = Utils.castView(view, R.id.ll_clear_condition, "field 'llClearCondition'", LinearLayout.class);
        clearConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        // These five views have no field on the activity; only their listeners are set, and the
        // error description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_monthly_rent, "method 'onClick'");
        monthlyRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
        brandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MotorListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding drops its own reference to the activity.
        this.target = null;

        // Field references on the activity are dropped so it no longer holds these views after
        // unbind.
        target.tvSynthesize = null;
        target.tvHeat = null;
        target.ivHeatUp = null;
        target.ivHeatDown = null;
        target.llHeat = null;
        target.tvMonthlyRent = null;
        target.ivMonthlyRentUp = null;
        target.ivMonthlyRentDown = null;
        target.tvBrand = null;
        target.ivBrand = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.recyclerViewCondition = null;
        target.llClearCondition = null;
        target.llCondition = null;
        target.recyclerView = null;
        target.loadingLayout = null;
        target.smartRefreshLayout = null;

        // Listeners are removed before the stored views are released, because each listener holds
        // the activity through the captured target.
        synthesizeView.setOnClickListener(null);
        synthesizeView = null;
        heatView.setOnClickListener(null);
        heatView = null;
        clearConditionView.setOnClickListener(null);
        clearConditionView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        monthlyRentView.setOnClickListener(null);
        monthlyRentView = null;
        brandView.setOnClickListener(null);
        brandView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
