/*
 * Connects MotorMerchantActivity's annotated view fields and its back-button handler to views in
 * the layout, and undoes that in unbind. The one-argument constructor searches the activity
 * window's decor view. Each lookup uses Butter Knife's required-view helpers, which throw when an
 * id is missing or the view has the wrong type, naming the field or method in the message. The
 * back click goes through DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotorMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released.
   */
  private MotorMerchantActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View viewIvBack;

  @UiThread
  public MotorMerchantActivity_ViewBinding(MotorMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorMerchantActivity_ViewBinding(final MotorMerchantActivity target, View source) {
    this.target = target;

    View view;
    // These writes go straight into the activity's fields, which is why those fields need package
    // access rather than private.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorMerchantActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
