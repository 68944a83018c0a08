/*
 * Connects ShareActivity's two share options and its cancel button to the activity's onClick
 * through debouncing click listeners, and detaches them in unbind. No views are stored on the
 * activity, only the three clickable views kept here for unbinding.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

/**
 * Holds the activity and the three click targets until unbind.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    private View wxView;
    private View wxCircleView;
    private View cancelView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes this lookup fail at bind time, and the description names the onClick
        // method.
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_circle, "method 'onClick'");
        wxCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        cancelView = view;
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
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        wxView.setOnClickListener(null);
        wxView = null;
        wxCircleView.setOnClickListener(null);
        wxCircleView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
