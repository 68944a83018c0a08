/*
 * Binds ChooseCityActivity's annotated views and back-button click. The constructor looks up the
 * RecyclerView, side bar and back view under source, then installs a debouncing listener that
 * forwards clicks to onClick. unbind undoes this. The one-argument form uses the window's decor
 * view as the root.
 */
package com.zenlevel.xu.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.MyHintSideBar;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View ivBackView;

  @UiThread public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view has another
    // type.
    target.recyclerViewCity =
      Utils.findRequiredViewAsType(source, R.id.recycler_view_city, "field 'recyclerViewCity'",
        RecyclerView.class);
    target.myHintSideBar =
      Utils.findRequiredViewAsType(source, R.id.my_hint_side_bar, "field 'myHintSideBar'",
        MyHintSideBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores clicks that come in quick succession, so repeated taps do
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    ChooseCityActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCity = null;
    target.myHintSideBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
