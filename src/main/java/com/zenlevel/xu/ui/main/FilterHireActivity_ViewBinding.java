/*
 * Binds the filter screen's views and click handlers to a FilterHireActivity and later releases
 * them. The constructor looks up each required view by id under a root view, stores the typed
 * views in the activity's fields, and attaches click listeners that all forward to the activity's
 * single onClick. unbind reverses this by nulling those fields and detaching every listener.
 * Binding must happen after the activity's layout exists, and unbind may run only once per
 * binding.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

/**
 * Holds the activity and every clickable view until unbind, so that the listeners can be removed
 * again.
 */
public class FilterHireActivity_ViewBinding implements Unbinder {
    private FilterHireActivity target;
    /**
     * Five clickable views are kept here because unbind needs them, not the activity, to remove
     * their listeners; only tv_confirm is also stored on the activity.
     */
    private View tvConfirmView;
    private View tvRestView;
    private View arrowTypeView;
    private View arrowDisplacementView;
    private View transparentView;

    @UiThread
    public FilterHireActivity_ViewBinding(FilterHireActivity target) {
        // Uses the window's decor view as the search root, so the whole window hierarchy is
        // searched; call this only after the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterHireActivity_ViewBinding(FilterHireActivity target, View source) {
        this.target = target;

        View view;
        // tv_confirm is both a field and a click target, so it is looked up once and then cast;
        // the description names both uses, which ButterKnife puts in its error if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each lookup fails immediately if the id is absent from the layout or the view has a
        // different type, rather than leaving a null field.
        target.ivArrowType = Utils.findRequiredViewAsType(source, R.id.iv_arrow_type, "field 'ivArrowType'", ImageView.class);
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
        target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", EditText.class);
        target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", EditText.class);
        target.ivArrowDisplacement = Utils.findRequiredViewAsType(source, R.id.iv_arrow_displacement, "field 'ivArrowDisplacement'", ImageView.class);
        target.recyclerViewDisplacement = Utils.findRequiredViewAsType(source, R.id.recycler_view_displacement, "field 'recyclerViewDisplacement'", RecyclerView.class);
        target.tvTypeText = Utils.findRequiredViewAsType(source, R.id.tv_type_text, "field 'tvTypeText'", TextView.class);
        target.tvDisplacementText = Utils.findRequiredViewAsType(source, R.id.tv_displacement_text, "field 'tvDisplacementText'", TextView.class);
        // tv_rest and the four views after it only forward clicks; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_rest, "method 'onClick'");
        tvRestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_arrow_type, "method 'onClick'");
        arrowTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_arrow_displacement, "method 'onClick'");
        arrowDisplacementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_transparent, "method 'onClick'");
        transparentView = view;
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
        FilterHireActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field on the activity so nothing reads a view after the binding is
        // released.
        target.tvConfirm = null;
        target.ivArrowType = null;
        target.recyclerViewType = null;
        target.tvMinPrice = null;
        target.tvMaxPrice = null;
        target.ivArrowDisplacement = null;
        target.recyclerViewDisplacement = null;
        target.tvTypeText = null;
        target.tvDisplacementText = null;

        // Detaching the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvRestView.setOnClickListener(null);
        tvRestView = null;
        arrowTypeView.setOnClickListener(null);
        arrowTypeView = null;
        arrowDisplacementView.setOnClickListener(null);
        arrowDisplacementView = null;
        transparentView.setOnClickListener(null);
        transparentView = null;
    }
}
