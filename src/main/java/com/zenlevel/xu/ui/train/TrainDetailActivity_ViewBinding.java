/*
 * Binds the views of TrainDetailActivity: the constructor looks up each view by id in the source
 * view, assigns it to the matching field of the activity, and attaches click listeners for the
 * back, praise, more-praise and action views that all forward to the activity's single onClick.
 * unbind reverses this by clearing every field and listener. The target reference is the state
 * both halves share, and unbind must be called at most once after construction.
 */
package com.zenlevel.xu.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.banner.Banner;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  private TrainDetailActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners even after the activity's fields
   * have been nulled.
   */
  private View tvActionView;
  private View ivBackView;
  private View llMorePraiseView;
  private View llPraiseView;

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    // Without an explicit source, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the layout or the view has a different type;
    // the string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.tvOrganiser = Utils.findRequiredViewAsType(source, R.id.tv_organiser, "field 'tvOrganiser'", TextView.class);
    target.tvRegistrationTime = Utils.findRequiredViewAsType(source, R.id.tv_registration_time, "field 'tvRegistrationTime'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.tvJoinerNum = Utils.findRequiredViewAsType(source, R.id.tv_joiner_num, "field 'tvJoinerNum'", TextView.class);
    target.tvRequireBrand = Utils.findRequiredViewAsType(source, R.id.tv_require_brand, "field 'tvRequireBrand'", TextView.class);
    target.webIntroduce = Utils.findRequiredViewAsType(source, R.id.web_introduce, "field 'webIntroduce'", WebView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvPraiseNum2 = Utils.findRequiredViewAsType(source, R.id.tv_praise_num2, "field 'tvPraiseNum2'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The action view is looked up once, then cast for the field and used for the click listener,
    // so it serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_train_title, "field 'tvTrainTitle'", TextView.class);
    target.ivPublisherAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar1, "field 'ivPublisherAvatar1'", RoundedImageView.class);
    target.flPublisherAvatar1 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar1, "field 'flPublisherAvatar1'", FrameLayout.class);
    target.ivPublisherAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar2, "field 'ivPublisherAvatar2'", RoundedImageView.class);
    target.flPublisherAvatar2 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar2, "field 'flPublisherAvatar2'", FrameLayout.class);
    target.ivPublisherAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar3, "field 'ivPublisherAvatar3'", RoundedImageView.class);
    target.flPublisherAvatar3 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar3, "field 'flPublisherAvatar3'", FrameLayout.class);
    target.ivPublisherAvatar4 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar4, "field 'ivPublisherAvatar4'", RoundedImageView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    // Back, more-praise and praise views are bound only for their click listener and get no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_praise, "method 'onClick'");
    llMorePraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings so the activity no longer holds its views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bannerView = null;
    target.tvOrganiser = null;
    target.tvRegistrationTime = null;
    target.tvActivityTime = null;
    target.tvActivityAddress = null;
    target.tvJoinerNum = null;
    target.tvRequireBrand = null;
    target.webIntroduce = null;
    target.tvPraiseNum = null;
    target.tvPraiseNum2 = null;
    target.scrollView = null;
    target.tvAction = null;
    target.tvTrainTitle = null;
    target.ivPublisherAvatar1 = null;
    target.flPublisherAvatar1 = null;
    target.ivPublisherAvatar2 = null;
    target.flPublisherAvatar2 = null;
    target.ivPublisherAvatar3 = null;
    target.flPublisherAvatar3 = null;
    target.ivPublisherAvatar4 = null;
    target.ivPraise = null;

    // Listeners are removed because each one references target; without this the views would still
    // call into the activity.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMorePraiseView.setOnClickListener(null);
    llMorePraiseView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
  }
}
