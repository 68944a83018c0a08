/*
 * Lists praised items in one of two styles fixed by the ObjectType given to the constructor.
 * MotorShare yields share cards with a cover, content, praise count, avatar and nickname. Any
 * other type yields activity rows with a title, date range, address, view and praise counts and a
 * cover. onCreateViewHolder picks the holder from that type alone, and onBindViewHolder tells the
 * styles apart by holder class, filling texts from string resources and dates from
 * DateUtil.getNormalDate3. A tap reports the row's adapter position to the listener.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.MyPraiseListBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 我的点赞：活动（单列）或车主分享（瀑布流），由构造时的 ObjectType 决定条目样式
 */
public class MyPraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<MyPraiseListBean> beans;
    /**
     * Read only in onCreateViewHolder; since getItemViewType is not overridden, every row shares
     * one view type and so one style.
     */
    private ObjectType objectType;
    private OnItemClickListener listener;

    public MyPraiseAdapter(Context context, List<MyPraiseListBean> beans, ObjectType objectType) {
        this.context = context;
        // The application context must be a CustomApplication for its image, avatar and
        // placeholder loaders.
        this.app = (CustomApplication) context.getApplicationContext();
        this.beans = beans;
        this.objectType = objectType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any objectType other than MotorShare, null included, falls through to the activity
        // layout.
        if (objectType == ObjectType.MotorShare) {
            return new ShareHolder(LayoutInflater.from(context).inflate(R.layout.item_motor_share, parent, false));
        }
        return new TrainHolder(LayoutInflater.from(context).inflate(R.layout.item_my_praise_train, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        MyPraiseListBean bean = beans.get(position);
        // Branching on the holder's class rather than on objectType keeps binding matched to the
        // holder that was actually created.
        if (holder instanceof ShareHolder) {
            ShareHolder shareHolder = (ShareHolder) holder;
            // The share card's cover comes from getFirstImage and its title line from the bean's
            // content text.
            app.displayImage(bean.getFirstImage(), shareHolder.ivCover);
            shareHolder.tvMotorName.setText(StringUtil.formatString(bean.getContent()));
            shareHolder.tvPraiseNum.setText(String.valueOf(bean.getLike_num()));
            app.displayAvatar(bean.getAvatar(), shareHolder.ivAvatar);
            shareHolder.tvPublisherName.setText(StringUtil.formatString(bean.getNickname()));
        } else {
            TrainHolder trainHolder = (TrainHolder) holder;
            // Each resource format takes its arguments in order: name then city for the title, and
            // start then end for the time, each date converted by DateUtil.getNormalDate3 first.
            trainHolder.tvTitle.setText(context.getString(R.string.format_train_title, bean.getName(), bean.getCity_name()));
            trainHolder.tvTime.setText(context.getString(R.string.format_train_time, DateUtil.getNormalDate3(bean.getActivity_start()), DateUtil.getNormalDate3(bean.getActivity_end())));
            trainHolder.tvAddress.setText(context.getString(R.string.format_train_address, bean.getAddress()));
            // String.valueOf turns the counts into text, so setText receives a string and never an
            // int resource id.
            trainHolder.tvHotNum.setText(String.valueOf(bean.getView_num()));
            trainHolder.tvPraiseNum.setText(String.valueOf(bean.getLike_num()));
            // Activity covers load with a placeholder image, unlike the share cards' plain
            // displayImage.
            app.displayImageWithPlaceholder(bean.getThumb_img(), trainHolder.ivCover);
        }
        // One handler serves both styles and reads the adapter position at tap time;
        // setOnItemClickListener must be called before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    static class TrainHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvTime;
        TextView tvAddress;
        TextView tvHotNum;
        TextView tvPraiseNum;

        TrainHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvHotNum = view.findViewById(R.id.tv_hot_num);
            tvPraiseNum = view.findViewById(R.id.tv_praise_num);
        }
    }

    static class ShareHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvMotorName;
        ImageView ivAvatar;
        TextView tvPublisherName;
        TextView tvPraiseNum;

        ShareHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvMotorName = view.findViewById(R.id.tv_motor_name);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvPublisherName = view.findViewById(R.id.tv_publisher_name);
            tvPraiseNum = view.findViewById(R.id.tv_praise_num);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
