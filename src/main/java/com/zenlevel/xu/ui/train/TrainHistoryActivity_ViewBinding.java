/*
 * Connects TrainHistoryActivity to its layout. The constructor looks up the title, list, loading
 * and refresh views by id, stores them in the activity's fields, and wires the back button to the
 * activity's no-argument onClick. unbind reverses this once: it clears the fields and the listener
 * so the views no longer reference the activity.
 */
package com.zenlevel.xu.ui.train;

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

public class TrainHistoryActivity_ViewBinding implements Unbinder {
    private TrainHistoryActivity target;

    private View backView;

    @UiThread
    public TrainHistoryActivity_ViewBinding(TrainHistoryActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainHistoryActivity_ViewBinding(final TrainHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The back button is only a click target, not a field, so it is kept in backView for
        // unbind to detach.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        TrainHistoryActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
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
