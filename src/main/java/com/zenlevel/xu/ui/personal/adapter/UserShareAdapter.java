/*
 * Shows MyCommentListBean entries as cards in a RecyclerView, each with a cover image, formatted
 * content text, like count and date, and reports taps through OnItemClickListener.
 * onCreateViewHolder inflates one layout for every view type, ViewHolder binds its views through
 * ButterKnife, and onBindViewHolder fills them from the entry at the given position. The list is
 * kept by reference, so the caller changes it and then notifies the adapter.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class UserShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private CustomApplication application;
    private List<MyCommentListBean> shares;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public UserShareAdapter(Context context, List<MyCommentListBean> shares){
        this.context = context;
        // The application context must be a CustomApplication, which supplies displayImage for the
        // covers; any other Application class fails this cast at construction.
        this.application = (CustomApplication) context.getApplicationContext();
        this.shares = shares;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_share,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MyCommentListBean bean = shares.get(position);
        application.displayImage(bean.getFirstImage(),viewHolder.ivCover);
        viewHolder.tvName.setText(StringUtil.formatString(bean.getContent()));
        viewHolder.tvPraiseNum.setText(String.valueOf(bean.getLike_num()));
        viewHolder.tvDate.setText(DateUtil.getNormalDate3(bean.getCreated_at()));
        // The click listener is set again on every bind, so a recycled holder reports the bean now
        // at its position; setListener must be called before the first tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return shares == null?0:shares.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MyCommentListBean bean);
    }
}
