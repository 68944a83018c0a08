/*
 * Binds MotorHouseActivity's recycler view and letter side bar, and routes taps on the back icon
 * and search bar to its onClick. unbind nulls those fields and detaches both listeners. It throws
 * if called again after the first time.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.MyHintSideBar;

public class MotorHouseActivity_ViewBinding implements Unbinder {
  private MotorHouseActivity target;

  private View viewIvBack;

  private View viewLlSearch;

  @UiThread
  public MotorHouseActivity_ViewBinding(MotorHouseActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorHouseActivity_ViewBinding(final MotorHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.myHintSideBar = Utils.findRequiredViewAsType(source, R.id.my_hint_side_bar, "field 'myHintSideBar'", MyHintSideBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener filters rapid repeated taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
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
    // A local copy is kept so the activity's fields can still be cleared after this.target is
    // nulled.
    MotorHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.recyclerView = null;
    target.myHintSideBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
