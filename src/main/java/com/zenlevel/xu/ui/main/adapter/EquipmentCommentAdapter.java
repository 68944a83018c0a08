/*
 * Lists user comments on an equipment item, one row each with avatar, nickname, publish time, text
 * and up to nine album images. onBindViewHolder fills a row from an ObjectCommentBean and hands
 * image loading to the CustomApplication taken from the context. The images are laid out in three
 * rows of three: a row is visible once the album reaches that row's first index, and each slot is
 * visible only when its index exists. The holder sets each image row's height once, when it is
 * created.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.ObjectCommentBean;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * @Comment 装备评论 适配器
 */
public class EquipmentCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The application context is cast to CustomApplication, so the constructor throws
     * ClassCastException if the application is any other class.
     */
    private CustomApplication app;

    private List<ObjectCommentBean> comments;
    private boolean showSpec;


    public EquipmentCommentAdapter(Context context, List<ObjectCommentBean> comments, boolean showSpec) {
        this.context = context;
        this.app = (CustomApplication) context.getApplicationContext();

        this.comments = comments;
        this.showSpec = showSpec;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ObjectCommentBean commentBean = comments.get(i);
        holder.tvPublisherName.setText(StringUtil.formatString(commentBean.getNickname()));
        app.displayAvatar(commentBean.getAvatar(), holder.ivPublisherAvatar);
        // created_at is treated as seconds and scaled to milliseconds, so 1,000 becomes 1,000,000
        // before DateUtil formats it. The long literal makes the multiplication run in long, so a
        // large second count cannot overflow int.
        holder.tvPublishTime.setText(DateUtil.getDate(commentBean.getCreated_at() * 1000L));
        holder.tvSpecInfo.setVisibility(View.GONE);
        holder.tvContent.setText(StringUtil.formatString(commentBean.getContent()));

        List<String> album = commentBean.getAlbum();
        // Row visibility follows album size. With 4 images the first two rows show (4 > 0, 4 > 3)
        // and the third hides (4 is not > 6). A null or empty album hides all three rows.
        holder.llImage1.setVisibility(album != null && album.size() > 0 ? View.VISIBLE : View.GONE);
        holder.llImage2.setVisibility(album != null && album.size() > 3 ? View.VISIBLE : View.GONE);
        holder.llImage3.setVisibility(album != null && album.size() > 6 ? View.VISIBLE : View.GONE);
        loadAlbumImage(album, holder.ivImage0, 0);
        loadAlbumImage(album, holder.ivImage1, 1);
        loadAlbumImage(album, holder.ivImage2, 2);
        loadAlbumImage(album, holder.ivImage3, 3);
        loadAlbumImage(album, holder.ivImage4, 4);
        loadAlbumImage(album, holder.ivImage5, 5);
        loadAlbumImage(album, holder.ivImage6, 6);
        loadAlbumImage(album, holder.ivImage7, 7);
        loadAlbumImage(album, holder.ivImage8, 8);
    }

    /**
     * Slots past the end of the album become INVISIBLE rather than GONE, so they keep their place
     * in the row. For example, with 4 images, slots 4 and 5 stay as blank space next to slot 3.
     */
    private void loadAlbumImage(List<String> album, ImageView imageView, int index) {
        if (album != null && album.size() > index) {
            imageView.setVisibility(View.VISIBLE);
            app.displayImage(album.get(index), imageView);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_publisher_avatar)
        RoundedImageView ivPublisherAvatar;
        @BindView(R.id.tv_publisher_name)
        TextView tvPublisherName;
        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_spec_info)
        TextView tvSpecInfo;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_image_0)
        RoundedImageView ivImage0;
        @BindView(R.id.iv_image_1)
        RoundedImageView ivImage1;
        @BindView(R.id.iv_image_2)
        RoundedImageView ivImage2;
        @BindView(R.id.ll_image1)
        LinearLayout llImage1;
        @BindView(R.id.iv_image_3)
        RoundedImageView ivImage3;
        @BindView(R.id.iv_image_4)
        RoundedImageView ivImage4;
        @BindView(R.id.iv_image_5)
        RoundedImageView ivImage5;
        @BindView(R.id.ll_image2)
        LinearLayout llImage2;
        @BindView(R.id.iv_image_6)
        RoundedImageView ivImage6;
        @BindView(R.id.iv_image_7)
        RoundedImageView ivImage7;
        @BindView(R.id.iv_image_8)
        RoundedImageView ivImage8;
        @BindView(R.id.ll_image3)
        LinearLayout llImage3;

        /**
         * Heights are set here at creation rather than on each bind, so every rebind of this
         * holder reuses them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            sizeToThird(itemView.getContext(), llImage1);
            sizeToThird(itemView.getContext(), llImage2);
            sizeToThird(itemView.getContext(), llImage3);
        }

        /**
         * 将View高度置为(屏幕宽度-45dp)的1/3
         *
         * @param context
         * @param view
         */
        private void sizeToThird(Context context, View view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is a third of the screen width minus 45dp. If dpToPixel gives 135 on a
            // 1080px-wide screen, the height is (1080 - 135) / 3 = 315, and the cast drops any
            // fraction.
            layoutParams.height = (int) ((DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPixel(context, 45.0F)) / 3.0F);
            view.setLayoutParams(layoutParams);
        }
    }
}
