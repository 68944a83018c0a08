/*
 * Connects an ExpressDetailActivity to its layout. The constructor fills the activity's six view
 * fields by id and attaches debounced click listeners to tv_copy_no and iv_back, both calling the
 * activity's onClick. The clickable views are kept so that unbind, which may be called once, can
 * null the fields and remove the listeners.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ExpressDetailActivity_ViewBinding implements Unbinder {
    private ExpressDetailActivity target;

    /**
     * Holds tv_copy_no, which is both a field and a click target; view2 holds the back button.
     */
    private View view;
    private View view2;

    @UiThread
    public ExpressDetailActivity_ViewBinding(ExpressDetailActivity target) {
        // Searches the whole window from its decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressDetailActivity_ViewBinding(final ExpressDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        // tv_copy_no is looked up once and then cast, because the same view both fills tvCopyNo
        // and receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_copy_no, "field 'tvCopyNo' and method 'onClick'");
        target.tvCopyNo = Utils.castView(view, R.id.tv_copy_no, "field 'tvCopyNo'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSentTime = Utils.findRequiredViewAsType(source, R.id.tv_sent_time, "field 'tvSentTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2 = view;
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
        ExpressDetailActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCompany = null;
        target.tvNo = null;
        target.tvCopyNo = null;
        target.tvSentTime = null;
        target.recyclerView = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
