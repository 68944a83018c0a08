/*
 * Connects an EvaluateDetailActivity to its layout. The two-argument constructor looks up thirteen
 * views by id and stores them in the activity's fields. It then attaches debounced click listeners
 * to the back button and the tv_to_comment view, and both listeners forward to the activity's
 * single onClick. The binding keeps the activity and the two clickable views so that unbind can
 * later null the activity fields and detach the listeners. Construction must happen on the UI
 * thread after the layout is set, and unbind may be called only once.
 */
package com.zenlevel.xu.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private EvaluateDetailActivity target;

    /**
     * Keeps the back view so unbind can remove its listener; view2 does the same for
     * tv_to_comment.
     */
    private View view;
    private View view2;

    @UiThread
    public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window and
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
        this.target = target;

        // Local variable that shadows the view field; assignments through this.view store into the
        // field.
        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class,
        // with the quoted field name in the message, so a layout without one of these views fails
        // here rather than later with a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvWriterName = Utils.findRequiredViewAsType(source, R.id.tv_writer_name, "field 'tvWriterName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llEvaluateContent = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_content, "field 'llEvaluateContent'", LinearLayout.class);
        target.ivAvatarEmpty = Utils.findRequiredViewAsType(source, R.id.iv_avatar_empty, "field 'ivAvatarEmpty'", RoundedImageView.class);
        target.tvWriterNameEmpty = Utils.findRequiredViewAsType(source, R.id.tv_writer_name_empty, "field 'tvWriterNameEmpty'", TextView.class);
        target.llEvaluateEmpty = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_empty, "field 'llEvaluateEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.view = view;
        // The debouncing listener swallows rapid repeat clicks, so one quick double tap does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick; the activity tells the two views apart by
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_comment, "method 'onClick'");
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
        EvaluateDetailActivity target = this.target;
        // A second unbind call fails fast instead of clearing fields on an activity the binding no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivCover = null;
        target.tvName = null;
        target.tvSpec = null;
        target.ivAvatar = null;
        target.tvWriterName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.recyclerView = null;
        target.llEvaluateContent = null;
        target.ivAvatarEmpty = null;
        target.tvWriterNameEmpty = null;
        target.llEvaluateEmpty = null;

        // Here view refers to the field; removing the listeners stops the views from holding
        // references back to the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
