/*
 * Binds MainActivity's tab icons, tab labels and unread dot to the layout, and routes clicks on
 * the four tab containers to the activity's onClick. The constructor finds each view by id under a
 * root view, and unbind clears the activity's fields and removes the click listeners. It must be
 * built after the layout is set and unbound only once.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

/**
 * Keeps the activity and the four tab containers so that unbind can remove their listeners.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View tab0View;
    private View tab1View;
    private View tab2View;
    private View tab3View;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window's decor view, which covers the whole content hierarchy once the
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each icon and label is stored as a typed field; a missing id or a wrong view type fails
        // here, and the description string names the field.
        target.ivTab0 = Utils.findRequiredViewAsType(source, R.id.ivTab0, "field 'ivTab0'", ImageView.class);
        target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tvTab0, "field 'tvTab0'", TextView.class);
        target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.ivTab1, "field 'ivTab1'", ImageView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
        target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.ivTab2, "field 'ivTab2'", ImageView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
        target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.ivTab3, "field 'ivTab3'", ImageView.class);
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
        // ivMineDot is stored as a plain View, so no type check is made.
        target.ivMineDot = Utils.findRequiredView(source, R.id.ivMineDot, "field 'ivMineDot'");
        View view;
        // The four tab containers have no activity field; they only forward clicks, through
        // debouncing listeners that ignore rapid repeated taps.
        view = Utils.findRequiredView(source, R.id.llTab0, "method 'onClick'");
        tab0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTab1, "method 'onClick'");
        tab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTab2, "method 'onClick'");
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTab3, "method 'onClick'");
        tab3View = view;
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
        MainActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTab0 = null;
        target.tvTab0 = null;
        target.ivTab1 = null;
        target.tvTab1 = null;
        target.ivTab2 = null;
        target.tvTab2 = null;
        target.ivTab3 = null;
        target.tvTab3 = null;
        target.ivMineDot = null;

        // Removes the listeners, which capture the activity, before dropping the view references.
        tab0View.setOnClickListener(null);
        tab0View = null;
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
        tab3View.setOnClickListener(null);
        tab3View = null;
    }
}
