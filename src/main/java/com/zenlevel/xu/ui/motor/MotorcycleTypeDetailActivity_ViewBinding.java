/*
 * Connects the views of MotorcycleTypeDetailActivity's layout to its fields and sends clicks from
 * thirteen views to its single onClick(View) method, using ButterKnife's lookup helpers. The
 * two-argument constructor does all the work. Each lookup by resource id throws an exception
 * naming the field or method if the view is missing or has the wrong type, so the layout must
 * contain every id used here. Views that only carry a click handler are kept in private fields so
 * unbind() can later detach their listeners. unbind() may run once: it clears the activity's view
 * fields and the listeners, then drops the activity reference.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.StatusBarHeightView;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;

public class MotorcycleTypeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind(), and a null value is how a
   * second unbind() call is detected.
   */
  private MotorcycleTypeDetailActivity activity;

  /**
   * Each view that received a click listener is kept here only so unbind() can remove it.
   * llCollect and llMoreStore are also stored on the activity; the rest exist only here.
   */
  private View collectLayout;
  private View moreStoreLayout;
  private View calculateView;
  private View askPriceView;
  private View appointmentView;
  private View rentView;
  private View paramsSettingView;
  private View toBrandView;
  private View toPublishView;
  private View morePublisherView;
  private View backView;
  private View shareView;
  private View qiugouView;

  @UiThread
  public MotorcycleTypeDetailActivity_ViewBinding(MotorcycleTypeDetailActivity activity) {
    // Binds against the window's decor view, so every id is searched across the whole window
    // content. The activity's content view must already be set, or the required lookups below
    // fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MotorcycleTypeDetailActivity_ViewBinding(final MotorcycleTypeDetailActivity activity,
      View source) {
    this.activity = activity;

    activity.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);

    // One lookup serves both the field and the click handler. The description names both, so a
    // missing id reports which binding failed.
    View v = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    // castView checks the type and throws if the view found for ll_collect is not a LinearLayout.
    activity.llCollect = Utils.castView(v, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectLayout = v;
    // DebouncingOnClickListener ignores further clicks on any view that uses it until a task it
    // posts to the main thread has run. Rapid taps on two of these buttons therefore do not both
    // reach onClick.
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so the activity's onClick must tell the
        // thirteen sources apart by view id.
        activity.onClick(v);
      }
    });

    // Plain field bindings. Each view is found and type-checked in the source tree, and their
    // order relative to the click bindings has no effect.
    activity.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvGuidingPrice = Utils.findRequiredViewAsType(source, R.id.tv_guiding_price, "field 'tvGuidingPrice'", TextView.class);
    activity.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    activity.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    activity.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    activity.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    activity.recyclerViewShare = Utils.findRequiredViewAsType(source, R.id.recycler_view_share, "field 'recyclerViewShare'", RecyclerView.class);
    activity.ivPublisherAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar1, "field 'ivPublisherAvatar1'", RoundedImageView.class);
    activity.ivPublisherAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar2, "field 'ivPublisherAvatar2'", RoundedImageView.class);
    activity.ivPublisherAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar3, "field 'ivPublisherAvatar3'", RoundedImageView.class);
    activity.ivPublisherAvatar4 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar4, "field 'ivPublisherAvatar4'", RoundedImageView.class);
    activity.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    activity.tvLookAllStore = Utils.findRequiredViewAsType(source, R.id.tv_look_all_store, "field 'tvLookAllStore'", TextView.class);

    // Reusing v is harmless because its previous value is already kept in collectLayout.
    v = Utils.findRequiredView(source, R.id.ll_more_store, "field 'llMoreStore' and method 'onClick'");
    activity.llMoreStore = Utils.castView(v, R.id.ll_more_store, "field 'llMoreStore'", LinearLayout.class);
    moreStoreLayout = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });

    // The web view, scroll view, status-bar spacer and the rest get no listener here, so unbind()
    // only has to null them on the activity.
    activity.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    activity.statusHeight = Utils.findRequiredViewAsType(source, R.id.status_height, "field 'statusHeight'", StatusBarHeightView.class);
    activity.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    activity.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", IndicatorView.class);
    activity.recyclerViewMerchant = Utils.findRequiredViewAsType(source, R.id.recycler_view_merchant, "field 'recyclerViewMerchant'", RecyclerView.class);
    activity.flPublisherAvatar1 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar1, "field 'flPublisherAvatar1'", FrameLayout.class);
    activity.flPublisherAvatar2 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar2, "field 'flPublisherAvatar2'", FrameLayout.class);
    activity.flPublisherAvatar3 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar3, "field 'flPublisherAvatar3'", FrameLayout.class);

    // From here on, the views have no activity field and are held only in this binding's private
    // fields for unbind().
    v = Utils.findRequiredView(source, R.id.ll_calculate, "method 'onClick'");
    calculateView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.ll_ask_price, "method 'onClick'");
    askPriceView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.tv_appointment, "method 'onClick'");
    appointmentView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.tv_rent, "method 'onClick'");
    rentView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.iv_params_setting, "method 'onClick'");
    paramsSettingView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.ll_to_brand, "method 'onClick'");
    toBrandView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.ll_to_publish, "method 'onClick'");
    toPublishView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.ll_more_publisher, "method 'onClick'");
    morePublisherView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    v = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Last click binding. If any earlier lookup threw, no binding object exists and unbind() can
    // never be reached with a partly set state.
    v = Utils.findRequiredView(source, R.id.iv_qiugou, "method 'onClick'");
    qiugouView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing it, so the rest of unbind() still reaches
    // the activity while a second call sees null and throws.
    MotorcycleTypeDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls every view field the constructor set, so the activity no longer holds references to
    // views after unbinding.
    activity.ivCollect = null;
    activity.llCollect = null;
    activity.bannerView = null;
    activity.tvName = null;
    activity.tvGuidingPrice = null;
    activity.tvHot = null;
    activity.tvStoreNum = null;
    activity.ivBrandLogo = null;
    activity.tvBrandName = null;
    activity.recyclerViewShare = null;
    activity.ivPublisherAvatar1 = null;
    activity.ivPublisherAvatar2 = null;
    activity.ivPublisherAvatar3 = null;
    activity.ivPublisherAvatar4 = null;
    activity.tvShareNum = null;
    activity.tvLookAllStore = null;
    activity.llMoreStore = null;
    activity.webView = null;
    activity.scrollView = null;
    activity.statusHeight = null;
    activity.flBack = null;
    activity.bannerIndicator = null;
    activity.recyclerViewMerchant = null;
    activity.flPublisherAvatar1 = null;
    activity.flPublisherAvatar2 = null;
    activity.flPublisherAvatar3 = null;

    // Each anonymous listener captures the activity, so a view that outlived the binding would
    // keep it reachable unless its listener is removed. All thirteen fields are non-null here
    // because the constructor set every one or threw.
    collectLayout.setOnClickListener(null);
    collectLayout = null;
    moreStoreLayout.setOnClickListener(null);
    moreStoreLayout = null;
    calculateView.setOnClickListener(null);
    calculateView = null;
    askPriceView.setOnClickListener(null);
    askPriceView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    rentView.setOnClickListener(null);
    rentView = null;
    paramsSettingView.setOnClickListener(null);
    paramsSettingView = null;
    toBrandView.setOnClickListener(null);
    toBrandView = null;
    toPublishView.setOnClickListener(null);
    toPublishView = null;
    morePublisherView.setOnClickListener(null);
    morePublisherView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    qiugouView.setOnClickListener(null);
    qiugouView = null;
  }
}
