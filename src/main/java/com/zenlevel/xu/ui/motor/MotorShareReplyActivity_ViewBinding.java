/*
 * Binds the reply screen's views. The two-argument constructor fills the activity's three view
 * fields from the source root and routes clicks on the close view to the activity's no-argument
 * onClick. unbind nulls those fields and detaches that listener, and a second call throws.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotorShareReplyActivity_ViewBinding implements Unbinder {
    private MotorShareReplyActivity target;

    private View viewClose;

    @UiThread
    public MotorShareReplyActivity_ViewBinding(MotorShareReplyActivity target) {
        // Uses the window decor view as the root, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MotorShareReplyActivity_ViewBinding(final MotorShareReplyActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no view argument, so the click is forwarded without
                // v.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MotorShareReplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingLayout = null;
        target.smartRefreshLayout = null;

        // Detaching the listener drops its captured reference to the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
