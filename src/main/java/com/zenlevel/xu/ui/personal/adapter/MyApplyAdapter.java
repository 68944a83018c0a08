/*
 * Shows a list of MyEnrollListBean entries as RecyclerView rows and reports taps by adapter
 * position. RecyclerView calls onCreateViewHolder to inflate a row and wrap it in ViewHolder,
 * whose constructor binds its views. It then calls onBindViewHolder to fill that row from the bean
 * at the given position. The constructor stores the list as given, and getItemCount reads its
 * current size.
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
import com.zenlevel.xu.ui.bean.MyEnrollListBean;
import com.zenlevel.xu.utils.DateUtil;

import java.util.List;

public class MyApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	private Context context;
	private CustomApplication app;
	private OnItemClickListener itemListener;

	public void setItemListener(OnItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	private List<MyEnrollListBean> beans;

	public MyApplyAdapter(Context context, List<MyEnrollListBean> beans) {
		this.context = context;
		// The application context is cast to CustomApplication, so the adapter depends on that
		// being the application class; otherwise the cast throws ClassCastException.
		this.app = (CustomApplication) (context.getApplicationContext());
		this.beans = beans;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false gives the row the parent's layout params while
		// leaving attachment to RecyclerView.
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_praise_train, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
		MyEnrollListBean bean = beans.get(position);
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.tvTitle.setText(context.getString(R.string.format_train_title, bean.getName(), bean.getCity_name()));
		viewHolder.tvTime.setText(context.getString(R.string.format_train_time, DateUtil.getNormalDate3(bean.getActivity_start()), DateUtil.getNormalDate3(bean.getActivity_end())));
		viewHolder.tvAddress.setText(context.getString(R.string.format_train_address, bean.getAddress()));
		viewHolder.tvHotNum.setText(String.valueOf(bean.getView_num()));
		viewHolder.tvPraiseNum.setText(String.valueOf(bean.getLike_num()));
		app.displayImageWithPlaceholder(bean.getThumb_img(), viewHolder.ivCover);

		// A new listener replaces the old one on every bind, so a recycled row never reports its
		// previous item. It reads the position at click time, which can be NO_POSITION (-1) while
		// the row is being removed. setItemListener must have been called before any tap.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemListener.onItemClick(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows rather than failing.
		return beans == null ? 0 : beans.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_cover)
		RoundedImageView ivCover;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_address)
		TextView tvAddress;
		@BindView(R.id.tv_hot_num)
		TextView tvHotNum;
		@BindView(R.id.tv_praise_num)
		TextView tvPraiseNum;
		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnItemClickListener{
		void onItemClick(int position);
	}
}
