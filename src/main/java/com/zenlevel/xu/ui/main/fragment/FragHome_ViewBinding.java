/*
 * Attaches a FragHome to its inflated layout: the constructor resolves nine required views by id
 * into the fragment's fields and sends debounced clicks on ll_search to FragHome.onClick(). unbind
 * clears those fields and the listener. The constructor must run before initData uses the views,
 * and unbind may be called only once.
 */
package com.zenlevel.xu.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragHome_ViewBinding implements Unbinder {
  private FragHome target;

  private View llSearchView;

  @UiThread
  public FragHome_ViewBinding(final FragHome target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The click is forwarded without the view, because FragHome.onClick takes no argument and
    // handles only this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.statusHeight = Utils.findRequiredViewAsType(source, R.id.status_height, "field 'statusHeight'", StatusBarHeightView.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragHome target = this.target;
    // A second unbind fails here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.statusHeight = null;
    target.flHeader = null;

    // The listener is removed through the saved view because target.llSearch was just nulled, and
    // the listener still references the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
