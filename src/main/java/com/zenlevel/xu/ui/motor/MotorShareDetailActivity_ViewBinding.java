/*
 * Binds the share detail activity's views. The two-argument constructor looks up each required
 * view under a root view and stores it in the activity's fields, then wires four clickable views
 * to the activity's single onClick handler through debouncing listeners. Those four views are also
 * kept here, because unbind needs them to detach the listeners after it has nulled the activity's
 * fields. Construct once after the layout is set, and call unbind at most once, since a second
 * call throws.
 */
package com.zenlevel.xu.ui.motor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;

public class MotorShareDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how unbind detects a repeated
     * call.
     */
    private MotorShareDetailActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity has no field for this view.
     */
    private View viewBack;

    private View viewMorePublisher;

    private View viewClickToReply;

    private View viewPraise;

    @UiThread
    public MotorShareDetailActivity_ViewBinding(MotorShareDetailActivity target) {
        // Searches from the window's decor view, so the content layout must already be set or the
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MotorShareDetailActivity_ViewBinding(final MotorShareDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is absent from source, naming the
        // field in the message; a view of the wrong type also fails here rather than later in the
        // activity.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPublisherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar, "field 'ivPublisherAvatar'", RoundedImageView.class);
        target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisher_name, "field 'tvPublisherName'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", IndicatorView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvShareTag = Utils.findRequiredViewAsType(source, R.id.tv_share_tag, "field 'tvShareTag'", TextView.class);
        target.llShareTag = Utils.findRequiredViewAsType(source, R.id.ll_share_tag, "field 'llShareTag'", LinearLayout.class);
        target.ivPublisherAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar1, "field 'ivPublisherAvatar1'", RoundedImageView.class);
        target.flPublisherAvatar1 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar1, "field 'flPublisherAvatar1'", FrameLayout.class);
        target.ivPublisherAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar2, "field 'ivPublisherAvatar2'", RoundedImageView.class);
        target.flPublisherAvatar2 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar2, "field 'flPublisherAvatar2'", FrameLayout.class);
        target.ivPublisherAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar3, "field 'ivPublisherAvatar3'", RoundedImageView.class);
        target.flPublisherAvatar3 = Utils.findRequiredViewAsType(source, R.id.fl_publisher_avatar3, "field 'flPublisherAvatar3'", FrameLayout.class);
        target.ivPublisherAvatar4 = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar4, "field 'ivPublisherAvatar4'", RoundedImageView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.recyclerViewReply = Utils.findRequiredViewAsType(source, R.id.recycler_view_reply, "field 'recyclerViewReply'", RecyclerView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        // Click-only views go through findRequiredView with no type check, since only
        // setOnClickListener is needed on them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views share one handler, and the clicked view v is passed through so
                // the handler can tell the sources apart.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_publisher, "method 'onClick'");
        viewMorePublisher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click_to_reply, "method 'onClick'");
        viewClickToReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
        viewPraise = view;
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
        MotorShareDetailActivity target = this.target;
        // Copying to a local and checking for null makes a second unbind fail fast instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so they no longer outlive the layout
        // through the activity.
        target.tvTitle = null;
        target.ivPublisherAvatar = null;
        target.tvPublisherName = null;
        target.tvPublishTime = null;
        target.bannerView = null;
        target.bannerIndicator = null;
        target.tvContent = null;
        target.tvShareTag = null;
        target.llShareTag = null;
        target.ivPublisherAvatar1 = null;
        target.flPublisherAvatar1 = null;
        target.ivPublisherAvatar2 = null;
        target.flPublisherAvatar2 = null;
        target.ivPublisherAvatar3 = null;
        target.flPublisherAvatar3 = null;
        target.ivPublisherAvatar4 = null;
        target.tvShareNum = null;
        target.recyclerViewReply = null;
        target.ivPraise = null;
        target.tvPraiseNum = null;

        // Each anonymous listener captured target, so a view left with its listener attached would
        // keep the activity reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMorePublisher.setOnClickListener(null);
        viewMorePublisher = null;
        viewClickToReply.setOnClickListener(null);
        viewClickToReply = null;
        viewPraise.setOnClickListener(null);
        viewPraise = null;
    }
}
