/*
 * Binds FragMine's annotated fields and click handler to views in a layout. The constructor looks
 * up each required id under source, assigns typed views into the fragment's fields and attaches a
 * listener to each clickable id that forwards to FragMine.onClick. Clickable views are also kept
 * in this object's own fields, because unbind needs them to detach listeners after it has nulled
 * the fragment's fields. unbind may run only once per instance; afterwards the bound fields of the
 * fragment are null and the views no longer hold listeners that reach it.
 */
package com.zenlevel.xu.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;

/**
 * Implements ButterKnife's Unbinder so its owner can release all bindings through unbind().
 */
public class FragMine_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared by unbind, which uses its null
   * state to detect a second call.
   */
  private FragMine target;

  /**
   * Each of these fields keeps one view that got a click listener, so unbind can call
   * setOnClickListener(null) on it even after the fragment's own fields have been nulled.
   */
  private View avatarTitleView;

  private View helloTitleView;

  private View nameTitleView;

  private View avatarView;

  private View settingView;

  private View userInfoView;

  private View myCollectView;

  private View myPraiseView;

  private View myCommentView;

  private View myFootprintView;

  private View lookAllOrderTextView;

  private View lookAllOrderIconView;

  private View unPayView;

  private View unSentView;

  private View unReceiveView;

  private View goodsCommentView;

  private View goodsReturnView;

  private View lookCouponView;

  private View tryDriveView;

  private View newCycleSellView;

  private View shareMineView;

  private View joinMineView;

  private View hireMineView;

  @UiThread
  public FragMine_ViewBinding(final FragMine target, View source) {
    this.target = target;

    View view;
    // The title-bar avatar is both a field and a click target. It is found once, cast with
    // castView, which throws if it is not a RoundedImageView, then stored in the field and in
    // avatarTitleView before it gets its listener. The next three views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_avatar_title, "field 'ivAvatarTitle' and method 'onClick'");
    target.ivAvatarTitle = Utils.castView(view, R.id.iv_avatar_title, "field 'ivAvatarTitle'", RoundedImageView.class);
    avatarTitleView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives before the main thread
    // re-enables clicks after the previous one, so a quick double tap starts one activity, not
    // two. doClick passes the tapped view on so FragMine.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hello_title, "field 'tvHelloTitle' and method 'onClick'");
    target.tvHelloTitle = Utils.castView(view, R.id.tv_hello_title, "field 'tvHelloTitle'", TextView.class);
    helloTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_title, "field 'tvNameTitle' and method 'onClick'");
    target.tvNameTitle = Utils.castView(view, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    nameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only fields use findRequiredViewAsType, which does the lookup and the type
    // check in one call and attaches no listener.
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvFootprintNum = Utils.findRequiredViewAsType(source, R.id.tv_footprint_num, "field 'tvFootprintNum'", TextView.class);
    // The dot views are bound as plain View, so no cast is done for them.
    target.dotGoodsUnPay = Utils.findRequiredView(source, R.id.dot_goods_un_pay, "field 'dotGoodsUnPay'");
    target.dotGoodsUnSent = Utils.findRequiredView(source, R.id.dot_goods_un_sent, "field 'dotGoodsUnSent'");
    target.dotGoodsUnReceive = Utils.findRequiredView(source, R.id.dot_goods_un_receive, "field 'dotGoodsUnReceive'");
    target.dotGoodsComment = Utils.findRequiredView(source, R.id.dot_goods_comment, "field 'dotGoodsComment'");
    target.dotGoodsReturn = Utils.findRequiredView(source, R.id.dot_goods_return, "field 'dotGoodsReturn'");
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", TextView.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    target.recyclerViewHire = Utils.findRequiredViewAsType(source, R.id.recycler_view_hire, "field 'recyclerViewHire'", RecyclerView.class);
    target.llCurrentHire = Utils.findRequiredViewAsType(source, R.id.ll_current_hire, "field 'llCurrentHire'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // From here on the views are click targets only: FragMine has no field for them, and the
    // description names only the method, so the local reference kept here is the only handle
    // unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onClick'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_praise, "method 'onClick'");
    myPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_comment, "method 'onClick'");
    myCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_footprint, "method 'onClick'");
    myFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_all_order, "method 'onClick'");
    lookAllOrderTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The all-orders icon gets its own listener even though FragMine.onClick handles it in the
    // same case as the text.
    view = Utils.findRequiredView(source, R.id.iv_look_all_order, "method 'onClick'");
    lookAllOrderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_un_pay, "method 'onClick'");
    unPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_un_sent, "method 'onClick'");
    unSentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_un_receive, "method 'onClick'");
    unReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_comment, "method 'onClick'");
    goodsCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_return, "method 'onClick'");
    goodsReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_coupon, "method 'onClick'");
    lookCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_try_drive, "method 'onClick'");
    tryDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_cycle_sell, "method 'onClick'");
    newCycleSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_mine, "method 'onClick'");
    shareMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_mine, "method 'onClick'");
    joinMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hire_mine, "method 'onClick'");
    hireMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragMine target = this.target;
    // A second call finds target already null and throws, so each instance can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, while the local copy is used for the
    // rest of the method, so any later call trips the check above.
    this.target = null;

    // Nulling the view fields stops the fragment from holding the old view tree; any FragMine code
    // that reads them after unbind gets null.
    target.ivAvatarTitle = null;
    target.tvHelloTitle = null;
    target.tvNameTitle = null;
    target.ivAvatar = null;
    target.tvHello = null;
    target.tvName = null;
    target.tvCollectNum = null;
    target.tvPraiseNum = null;
    target.tvCommentNum = null;
    target.tvFootprintNum = null;
    target.dotGoodsUnPay = null;
    target.dotGoodsUnSent = null;
    target.dotGoodsUnReceive = null;
    target.dotGoodsComment = null;
    target.dotGoodsReturn = null;
    target.tvCouponInfo = null;
    target.clCoupon = null;
    target.recyclerViewHire = null;
    target.llCurrentHire = null;
    target.scrollView = null;

    // Listeners are removed as well as the references dropped, because each
    // DebouncingOnClickListener captures target and would otherwise keep the fragment reachable
    // from the views.
    avatarTitleView.setOnClickListener(null);
    avatarTitleView = null;
    helloTitleView.setOnClickListener(null);
    helloTitleView = null;
    nameTitleView.setOnClickListener(null);
    nameTitleView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    myPraiseView.setOnClickListener(null);
    myPraiseView = null;
    myCommentView.setOnClickListener(null);
    myCommentView = null;
    myFootprintView.setOnClickListener(null);
    myFootprintView = null;
    lookAllOrderTextView.setOnClickListener(null);
    lookAllOrderTextView = null;
    lookAllOrderIconView.setOnClickListener(null);
    lookAllOrderIconView = null;
    unPayView.setOnClickListener(null);
    unPayView = null;
    unSentView.setOnClickListener(null);
    unSentView = null;
    unReceiveView.setOnClickListener(null);
    unReceiveView = null;
    goodsCommentView.setOnClickListener(null);
    goodsCommentView = null;
    goodsReturnView.setOnClickListener(null);
    goodsReturnView = null;
    lookCouponView.setOnClickListener(null);
    lookCouponView = null;
    tryDriveView.setOnClickListener(null);
    tryDriveView = null;
    newCycleSellView.setOnClickListener(null);
    newCycleSellView = null;
    shareMineView.setOnClickListener(null);
    shareMineView = null;
    joinMineView.setOnClickListener(null);
    joinMineView = null;
    hireMineView.setOnClickListener(null);
    hireMineView = null;
  }
}
