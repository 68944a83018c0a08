/*
 * Connects TrainHomeActivity to its layout. The constructor finds each view by id under the given
 * root, stores nine of them in the activity's fields, and wires four click targets to
 * onClick(View), which tells them apart by id. unbind runs once: it clears those fields and
 * detaches the four listeners so the views stop referencing the activity.
 */
package com.zenlevel.xu.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainHomeActivity_ViewBinding implements Unbinder {
    private TrainHomeActivity target;

    private View brandView;
    private View areaView;
    private View backView;
    private View rightRedView;

    @UiThread
    public TrainHomeActivity_ViewBinding(TrainHomeActivity target) {
        // Roots the lookups at the window's decor view so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainHomeActivity_ViewBinding(final TrainHomeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right_red is both a field and a click target. It is found once as a plain View, cast
        // for the field, and kept in rightRedView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right_red, "field 'tvRightRed' and method 'onClick'");
        target.tvRightRed = Utils.castView(view, R.id.tv_right_red, "field 'tvRightRed'", TextView.class);
        rightRedView = view;
        // Each listener is a DebouncingOnClickListener, which filters rapid repeat clicks before
        // passing the tapped view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The back, brand and area views are click targets only; each is kept in its own field so
        // that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
        brandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        TrainHomeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightRed = null;
        target.bannerView = null;
        target.tvBrand = null;
        target.tvArea = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.loadingLayout = null;
        target.smartRefreshLayout = null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // calling into the released activity.
        rightRedView.setOnClickListener(null);
        rightRedView = null;
        backView.setOnClickListener(null);
        backView = null;
        brandView.setOnClickListener(null);
        brandView = null;
        areaView.setOnClickListener(null);
        areaView = null;
    }
}
