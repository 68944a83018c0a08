/*
 * Shows one owner post in full, with its image banner, author, time, text, model tag and like
 * state, followed by a short reply preview. The post arrives as a Parcelable through the intent
 * and is kept in comment, which every later step reads. After the server accepts a like or unlike,
 * togglePraise updates comment in place and showPraise redraws from it. loadReplyPreview fetches
 * replies once at start, and updateReplies fills the list and up to three replier avatars. The
 * reply and more-replies controls open InputDialogActivity and MotorShareReplyActivity.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.ObjectCommentBean;
import com.zenlevel.xu.ui.bean.ReplyBean;
import com.zenlevel.xu.ui.bean.ReplyListBean;
import com.zenlevel.xu.ui.bean.local.HandleType;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.motor.adapter.ReplyAdapter;
import com.zenlevel.xu.ui.widget.banner.Banner;
import com.zenlevel.xu.ui.widget.banner.ImageHolderMotorShareCreator;
import com.zenlevel.xu.ui.widget.banner.IndicatorView;
import com.zenlevel.xu.ui.widget.banner.OnPageItemClickListener;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 车主分享详情
 */
public class MotorShareDetailActivity extends BaseActivity {

	/**
	 * Extra key for the post; start and initData must use the same key.
	 */
	private static final String INTENT_BEAN = "intent_bean";
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_publisher_avatar1)
	RoundedImageView ivPublisherAvatar1;
	@BindView(R.id.iv_publisher_avatar2)
	RoundedImageView ivPublisherAvatar2;
	@BindView(R.id.iv_publisher_avatar3)
	RoundedImageView ivPublisherAvatar3;
	@BindView(R.id.fl_publisher_avatar1)
	FrameLayout flPublisherAvatar1;
	@BindView(R.id.fl_publisher_avatar2)
	FrameLayout flPublisherAvatar2;
	@BindView(R.id.fl_publisher_avatar3)
	FrameLayout flPublisherAvatar3;
	@BindView(R.id.iv_publisher_avatar4)
	RoundedImageView ivPublisherAvatar4;
	@BindView(R.id.iv_publisher_avatar)
	RoundedImageView ivPublisherAvatar;
	@BindView(R.id.tv_publisher_name)
	TextView tvPublisherName;
	@BindView(R.id.tv_publish_time)
	TextView tvPublishTime;
	@BindView(R.id.tv_content)
	TextView tvContent;
	@BindView(R.id.tv_share_num)
	TextView tvShareNum;
	@BindView(R.id.tv_praise_num)
	TextView tvPraiseNum;
	@BindView(R.id.recycler_view_reply)
	RecyclerView recyclerViewReply;
	@BindView(R.id.iv_praise)
	ImageView ivPraise;
	@BindView(R.id.tv_share_tag)
	TextView tvShareTag;
	@BindView(R.id.ll_share_tag)
	LinearLayout llShareTag;
	@BindView(R.id.banner_view)
	Banner bannerView;
	@BindView(R.id.banner_indicator)
	IndicatorView bannerIndicator;


	/**
	 * The post read from the intent. togglePraise edits its like flag and count locally.
	 */
	private ObjectCommentBean comment;
	private ReplyAdapter replyAdapter;
	private List<ReplyBean> replies = new ArrayList<>();

	/**
	 * ObjectCommentBean goes in as a Parcelable extra and is read back with getParcelable.
	 */
	public static void start(BaseActivity activity, ObjectCommentBean comment) {
		Intent intent = new Intent(activity, MotorShareDetailActivity.class);
		intent.putExtra(INTENT_BEAN, comment);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
	}

	@Override
	protected boolean isStatusBarEnabled() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_motor_share_detail;
	}

	@Override
	protected void initData() {
		// Must be read before showComment and loadReplyPreview, because both of them dereference
		// comment.
		comment = getIntent().getExtras().getParcelable(INTENT_BEAN);
		applyStatusBarStyle();
		tvTitle.setText("详情");

		recyclerViewReply.setLayoutManager(new LinearLayoutManager(this));
		// The adapter shares the replies list, and updateReplies refills it in place.
		replyAdapter = new ReplyAdapter(this, replies);
		recyclerViewReply.setAdapter(replyAdapter);
		// Draws the post from the intent data right away; the replies arrive later from the
		// network.
		showComment();
		loadReplyPreview();
	}

	private void showComment() {
		initBanner();
		application.displayAvatar(comment.getAvatar(), ivPublisherAvatar);
		tvPublisherName.setText(StringUtil.formatString(comment.getNickname()));
		tvPublishTime.setText(DateUtil.getNormalDate2(comment.getCreated_at()));
		tvContent.setText(StringUtil.formatString(comment.getContent()));
		tvShareTag.setText(StringUtil.formatString(comment.getMotor_name()));
		showPraise();
	}

	private void showPraise() {
		ivPraise.setSelected(comment.isHasPraise());
		// Any count below 1 is shown as 0, so a like_num of -1 displays 0.
		tvPraiseNum.setText(String.valueOf(comment.getLike_num() > 0 ? comment.getLike_num() : 0));
	}

	private void initBanner() {
		//圆点指示器
		bannerIndicator.setIndicatorStyle(4)
				.setIndicatorRatio(1.0f).setIndicatorRadius(3.0f).setIndicatorSelectedRatio(1.0f)
				.setIndicatorSpacing(5.0f).setIndicatorSelectedRadius(3.0f)
				.setIndicatorColor(Color.parseColor("#A0A0A0"))
				.setIndicatorSelectorColor(Color.parseColor("#2A2A34"));
		// Pages come from the post's album and are built by ImageHolderMotorShareCreator. The
		// banner drives the indicator configured above.
		bannerView.setHolderCreator(new ImageHolderMotorShareCreator()).setAutoTurningTime(3000)
				.setIndicator(bannerIndicator, false).setOnPageClickListener(new OnPageItemClickListener() {
			@Override
			public void onPageItemClick(View view, int position) {

			}
		}).setPages(comment.getAlbum());
	}

	/**
	 * Reply passes both the post's object id and its own id. Praise sends Delete when the post is
	 * already liked and Add otherwise.
	 */
	@OnClick({R.id.iv_back, R.id.tv_click_to_reply, R.id.ll_praise, R.id.ll_more_publisher})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_click_to_reply:
				InputDialogActivity.start(this, comment.getObject_id(), comment.getId());
				break;
			case R.id.ll_more_publisher:
				MotorShareReplyActivity.start(this, comment.getId());
				break;
			case R.id.ll_praise:
				togglePraise(comment.isHasPraise() ? HandleType.Delete : HandleType.Add);
				break;
			default:
				break;
		}
	}

	/**
	 * Called once from initData. A failed response changes nothing, so the reply list stays empty.
	 */
	private void loadReplyPreview() {
		application.getApiService().getReplyList(application.getToken(),
				comment.getId(), 0, 3)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryFunction(3, 2))
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {

					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnUnsubscribe(new Action0() {
					@Override
					public void call() {

					}
				})
				.compose(RxUtils.bindToLifecycle(this))
				.subscribe(new CallbackSubscriber<BaseBean<ReplyListBean>>(application.getNetworkManager()) {

					@Override
					public void onNext(BaseBean<ReplyListBean> baseBean) {
						if (baseBean.isSuccess()) {
							updateReplies(baseBean.getItems());
						}
					}
				});
	}

	private void updateReplies(ReplyListBean replyListBean) {
		// When no reply exists nothing is touched, so the list and the avatar frames keep their
		// current state.
		if (replyListBean.isExistReply()) {
			// Cleared before adding so that the adapter shows exactly the latest response.
			replies.clear();
			replies.addAll(replyListBean.getList());
			replyAdapter.notifyDataSetChanged();

			// The first replier fills frame 3, the second frame 2 and the third frame 1, and any
			// replier past three is not shown. With two repliers, frames 3 and 2 show and frame 1
			// is hidden.
			if (replyListBean.getReply_user_list().size() > 0) {
				flPublisherAvatar3.setVisibility(View.VISIBLE);
				application.displayImage(replyListBean.getReply_user_list().get(0).getAvatar(), ivPublisherAvatar3);
			} else {
				flPublisherAvatar3.setVisibility(View.GONE);
			}
			if (replyListBean.getReply_user_list().size() > 1) {
				flPublisherAvatar2.setVisibility(View.VISIBLE);
				application.displayImage(replyListBean.getReply_user_list().get(1).getAvatar(), ivPublisherAvatar2);
			} else {
				flPublisherAvatar2.setVisibility(View.GONE);
			}
			if (replyListBean.getReply_user_list().size() > 2) {
				flPublisherAvatar1.setVisibility(View.VISIBLE);
				application.displayImage(replyListBean.getReply_user_list().get(2).getAvatar(), ivPublisherAvatar1);
			} else {
				flPublisherAvatar1.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sends a like or unlike for the MotorShare object type and this post's id, with a loading
	 * dialog shown while the request runs.
	 */
	private void togglePraise(final HandleType type) {
		application.getApiService().handlePraise(application.getToken(),
				ObjectType.MotorShare.getType(), comment.getId(), type.getType())
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryFunction(3, 2))
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						// Runs on the main thread because of the subscribeOn(mainThread) placed
						// after it, so it can safely open a dialog.
						showLoading(getString(R.string.is_logining));
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnUnsubscribe(new Action0() {
					@Override
					public void call() {
						// Fires when the chain is unsubscribed, which closes the dialog opened
						// above.
						dismissLoading();
					}
				})
				.compose(RxUtils.bindToLifecycle(this))
				.subscribe(new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {

					@Override
					public void onNext(CodeBean baseBean) {
						if (baseBean.isSuccess()) {
							// Runs only on success. The flag is set to match the action and the
							// count moves by one, so Add on 5 likes gives 6 and Delete gives 4. A
							// failure leaves the display as it was.
							comment.setIs_like(type == HandleType.Add ? 1 : 0);
							comment.setLike_num(type == HandleType.Add ? comment.getLike_num() + 1 : comment.getLike_num() - 1);
							showPraise();
						}
					}
				});
	}
}
