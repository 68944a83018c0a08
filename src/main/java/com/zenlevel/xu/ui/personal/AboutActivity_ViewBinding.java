/*
 * Connects AboutActivity to its layout: the constructor looks up two text views and three
 * clickable views by id, stores the text views in the activity's fields and routes clicks on the
 * others to AboutActivity.onClick through ButterKnife's DebouncingOnClickListener. The clickable
 * views are kept in fields so unbind can detach their listeners and drop every reference; unbind
 * may run only once.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View viewAgreement;
    private View viewPrivatePolicy;
    private View viewBack;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw, naming the quoted field or method,
        // when the id is absent, so a layout change shows up here at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_agreement, "method 'onClick'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_private_policy, "method 'onClick'");
        viewPrivatePolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvVersion = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewPrivatePolicy.setOnClickListener(null);
        viewPrivatePolicy = null;
    }
}
