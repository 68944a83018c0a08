/*
 * Renders a list of replies, each row showing the replier's avatar, nickname, formatted creation
 * time and text. The application object from the context displays avatars, DateUtil turns
 * created_at into the shown time, and StringUtil formats the name and content. Rows are display
 * only: no click handler or listener is set.
 */
package com.zenlevel.xu.ui.motor.adapter;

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
import com.zenlevel.xu.ui.bean.ReplyBean;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 描述：评论列表
 */
public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<ReplyBean> replyBeans;

    public ReplyAdapter(Context context, List<ReplyBean> replyBeans) {
        this.context = context;
        // Casting the application context requires the running Application to be a
        // CustomApplication, or the constructor throws.
        app = (CustomApplication) context.getApplicationContext();
        this.replyBeans = replyBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_motor_share_reply must contain the four ids the ViewHolder binds, or binding throws
        // when the first row is created.
        View view = LayoutInflater.from(context).inflate(R.layout.item_motor_share_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ReplyBean replyBean = replyBeans.get(position);
        app.displayAvatar(replyBean.getAvatar(), viewHolder.ivReplyAvatar);
        viewHolder.tvReplyName.setText(StringUtil.formatString(replyBean.getNickname()));
        // The raw created_at value goes through DateUtil.getNormalDate2 for display, so that
        // method decides the shown format.
        viewHolder.tvReplyTime.setText(DateUtil.getNormalDate2(replyBean.getCreated_at()));
        viewHolder.tvReplyContent.setText(StringUtil.formatString(replyBean.getContent()));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from being called.
        return replyBeans == null ? 0 : replyBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_reply_avatar)
        RoundedImageView ivReplyAvatar;
        @BindView(R.id.tv_reply_name)
        TextView tvReplyName;
        @BindView(R.id.tv_reply_time)
        TextView tvReplyTime;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
