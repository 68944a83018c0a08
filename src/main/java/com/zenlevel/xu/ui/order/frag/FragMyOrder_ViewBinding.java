/*
 * Binds the three views FragMyOrder reads to its fields, looking each one up by id in the inflated
 * layout. unbind clears them again.
 */
package com.zenlevel.xu.ui.order.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragMyOrder_ViewBinding implements Unbinder {
    private FragMyOrder target;

    @UiThread
    public FragMyOrder_ViewBinding(FragMyOrder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different class, so
        // the layout must contain all three.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragMyOrder target = this.target;
        // A second unbind call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingLayout = null;
        target.smartRefreshLayout = null;
    }
}
