/*
 * Connects EditUserInfoActivity's four view fields and the clicks of four views (back arrow,
 * avatar row, nickname row and sex row) to views found by id, and undoes that on unbind. Every
 * click listener forwards the clicked view to the same onClick(View), which then branches on the
 * view's id. The constructor does required lookups, so a layout missing any of these ids fails at
 * bind time. unbind clears the fields and listeners, and can run only once per binding.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    private EditUserInfoActivity target;

    /**
     * One reference per clickable view, kept only so unbind can detach its listener.
     */
    private View backView;
    private View avatarView;
    private View nickView;
    private View sexView;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // The local view variable is reused for each lookup, so each result is saved to its own
        // field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so onClick can tell the four sources apart by
                // id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same forwarding for the avatar row, which leads to pickAvatar.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClick'");
        nickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same forwarding for the nickname row.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same forwarding for the sex row.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // Target is cleared right after this check, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivAvatar = null;
        target.tvNick = null;
        target.tvSex = null;

        // Removing each listener stops the views from keeping a reference to the binding and,
        // through it, to the activity.
        backView.setOnClickListener(null);
        backView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        nickView.setOnClickListener(null);
        nickView = null;
        sexView.setOnClickListener(null);
        sexView = null;
    }
}
