/*
 * Binds PublishActivity's view fields and sends clicks on the hint, the publish button and the
 * back icon to its onClick, then reverses all of this in unbind. Views are looked up by id under
 * the given root, so a missing or wrongly typed view fails in the constructor. Each clickable view
 * is kept in its own field so that unbind can detach its listener after the target's fields are
 * cleared.
 */
package com.zenlevel.xu.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;

    private View llHintView;
    private View ivBackView;
    private View tvPublishView;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onClick'");
        target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        llHintView = view;
        // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a double
        // tap on publish does not start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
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
        PublishActivity target = this.target;
        // Unbinding is allowed once; the target is set to null first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.etContent = null;
        target.llHint = null;
        target.tvCount = null;
        target.tvPublish = null;

        llHintView.setOnClickListener(null);
        llHintView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
