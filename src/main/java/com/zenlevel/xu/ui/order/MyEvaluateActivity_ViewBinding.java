/*
 * Connects a MyEvaluateActivity to its layout. The constructor fills twelve view fields: the
 * title, the three tab labels with their dots and underlines, and the two extra tab frames. It
 * then attaches debounced click listeners to the back button and the first three tab frames, all
 * forwarding to the activity's onClick. The four clickable views are kept so that unbind, which
 * may run once, can null the fields and remove each listener.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
    private MyEvaluateActivity target;

    /**
     * view holds the back button and view2 to view4 hold tab frames one to three, kept only so
     * unbind can clear their listeners.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
        // Dots and underlines are plain View fields, so they are looked up without a type check.
        target.dotTab1 = Utils.findRequiredView(source, R.id.dot_tab_1, "field 'dotTab1'");
        target.lineTab1 = Utils.findRequiredView(source, R.id.line_tab_1, "field 'lineTab1'");
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
        target.dotTab2 = Utils.findRequiredView(source, R.id.dot_tab_2, "field 'dotTab2'");
        target.lineTab2 = Utils.findRequiredView(source, R.id.line_tab_2, "field 'lineTab2'");
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
        target.dotTab3 = Utils.findRequiredView(source, R.id.dot_tab_3, "field 'dotTab3'");
        target.lineTab3 = Utils.findRequiredView(source, R.id.line_tab_3, "field 'lineTab3'");
        // The fourth and fifth frames are bound as fields only, with no click listener, so tapping
        // them never reaches onClick.
        target.flTab4 = Utils.findRequiredViewAsType(source, R.id.fl_tab_4, "field 'flTab4'", FrameLayout.class);
        target.flTab5 = Utils.findRequiredViewAsType(source, R.id.fl_tab_5, "field 'flTab5'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab frames have listeners but no fields; onClick maps their ids to tab indexes 0 to
        // 2.
        view = Utils.findRequiredView(source, R.id.fl_tab_1, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_tab_2, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_tab_3, "method 'onClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEvaluateActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTab1 = null;
        target.dotTab1 = null;
        target.lineTab1 = null;
        target.tvTab2 = null;
        target.dotTab2 = null;
        target.lineTab2 = null;
        target.tvTab3 = null;
        target.dotTab3 = null;
        target.lineTab3 = null;
        target.flTab4 = null;
        target.flTab5 = null;

        // Each stored view loses its listener, which drops the anonymous listener's reference to
        // the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
