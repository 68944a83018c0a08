/*
 * Wires TwoFragActivity's view fields and click handler to its layout. The constructor looks up
 * each required view by id and assigns it to the matching activity field. It routes the back
 * button and both tab containers to the activity's onClick through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once.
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

public class TwoFragActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private TwoFragActivity target;

  /**
   * Views with click listeners are kept here so unbind can clear them. The tab containers have no
   * field on the activity, so these are the only references to them.
   */
  private View viewIvBack;

  private View viewFlTab1;

  private View viewFlTab2;

  @UiThread
  public TwoFragActivity_ViewBinding(TwoFragActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoFragActivity_ViewBinding(final TwoFragActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target, so one lookup serves the ImageView cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every click is forwarded to onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.lineTab1 = Utils.findRequiredView(source, R.id.line_tab_1, "field 'lineTab1'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.lineTab2 = Utils.findRequiredView(source, R.id.line_tab_2, "field 'lineTab2'");
    // The tab containers are click targets only, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.fl_tab_1, "method 'onClick'");
    viewFlTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_2, "method 'onClick'");
    viewFlTab2 = view;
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
    TwoFragActivity target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTab1 = null;
    target.lineTab1 = null;
    target.tvTab2 = null;
    target.lineTab2 = null;

    // Detaching the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFlTab1.setOnClickListener(null);
    viewFlTab1 = null;
    viewFlTab2.setOnClickListener(null);
    viewFlTab2 = null;
  }
}
