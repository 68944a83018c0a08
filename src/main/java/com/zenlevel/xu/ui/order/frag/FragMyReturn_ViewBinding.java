/*
 * Sets the fragment's three view fields from views found by id in the given root view, and nulls
 * them again on unbind. Each lookup is required and type-checked, so a missing id or a view of the
 * wrong type makes binding throw, with the field name in the message.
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

public class FragMyReturn_ViewBinding implements Unbinder {
    private FragMyReturn target;

    @UiThread
    public FragMyReturn_ViewBinding(FragMyReturn target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragMyReturn target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the fragment before it clears the fields.
        this.target = null;

        target.recyclerView = null;
        target.loadingLayout = null;
        target.smartRefreshLayout = null;
    }
}
