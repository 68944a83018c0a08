/*
 * Lists collected items as RecyclerView rows and picks which fields of each bean's object detail
 * to show from an ObjectType fixed at construction. onBindViewHolder fills the cover, name and
 * price, then wires the delete button and the content area to the two callbacks of
 * OnCollectItemListener, both by adapter position. The adapter never removes entries itself;
 * deletion is left to the listener, which holds the same list passed in.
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
import com.zenlevel.xu.ui.bean.MyCollectListBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;

import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<MyCollectListBean> beans;
	private CustomApplication app;
	private OnCollectItemListener itemListener;
	/**
	 * One ObjectType covers the whole list, so every row takes the same branch of the switch in
	 * onBindViewHolder.
	 */
	private ObjectType objectType;

	public void setItemListener(OnCollectItemListener itemListener) {
		this.itemListener = itemListener;
	}

	public MyCollectAdapter(Context context, List<MyCollectListBean> beans, ObjectType objectType) {
		this.context = context;
		this.app = (CustomApplication) (context.getApplicationContext());
		this.beans = beans;
		this.objectType = objectType;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_collect, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		final MyCollectListBean bean = beans.get(position);
		// Only Motor has its own fields. Every other type falls to the default branch, which reads
		// the thumb image, goods name and equipment price.
		switch (objectType){
			case Motor:
				// Both branches call getObject_detail on the bean, so each bean must carry a
				// non-null object detail.
				app.displayImage(bean.getObject_detail().getMotor_img(), viewHolder.ivCover);
				viewHolder.tvName.setText(bean.getObject_detail().getMotor_name());
				viewHolder.tvPrice.setText(bean.getObject_detail().getMotorPrice());
				break;
			default:
				app.displayImage(bean.getObject_detail().getThumb_img(), viewHolder.ivCover);
				viewHolder.tvName.setText(bean.getObject_detail().getGoods_name());
				viewHolder.tvPrice.setText(bean.getObject_detail().getEquipmentPrice());
				break;
		}

		// Both listeners read the position at click time, which is NO_POSITION (-1) while the row
		// is being removed; the delete click skips it, the item click passes it on to callers
		// that index the list with it.
		viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reading the position at click time, rather than capturing the bound position,
				// keeps the callback pointing at the right row after rows above it are inserted or
				// removed.
				int adapterPosition = holder.getAdapterPosition();
				if (adapterPosition != RecyclerView.NO_POSITION) {
					itemListener.onDeleteClick(adapterPosition);
				}
			}
		});

		viewHolder.clContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemListener.onItemClick(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return beans == null ? 0 : beans.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_cover)
		RoundedImageView ivCover;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.tv_delete)
		TextView tvDelete;
		@BindView(R.id.cl_content)
		View clContent;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnCollectItemListener{
		void onItemClick(int position);

		void onDeleteClick(int position);
	}
}
