/*
 * Presents comments as RecyclerView rows, each showing publisher name, avatar, first image, text
 * and creation date. onBindViewHolder fills a row from the bean at its position and loads both
 * images through the CustomApplication obtained from the context. On a tap it passes the bean
 * itself, not a position, to OnCommentItemListener.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.MyCommentListBean;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<MyCommentListBean> comments;
	private CustomApplication app;
	private OnCommentItemListener itemListener;

	public void setItemListener(OnCommentItemListener itemListener) {
		this.itemListener = itemListener;
	}

	public MyCommentAdapter(Context context, List<MyCommentListBean> comments) {
		this.context = context;
		this.app = (CustomApplication)(context.getApplicationContext());
		this.comments = comments;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_comment, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder)holder;
		final MyCommentListBean comment = comments.get(position);
		viewHolder.tvPublisherName.setText(StringUtil.formatString(comment.getNickname()));
		app.displayAvatar(comment.getAvatar(), viewHolder.ivAvatar);
		app.displayImage(comment.getFirstImage(), viewHolder.ivCover);
		viewHolder.tvCommentContent.setText(StringUtil.formatString(comment.getContent()));
		// created_at is multiplied by 1000L before DateUtil.getDate, turning a seconds value into
		// milliseconds. The long literal makes the multiplication run in long, so an int such as
		// 1,600,000,000 becomes 1,600,000,000,000 instead of overflowing.
		viewHolder.tvDate.setText(DateUtil.getDate(comment.getCreated_at() * 1000L));

		// The listener captures the bean bound here, so a tap reports that bean even if rows
		// shift, until the row is rebound. setItemListener must have been called before any tap.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemListener.onItemClick(comment);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list yields no rows.
		return comments == null ? 0 : comments.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_cover)
		RoundedImageView ivCover;
		@BindView(R.id.iv_avatar)
		RoundedImageView ivAvatar;
		@BindView(R.id.tv_publisher_name)
		TextView tvPublisherName;
		@BindView(R.id.tv_publish_label)
		TextView tvPublishLabel;
		@BindView(R.id.tv_comment_content)
		TextView tvCommentContent;
		@BindView(R.id.tv_date)
		TextView tvDate;
		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnCommentItemListener{
		void onItemClick(MyCommentListBean bean);
	}
}
