/*
 * Sets the activity's loading text view from a view found by id and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, and a missing or wrongly
 * typed view makes binding throw.
 */
package com.zenlevel.xu.ui.oss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class UpLoadActivity_ViewBinding implements Unbinder {
    private UpLoadActivity target;

    @UiThread
    public UpLoadActivity_ViewBinding(UpLoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpLoadActivity_ViewBinding(UpLoadActivity target, View source) {
        this.target = target;

        target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'tvLoadingText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoadActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoadingText = null;
    }
}
