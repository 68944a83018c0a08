/*
 * Displays shared posts as cards with a cover image, text, like count, publisher avatar and
 * publisher name, and forwards taps on a whole card to a ShareClickListener. The application
 * object, taken from the context at construction, displays the images. onBindViewHolder fills the
 * text fields and sets the card's click handler. The comment list is held by reference and read on
 * each bind.
 */
package com.zenlevel.xu.ui.motor.adapter;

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
import com.zenlevel.xu.ui.bean.ObjectCommentBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 描述：晒单列表
 */
public class MotorShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<ObjectCommentBean> commentBeans;
    private ShareClickListener listener;

    public void setListener(ShareClickListener listener) {
        this.listener = listener;
    }

    public MotorShareAdapter(Context context, List<ObjectCommentBean> commentBeans) {
        this.context = context;
        // The cast requires the app's Application class to be CustomApplication; otherwise
        // construction throws ClassCastException.
        app = (CustomApplication) context.getApplicationContext();
        this.commentBeans = commentBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_motor_share, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ObjectCommentBean commentBean = commentBeans.get(position);
        // Cover and avatar go through the application's displayImage and displayAvatar, so this
        // adapter keeps no image state of its own.
        app.displayImage(commentBean.getFirstImage(), viewHolder.ivCover);
        viewHolder.tvMotorName.setText(StringUtil.formatString(commentBean.getContent()));
        // String.valueOf turns the count into text; for example, 12 shows as "12".
        viewHolder.tvPraiseNum.setText(String.valueOf(commentBean.getLike_num()));
        app.displayAvatar(commentBean.getAvatar(), viewHolder.ivAvatar);
        viewHolder.tvPublisherName.setText(StringUtil.formatString(commentBean.getNickname()));
        // The listener is attached to itemView, so a tap anywhere on the card reports this bean; a
        // listener must be set before the first tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShareSelected(commentBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentBeans == null ? 0 : commentBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.tv_motor_name)
        TextView tvMotorName;
        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.tv_publisher_name)
        TextView tvPublisherName;
        @BindView(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ShareClickListener {
        void onShareSelected(ObjectCommentBean commentBean);
    }
}
