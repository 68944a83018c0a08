/*
 * Connects AppointmentDriveActivity's annotated view fields and its back-arrow click to views
 * found by id, and undoes that on unbind. The constructor looks up the title, the list, the
 * loading layout and the refresh layout, and sets a listener on the back arrow that calls the
 * activity's onClick(). Each lookup is a required one, so a layout missing any of these ids fails
 * at bind time instead of leaving a null field.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointmentDriveActivity_ViewBinding implements Unbinder {
    private AppointmentDriveActivity target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View backView;

    @UiThread
    public AppointmentDriveActivity_ViewBinding(AppointmentDriveActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentDriveActivity_ViewBinding(final AppointmentDriveActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // A debouncing listener ignores a rapid repeat click, so one tap closes the screen only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentDriveActivity target = this.target;
        // A second unbind throws; target is cleared right after this check so that the check
        // works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.loadingLayout = null;
        target.smartRefreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
